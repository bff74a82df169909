/*
 * Runs each submitted Runnable immediately on the calling thread; with no state to keep, one
 * shared INSTANCE is enough.
 */
package location;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
   public static final DirectExecutor INSTANCE = new DirectExecutor();
   @Override
   public final void execute(Runnable runnable) {
      runnable.run();
   }
}
