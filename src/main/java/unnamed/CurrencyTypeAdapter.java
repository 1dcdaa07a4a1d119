/*
 * JSON adapter that writes a Currency as its currency code string and reads it back. An unknown
 * code read from JSON surfaces as a JsonSyntaxException naming the code and the reader's path.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends ValueAdapter
{

    @Override
    public final Object read(final JsonInput reader) {
        final String nextString = reader.readString();
        try {
            // Currency.getInstance throws IllegalArgumentException for any string that is not a
            // currency code the JDK supports.
            return Currency.getInstance(nextString);
        }
        catch (IllegalArgumentException e) {
            throw new JsonSyntaxException(StringConcat.concatToBuilder("Failed parsing '", nextString, "' as Currency; at path ").append(reader.path()).toString(), e);
        }
    }

    @Override
    public final void write(final JsonOutput writer, final Object o) throws IOException {
        writer.writeString(((Currency)o).getCurrencyCode());
    }
}
