package com.elvonia.aibar.utils.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A countdown shown on a button: while it runs the button shows the seconds left (tickStr, with %s
 * for them) and, unless setIsClickable(true), cannot be pressed; at the end it shows finishStr,
 * can be pressed again, and MonitorFinish is told. new TimeCount(button) counts 60 seconds, for
 * sending a verification code again.
 */
public class TimeCount extends CountDownTimer {

    private final TextView view;
    private String tickStr = "%s秒后重新获取";
    private String finishStr = "重新获取验证码";
    private boolean isClickable;
    private MonitorFinish monitorFinish;

    public TimeCount(TextView view) {
        this(60 * 1000, 1000, view);
    }

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    public void setTickStr(String tickStr) {
        this.tickStr = tickStr;
    }

    public void setFinishStr(String finishStr) {
        this.finishStr = finishStr;
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public void setMonitorFinish(MonitorFinish monitorFinish) {
        this.monitorFinish = monitorFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setClickable(isClickable);
        view.setText(String.format(tickStr, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        view.setText(finishStr);
        view.setClickable(true);
        if (monitorFinish != null) {
            monitorFinish.onFinish();
        }
    }

    public interface MonitorFinish {
        void onFinish();
    }
}
