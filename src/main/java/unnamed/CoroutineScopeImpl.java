/*
 * Wraps a ScopeContext as a Scope. It holds the context unchanged and prints it inside
 * CoroutineScope(coroutineContext=…).
 */
package unnamed;

public final class CoroutineScopeImpl implements Scope {
   public final ScopeContext context;

   public CoroutineScopeImpl(ScopeContext context) {
      this.context = context;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CoroutineScope(coroutineContext=");
      builder.append(this.context);
      builder.append(')');
      return builder.toString();
   }
}
