/*
 * Retrofit converter that reads a response body as text, rewrites its JSON envelope and then
 * parses it with a Gson type adapter. convert logs the raw text and drops "data" when "code" is
 * not the success value. It adds an empty "data" object when a success reply has neither "data"
 * nor "rows". Text that is not a JSON object is parsed unchanged.
 */
package com.galvidex.employee.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.galvidex.employee.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class CustomResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        String response = convertStreamToString(responseBody.byteStream());
        try {
            LogUtil.i("st_http newResponse:" + response);
            JSONObject jsonObject = new JSONObject(response);
            // optInt gives 0 for a missing or non-numeric code, so such replies take this failure
            // branch. In the success branch below, opt returns null only for an absent key, so an
            // explicit "data": null is kept.
            if (jsonObject.optInt("code") != HttpCode.SUCCESS) {

                jsonObject.remove("data");//不进行处理，直接处理code，以及msg

            } else if (jsonObject.optInt("code") == HttpCode.SUCCESS && jsonObject.opt("data") == null && jsonObject.opt("rows") == null) {
                // data 与 rows 均为空时补一个空对象 {}，防止 json 解析出错
                jsonObject.put("data", new JSONObject());
            }
            // The edited object is serialised again so that the adapter reads the changes above,
            // not the raw text.
            return readResponse(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // Fallback for text JSONObject cannot parse as an object, such as a bare array: the
            // raw text goes to the adapter as it is.
            return readResponse(response);
        } finally {
            // Runs after either parse path. A read failure at the first line of convert happens
            // before the try, so it never reaches here.
            responseBody.close();
        }
    }

    private T readResponse(String response) throws IOException {
        // newJsonReader applies the Gson instance's own reader settings before the adapter reads.
        JsonReader jsonReader = gson.newJsonReader(new StringReader(response));
        return adapter.read(jsonReader);
    }

    /**
     * Each line gets a trailing newline, so "{}" becomes "{}\n"; JSON parsing ignores the extra
     * whitespace. A read error is thrown on, so a cut-off body fails with it.
     */
    private String convertStreamToString(InputStream is) throws IOException {
        // No charset is given, so bytes are decoded with the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                // Closing in finally releases the stream even when a read fails. A close error is
                // only logged, so it cannot replace the read result or the read error.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
