/*
 * A Retrofit converter that hands back the whole response body as one String and logs it. Callers
 * then parse the JSON text themselves.
 */
package com.elvonia.aibar.core.converter.string;

import com.elvonia.aibar.utils.tools.LogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * @function: 以字符串流的形式回调，专用于已知jsonstring数据，
 * 可用该回调进行json对象的转换
 */

final class StringResponseBodyConverter

        implements Converter<ResponseBody, String> {

    public String convert(ResponseBody value) throws IOException {

        try {
            // Reads the entire body into memory. The finally block closes the body even if reading
            // throws.
            String string = value.string();
            LogUtils.e("sssss======" + string);

            return string;
        } finally {

            value.close();
        }
    }
}
