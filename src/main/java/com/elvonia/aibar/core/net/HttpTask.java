/*
 * Runs a blocking form POST through the shared OkHttpUtil instance to the URL that
 * ActionOfUrl.getURL builds from an action and a code name. It returns the response text, or null
 * when the text is empty or a call fails. On a JSONException it sends the parse-error string, and
 * on any other exception the timeout string, to uiHandler through ActivityStackManager.updateUI.
 */
package com.elvonia.aibar.core.net;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.elvonia.aibar.R;
import com.elvonia.aibar.core.ActionOfUrl;
import com.elvonia.aibar.core.net.httputil.OkHttpUtil;
import com.elvonia.aibar.utils.ActivityStackManager;

import java.util.Map;

import org.json.JSONException;

public class HttpTask
{
	private static final String TAG="HttpTask";
    OkHttpUtil okHttpUtil;
    private Handler uiHandler;

    public HttpTask(Handler uiHandler)
	{
		this.uiHandler=uiHandler;
		okHttpUtil = OkHttpUtil.getInstance();
	}
	/**
	 * Leaves uiHandler null, and that null is what updateUI receives if a request fails.
	 */
	public HttpTask()
	{
		okHttpUtil = OkHttpUtil.getInstance();
	}

	public String getRequestbyPOST(ActionOfUrl.JsonAction action, String codeName, Map<String,String> paramsMap){
		try
		{
			String doPost =okHttpUtil.doPost(ActionOfUrl.getURL(action,codeName),paramsMap);
			if (TextUtils.isEmpty(doPost)) {
				return null;
			}
			return doPost;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			Log.d(TAG,e.getMessage());
			ActivityStackManager.updateUI(uiHandler, R.id.ui_show_text, R.string.exception_parse);
			return null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// String.valueOf turns a null exception message into the text "null" for the log call.
			Log.d(TAG,String.valueOf(e.getMessage()));
			ActivityStackManager.updateUI(uiHandler, R.id.ui_show_text, R.string.exception_timeout);
			return null;
		}
	}
}
