package com.galvidex.employee.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONArray;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Converter factory of the API. Request bodies are written as JSON by UrlRequestBodyConverter. A
 * call with a body gets a UrlResponseBodyConverter that learns the url from that request
 * converter; a call without one gets a CustomResponseBodyConverter. Both rewrite the envelope
 * (code, msg, data/rows) before Gson reads it.
 */
public final class CustomConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Retrofit builds a call's request body converter just before its response converter (one call
     * at a time), so the response converter of the same method picks it up here.
     */
    private UrlRequestBodyConverter<?> pendingRequestConverter;
    /**
     * The url of pendingRequestConverter; the two are always set together and cleared together.
     */
    private String pendingUrl;

    private CustomConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Default Gson, so field names are the JSON keys. Void reads as null whatever the body holds:
     * the converters put an empty object into a missing data, and Void can't be built from it.
     */
    public static CustomConverterFactory create() {
        Gson gson = new GsonBuilder()
                // An org.json array put into a request map (the expense fees) goes out as the JSON
                // array it holds, not as Gson's view of its fields.
                .registerTypeHierarchyAdapter(JSONArray.class, (JsonSerializer<JSONArray>) (src, type, context) ->
                        JsonParser.parseString(src.toString()))
                .registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
                    @Override
                    public void write(JsonWriter out, Void value) throws IOException {
                        // A Void is written as JSON null.
                        out.nullValue();
                    }

                    @Override
                    public Void read(JsonReader in) throws IOException {
                        // The value is skipped so the reader stays in step with the rest of the
                        // body.
                        in.skipValue();
                        return null;
                    }
                })
                .create();
        return new CustomConverterFactory(gson);
    }

    /**
     * Synchronized with responseBodyConverter, since both read and write the pending pair.
     */
    @Override
    public synchronized Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                       Annotation[] methodAnnotations, Retrofit retrofit) {
        String url = url(methodAnnotations, retrofit);
        UrlRequestBodyConverter<?> converter = new UrlRequestBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)), url);
        // Kept for the response converter of the same method; a later request converter overwrites
        // it.
        pendingRequestConverter = converter;
        pendingUrl = url;
        return converter;
    }

    @Override
    public synchronized Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        UrlRequestBodyConverter<?> requestConverter = pendingRequestConverter;
        // The url check rejects a converter left by another method. For example, a leftover for
        // POST "order/list" does not match GET "order/info", so the GET gets a
        // CustomResponseBodyConverter.
        boolean sameCall = requestConverter != null && pendingUrl.equals(url(annotations, retrofit));
        // Cleared whether used or not, so a pending converter is matched to at most one response
        // converter.
        pendingRequestConverter = null;
        pendingUrl = null;
        if (sameCall) {
            UrlResponseBodyConverter<?> converter = new UrlResponseBodyConverter<>(gson, adapter);
            // Links this pair one to one, so the request converter can hand its url to this
            // converter.
            requestConverter.setUrlListener(converter);
            return converter;
        }
        return new CustomResponseBodyConverter<>(gson, adapter);
    }

    private static String url(Annotation[] methodAnnotations, Retrofit retrofit) {
        // A method with neither @POST nor @GET maps to the bare base url.
        String path = "";
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof POST) {
                path = ((POST) annotation).value();
            } else if (annotation instanceof GET) {
                path = ((GET) annotation).value();
            }
        }
        // The base url ends with '/', so the path is appended with no separator: base B and path
        // "a/b" give B + "a/b".
        return retrofit.baseUrl() + path;
    }
}
