/*
 * Abstract subclass of BaseView that declares no members of its own.
 */
package unnamed;

public abstract class ExtendedBaseView extends BaseView {
}
