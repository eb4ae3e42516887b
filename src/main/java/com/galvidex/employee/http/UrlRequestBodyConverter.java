package com.galvidex.employee.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * Writes a request body as JSON and, on each request, tells its listener (the response converter of
 * the same call) the url, which that converter logs.
 */
public class UrlRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Told the url of every request this converter writes.
     */
    public interface UrlListener {
        void doRequest(String url);
    }

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /**
     * The base url joined with the method's relative path, path parameters left as {name}.
     */
    private final String url;
    private UrlListener urlListener;

    UrlRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, String url) {
        this.gson = gson;
        this.adapter = adapter;
        this.url = url;
    }

    void setUrlListener(UrlListener urlListener) {
        this.urlListener = urlListener;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // The url is reported before the body is written, so the listener sees it even when
        // writing fails. It stays silent until setUrlListener has been called.
        if (urlListener != null) {
            urlListener.doRequest(url);
        }
        Buffer buffer = new Buffer();
        // The writer encodes as UTF-8, matching the charset declared in MEDIA_TYPE.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer; read before this, the body could
        // come out incomplete.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
