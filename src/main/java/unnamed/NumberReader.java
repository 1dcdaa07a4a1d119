package unnamed;

import com.google.gson.stream.MalformedJsonException;

/**
 * Contract for reading one number from a JsonInput; implementations may throw
 * MalformedJsonException.
 */
public interface NumberReader {

	Number readNumber(JsonInput in) throws MalformedJsonException;
}
