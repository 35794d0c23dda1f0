/*
 * Builds a ReferenceCleaner, then adds a CleanerReference to the cleaner itself to the cleaner's
 * reference set, tied to the same reference queue. It then starts a daemon thread running a
 * CleanerRunnable over that queue and set, and returns the cleaner.
 */
package components;

import app.lazy.CleanerRunnable;
import app.lazy.Component;
import app.lazy.ComponentResolver;

import common.CleanerReference;
import common.ReferenceCleaner;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleanerFactory implements Component {
  public static final ReferenceCleanerFactory INSTANCE = new ReferenceCleanerFactory();

  @Override
  public final Object create(ComponentResolver componentResolver) {
    final ReferenceCleaner referenceCleaner = new ReferenceCleaner();

    final ReferenceQueue referenceQueue = referenceCleaner.referenceQueue;
    final Set references = referenceCleaner.references;
    references.add(new CleanerReference(
        referenceCleaner,
        referenceQueue,
        references
    ));
    final CleanerRunnable runnable = new CleanerRunnable(1,
        referenceQueue, references
    );
    final Thread thread = new Thread(runnable, "MlKitCleaner");
    // As a daemon, this background thread does not keep the JVM running.
    thread.setDaemon(true);
    thread.start();

    return referenceCleaner;
  }
}
