package unnamed;

public final class NullChecks {

	public static void checkNotNull(final Object value) {
		if (value == null) {
			throw new NullPointerException();
		}
	}
}
