/*
 * Checks how the response converters turn a JSON body into a StrategyHttpResponse. A failing code
 * drops data whatever shape it has, and a success with neither data nor rows gets an empty map. A
 * body whose stream breaks partway ends in the stream's own IOException, not a parse error. Both
 * CustomConverterFactory's converter and UrlResponseBodyConverter are fed the same broken body,
 * which cutOff builds.
 */
package com.galvidex.employee.http;

import com.galvidex.employee.http.response.StrategyHttpResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;
import retrofit2.Converter;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomConverterFactoryTest {

    /**
     * The generic type the factory is asked to convert into, so data becomes a Map of String to
     * Object; the anonymous TypeToken subclass keeps the type arguments that erasure would
     * otherwise drop.
     */
    private static final Type MAP_RESPONSE = new TypeToken<StrategyHttpResponse<Map<String, Object>>>() {}.getType();

    @SuppressWarnings("unchecked")
    private static StrategyHttpResponse<Map<String, Object>> convert(ResponseBody body) throws Exception {
        // Retrofit needs a base URL to build, but the converter is called directly and no request
        // is made, so the host is never contacted.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        Converter<ResponseBody, ?> converter = CustomConverterFactory.create()
                .responseBodyConverter(MAP_RESPONSE, new Annotation[0], retrofit);
        // The cast is unchecked because responseBodyConverter returns Converter<ResponseBody, ?>;
        // asking for MAP_RESPONSE is what makes it hold.
        return (StrategyHttpResponse<Map<String, Object>>) converter.convert(body);
    }

    private static StrategyHttpResponse<Map<String, Object>> convert(String json) throws Exception {
        return convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void failureDropsDataOfAnyShape() throws Exception {
        // data is an array here and could not fit the Map type, yet code 500 must still give null
        // data rather than fail to parse.
        StrategyHttpResponse<Map<String, Object>> response = convert("{\"code\":500,\"msg\":\"服务繁忙\",\"data\":[1,2]}");
        assertEquals(500, response.getCode());
        assertEquals("服务繁忙", response.getMsg());
        assertNull(response.getData());
    }

    @Test
    public void successWithoutDataOrRowsGetsAnEmptyObject() throws Exception {
        StrategyHttpResponse<Map<String, Object>> response = convert("{\"code\":200,\"msg\":\"ok\"}");
        // With code 200 and no data field, getData is an empty map rather than null, so isEmpty
        // can be called on it directly.
        assertTrue(response.getData().isEmpty());
    }

    /** The connection drops halfway through the body: its own error comes out, not a parse of what came. */
    @Test
    public void aBodyCutOffFailsWithTheReadError() {
        // Both converters are checked, and each gets its own fresh body from cutOff, because a
        // body can be read only once.
        assertEquals("connection reset", assertThrows(IOException.class, () -> convert(cutOff())).getMessage());
        Gson gson = new Gson();
        UrlResponseBodyConverter<Object> withUrl = new UrlResponseBodyConverter<>(gson, gson.getAdapter(Object.class));
        assertEquals("connection reset", assertThrows(IOException.class, () -> withUrl.convert(cutOff())).getMessage());
    }

    private static ResponseBody cutOff() {
        Source dropping = new Source() {
            private boolean sent;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // The first read hands over 15 bytes of JSON cut off inside a key, and every later
                // read throws. A converter that reads to the end meets the exception before it can
                // parse anything.
                if (sent) throw new IOException("connection reset");
                sent = true;
                sink.writeUtf8("{\"code\":200,\"da");
                // 15 is the UTF-8 byte count of the fragment written above: 1 for the brace, 6 for
                // "code", 1 for the colon, 3 for 200, 1 for the comma and 3 for "da.
                return 15;
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() {
            }
        };
        // A length of -1 marks the content length as unknown, so the body is read from the source
        // until it ends or fails.
        return ResponseBody.create(MediaType.parse("application/json"), -1, Okio.buffer(dropping));
    }
}
