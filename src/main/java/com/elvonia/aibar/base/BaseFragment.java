/*
 * Abstract base fragment that inflates a subclass layout and runs lazy loading only once.
 * onCreateView inflates the layout from initCreatView. onViewCreated then calls initViews, applies
 * the immersion bar when enabled, calls initData and checks for lazy loading. setUserVisibleHint
 * records visibility and repeats that check. lazyLoad therefore runs once, as soon as the view
 * exists and the fragment is marked visible, whichever comes second.
 */
package com.elvonia.aibar.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类
 */

public abstract class BaseFragment<P extends BasePresenter> extends RxFragment{
    /**
     * 该Fragment是否可见
     */
    public boolean isFragmentVisible;
    /**
     * 设置UI布局ID
     */
    private int layoutID;
    /**
     * 标记createView
     */
    private boolean hasCreateView;
    /**
     * Cleared on the first lazyLoad so later visibility changes do not load again.
     */
    public boolean isFirst = true;//是不是第一次

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stays false unless the host calls setUserVisibleHint(true); without that call lazyLoad
        // never runs.
        this.isFragmentVisible = isVisibleToUser;
        onFragmentVisibleChange(1);//可见不可见的变化
    }

    /**
     * 上下文
     */
    public Context mContext;

    /**
     * 解析器
     */
    public LayoutInflater mInflater;

    /**
     * 根View
     */
    public View mView;


    /**
     * 状态栏工具类
     */
    protected ImmersionBar mImmersionBar;

    /**
     * Network Request Client
     */
    public MallRequest mRequestClient;
    protected Unbinder unBinder;

    public Bundle mSavedInstanceState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        mInflater = inflater;
        layoutID = initCreatView();
        mView = inflater.inflate(layoutID, container, false);
        hasCreateView = true;
        // mContext is only set here, after initCreatView has already run, so that hook cannot rely
        // on it.
        mContext = getActivity();
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View 需要进一步查找
        initViews();
        hasCreateView = true;
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // after UI initialized, load data
        initData();
        // Example: if setUserVisibleHint(true) came before the view existed, that call skipped
        // loading because hasCreateView was false, and this call now triggers lazyLoad.
        onFragmentVisibleChange(0);//view初始化
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (unBinder != null) {
            unBinder.unbind();
        }
        if (null != mImmersionBar)
            mImmersionBar.destroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //      fragment 被show()时可见
        if (!hidden && null != mImmersionBar) {
            mImmersionBar.init();
        }
    }

    /**
     * 设置UI布局ID
     *
     * @return layout ID
     */

    public abstract int initCreatView();

    public abstract void initTheme();

    public abstract void initData();

    public abstract void initViews();


    protected void initImmersionBar() {
        // The first init applies keyboard handling; the second init re-applies the configuration
        // with dark status-bar text when isStatusBarBlack returns true, which is the default.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .init();  //必须调用方可应用以上所配置的参数
        if (isStatusBarBlack()) {
            mImmersionBar.statusBarDarkFont(true).init();
        }

    }


    protected boolean isImmersionBarEnabled() {
        return true;
    }


    /**
     * 在这里实现Fragment数据的缓加载.
     *
     * @param isVisibleToUser
     */
    protected void onFragmentVisibleChange(int isVisibleToUser) {
        // All three flags must hold: isFirst limits loading to one call, and the other two wait
        // for both the view and visibility. The int argument is not read.
        if (isFirst && isFragmentVisible && hasCreateView) {
            LogUtils.d("456" + "isVisibleToUser=" + isFragmentVisible
                    + "hasCreateView=" + hasCreateView + "isFirst=" + isFirst);
            isFirst = false;
            lazyLoad();
        } else {
            LogUtils.d("789" + "isVisibleToUser=" + isFragmentVisible
                    + "hasCreateView=" + hasCreateView + "isFirst=" + isFirst);
        }

    }

    protected boolean isStatusBarBlack() {
        return true;
    }

    /**
     * 数据懒加载
     */
    protected abstract void lazyLoad();


}
