/*
 * Base for handlers called when entering and leaving a TransitionTarget, each supplying its own
 * config; finish does nothing.
 */
package unnamed;

public abstract class AbstractTransitionHandler {
  public AbstractTransitionHandler() {
    this(new TransitionConfig());
  }

  public AbstractTransitionHandler(TransitionConfig g) {}

  public abstract void onEnter(TransitionTarget t);

  public abstract void onExit(TransitionTarget t);

  public abstract TransitionConfig getConfig();

  public final void finish() {}
}
