/*
 * Contract to start a timer with a millisecond duration and an int argument, then end it.
 */
package com.elvonia.aibar.mvp.presenter;

/**计时器
 */
public interface TimerPresenter {

    public void startTimer(long millisInFuture, int what);
    public void endTimer();
}
