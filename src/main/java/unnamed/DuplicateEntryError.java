/*
 * Holds a key and the two values that collided under it, and builds the IllegalArgumentException
 * for that duplicate. The exception is returned, not thrown, so the caller decides whether to
 * throw it.
 */
package unnamed;

public final class DuplicateEntryError
{
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateEntryError(final Object key, final Object firstValue, final Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException duplicateKeyError() {
        final String keyText = String.valueOf(this.key);
        final String firstText = String.valueOf(this.firstValue);
        final String secondText = String.valueOf(this.secondValue);
        // Capacity is the exact message length. The prefix has 32 characters, and the two "="
        // signs plus " and " add 7 more, giving 39 fixed characters; the key text appears twice.
        // For example, key a with values 1 and 2 gives 39+1+1+1+1 = 43, which is the length of
        // "Multiple entries with same key: a=1 and a=2".
        final int capacity = keyText.length() + 39 + firstText.length() + keyText.length() + secondText.length();
        final String message = new StringBuilder(capacity).append("Multiple entries with same key: ").append(keyText).append("=")
                .append(firstText).append(" and ").append(keyText).append("=").append(secondText).toString();
        return new IllegalArgumentException(message);
    }
}
