/*
 * Converts between URL and JSON: a JSON null or the string "null" reads as null, any other string
 * goes to new URL and can throw MalformedURLException, and writing emits the external form or a
 * null value.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends ValueAdapter {

    @Override
    public final Object read(JsonInput in) throws MalformedURLException {
        URL re;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            re = null;
        } else {
            String url = in.nextString();
            if ("null".equals(url)) {
                re = null;
            } else {
                re = new URL(url);
            }
        }
        return re;
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        URL url = (URL) value;
        out.value(url == null ? null : url.toExternalForm());
    }
}
