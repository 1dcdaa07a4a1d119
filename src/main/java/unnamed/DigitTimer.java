package unnamed;

/**
 * Splits a time in milliseconds into whole seconds and the milliseconds left over, for the LED
 * digits.
 */
public final class DigitTimer {
    public long seconds;
    public long millis;

    public final void update(long ms) {
        this.seconds = ms / 1000L;
        this.millis = ms % 1000L;
    }

    /**
     * The decimal digit at pos, counted from 1 for the units: digit(2, 47) is 4, digit(3, 250) is 2.
     */
    public static int digit(int pos, long value) {
        for (int i = 1; i < pos; i++) {
            value /= 10L;
        }
        return (int) (value % 10L);
    }
}
