/*
 * Implements DefaultModel for BasicsInfoBean results. It keeps one shared instance, made on first
 * use, that owns a MallRequest client from ServiceGenerator.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.entity.BasicsInfoBean;
import com.elvonia.aibar.mvp.model.DefaultModel;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

/**
 * String:基础信息模型
 */


public class BasicsModelImpl implements DefaultModel<BasicsInfoBean> {

    /**
     * Created in the constructor. Through getInstance, one client serves every caller.
     */
    private MallRequest mClient;

    public BasicsModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM runs this once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final BasicsModelImpl instance = new BasicsModelImpl();
    }

    public static BasicsModelImpl getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * Both casts throw ClassCastException if the stored login_phone value or param's mercid entry
     * is not a String, and param must be non-null.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //上次登陆的手机号
        String phone = (String) SPUtils.getData("login_phone", "");

        //商铺编号
        String mercid = (String) param.get("mercid");
    }
}
