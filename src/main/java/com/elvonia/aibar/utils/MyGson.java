/*
 * Bridges objects and the HttpEncode envelope: toJson serializes with Gson and wraps the result
 * with createEncode, and fromJson unwraps with parseDecode and parses the plain JSON back with
 * Gson.
 */
package com.elvonia.aibar.utils;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.utils.tools.LogUtils;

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

	/**
	 * 对象转化成json
	 * 
	 * @param object
	 * @return
	 */
	public static String toJson(Object object) {
		Gson gson = new Gson();
		String json = gson.toJson(object);
		LogUtils.e("请求："+json);
		HttpEncode hencode = new HttpEncode();
		try {
			// Any checked exception from encoding is printed and turned into an empty string, the
			// same result createEncode gives for a missing key.
			return hencode.createEncode(json);
		} catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "";
	}

	public class fromJson extends PersonageCommodityBean {
		public fromJson(Context context, String jsonData,
				Class<PersonageCommodityBean> object) {

		}
	}

	/**
	 * json转化成对象
	 */
	@SuppressWarnings("unchecked")
	public static <T> T fromJson(Context context, String jsonData, Object object) {
		HttpEncode hencode = new HttpEncode();
		String recover = "";
		try {
			recover = hencode.parseDecode(jsonData);
		} catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// An empty result covers a bad envelope, a digest mismatch and a decoding exception alike.
		if ("".equals(recover)) {
			LogUtils.i("解析数据异常1：" + recover);
			return null;
		} else {
			LogUtils.i("返回11111：" + recover);
		}

		Object value = null;
		try {
			Gson gson = new Gson();
			JsonReader reader = new JsonReader(new StringReader(recover));
			reader.setLenient(true);
			// object must be a Type, such as a Class or a TypeToken's type; anything else fails
			// the cast and ends in the generic catch with a null result.
			value = gson.fromJson(reader, (Type) object);

			// This only checks that the text is a JSON object. On failure the finishing check is
			// skipped, and the value already parsed above is still returned.
			new JSONObject(recover);
			// A finishing Activity yields null even when parsing succeeded.
			if (context instanceof Activity && ((Activity) context).isFinishing()) {
				return null;
			}
		} catch (JSONException e) {
			LogUtils.i( "解析数据异常3：");
		} catch (Exception e){
			LogUtils.i( "Exception===="  + e.toString());
		}
		return (T) value;
	}

}
