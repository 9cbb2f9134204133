/*
 * Wraps Gson with the HttpEncode codec for request and response bodies. toJson serializes an
 * object, logs the plain JSON and returns its encoded form. fromJson decodes a response, parses it
 * into the requested type and checks its retCode, opening a re-login dialog when retCode is 13.
 * Codec failures are printed and leave an empty string: toJson returns it, and fromJson turns it
 * into a toast and null.
 */
package com.elvonia.aibar.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.elvonia.aibar.R;
import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.utils.HttpEncode;
import com.elvonia.aibar.utils.tools.FileManager;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.view.CommentTipDialog;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGson {
    static String TAG = "MyGson";

    public static String toJson(Object src){
        String json = new Gson().toJson(src);
        Log.i(TAG+"","请求："+json);
        String encoded = "";
        HttpEncode httpEncode = new HttpEncode();

        try {
            // Any of the caught exceptions leaves encoded as "", so callers get an empty string
            // rather than an exception.
            encoded = httpEncode.createEncode(json);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return encoded;
    }

    /**
     * clsAny is cast to Type, so it must be a Class or Type. Returns null on a decode failure, a
     * finishing Activity, retCode 13 or a Gson parse error, and shows a toast for decode and parse
     * errors.
     */
    public static Object fromJson(Context context,String json,Object clsAny){
        Object obj = null;
        String decoded = "";
        HttpEncode httpEncode = new HttpEncode();
        try {
            decoded = httpEncode.parseDecode(json);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if("".equals(decoded)){
            ToastUtil.showLongText(context,"解析数据异常");
            return null;
        }



        Log.i(TAG+"","返回："+decoded);
        File responseFile = new File(decoded);
        if (isInsideWorkingDir(responseFile)) {
            FileManager.writeStringToFile(decoded, responseFile);
        }
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(decoded));
            // Lenient mode lets Gson accept loosely formed JSON that a strict reader would reject.
            reader.setLenient(true);
            obj = gson.fromJson(reader, (Type) clsAny);
            // This second parse with org.json reads retCode. If the text is not a JSON object or
            // has no retCode, the JSONException shows a toast, but the Gson result already in obj
            // is still returned.
            JSONObject j= new JSONObject(decoded);
            if (context instanceof Activity && ((Activity) context).isFinishing()){
                return null;
            }
            if(j.getInt("retCode")==13){
                CommentTipDialog commentTipDialog = new CommentTipDialog(context,R.style.mydialog);
                commentTipDialog.show();
                commentTipDialog.setTipInfo("提示","会话失效，请重新登录","确定");
                // On confirm, finishes the stored home screen if there is one, opens
                // Login2Activity and finishes context, which it treats as an Activity.
                commentTipDialog.setClicklistener(new CommentTipDialog.ClickListenerInterface() {
                    @Override
                    public void doClickListener() {
                        if(Constance.HOME_CONTEXT != null){
                            ((Activity) Constance.HOME_CONTEXT).finish();
                        }
                        Intent intent1 = new Intent(context, Login2Activity.class);
                        context.startActivity(intent1);
                        ((Activity) context).finish();
                    }
                });
                return null;
            }
        } catch (JSONException e) {
            ToastUtil.showLongText(context, context.getResources().getString(R.string.exception_parse));
        } catch (JsonParseException e) {
            ToastUtil.showLongText(context, context.getResources().getString(R.string.exception_parse));
        }

        return obj;
    }

    /**
     * Returns true only for a relative path that resolves strictly inside the canonical current
     * directory. With base /d, "a/b" gives /d/a/b and passes, "../x" gives /x and fails, and "."
     * gives /d itself and fails. A canonicalization error counts as outside.
     */
    private static boolean isInsideWorkingDir(File file) {
        if (file.isAbsolute()) {
            return false;
        }
        try {
            File base = new File("").getCanonicalFile();
            String basePath = base.getPath();
            String targetPath = new File(base, file.getPath()).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return !targetPath.equals(basePath) && targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
