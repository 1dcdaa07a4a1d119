/*
 * Abstract base that holds a single shared flag constant whose value is zero.
 */
package unnamed;

public abstract class ConstantsBase extends AbstractBase {
    public static final int INITIAL_FLAGS = 0;
}
