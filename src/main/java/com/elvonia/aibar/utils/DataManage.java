/*
 * Keeps a context, a HomeActivity and a list of message strings. setMainActivity must run first,
 * because addMessageAndShow adds to that list and then posts a task to the context's main looper.
 */
package com.elvonia.aibar.utils;

import android.content.Context;
import android.os.Handler;

import com.elvonia.aibar.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class DataManage {

    public Context mContext;

    public HomeActivity mainActivity;
    public List<String> message;


    public void setMainActivity(Context context, HomeActivity mainActivity) {
        this.mContext = context;
        // Each call makes a fresh list, which drops any earlier messages.
        this.message =  new ArrayList<>();
        this.mainActivity = mainActivity;
    }

    public void addMessageAndShow(String content , String url){

        message.add(content);

        new Handler(mContext.getMainLooper()).post(
                new Runnable() {
                    public void run() {
                    }
                });

    }


}
