/*
 * Retrofit converter that reads the whole response body as text, reshapes the JSON envelope
 * according to its "code", then parses it with the Gson adapter. Through UrlListener, doRequest
 * stores a URL that is used only in log lines.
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

public class UrlResponseBodyConverter<T> implements Converter<ResponseBody, T>, UrlRequestBodyConverter.UrlListener {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    /**
     * Set by doRequest and read only for logging, so it holds whichever URL was passed last.
     */
    private String url;

    UrlResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String newResponse = convertStreamToString(value.byteStream());
        try {
            LogUtil.i("st_http : " + url + " : newResponse:" + newResponse);
            JSONObject jsonObject = new JSONObject(newResponse);
            // optInt returns 0 when "code" is missing or not a number. A non-success code drops
            // "data" so the adapter sees no payload. A success code with neither "data" nor "rows"
            // gets an empty object, so the parsed data field is not null.
            if (jsonObject.optInt("code") != HttpCode.SUCCESS) {
                jsonObject.remove("data");
            } else if (jsonObject.optInt("code") == HttpCode.SUCCESS && jsonObject.opt("data") == null && jsonObject.opt("rows") == null) {
                jsonObject.put("data", new JSONObject());
            }
            newResponse = jsonObject.toString();
            return readResponse(newResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            return readResponse(newResponse);
        } finally {
            value.close();
        }
    }

    @Override
    public void doRequest(String url) {
        this.url = url;
    }

    private T readResponse(String newResponse) throws IOException {
        LogUtil.d("this.url ===" + this.url);
        JsonReader jsonReader = gson.newJsonReader(new StringReader(newResponse));
        return adapter.read(jsonReader);
    }

    /**
     * Appends "\n" after every line, including the last one, and decodes with the platform default
     * charset. On a read error it logs and rethrows, and the stream is closed in every case.
     */
    private String convertStreamToString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
