package event.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides methods for invoking a Runnable on a single-threaded executor.
 */
public class EventQueueThread extends Thread {
	private static final Logger logger = Logger.getLogger(EventQueueThread.class.getName());

	private static EventQueueThread currentThread;
	private static ExecutorService executor;
	private static final ThreadFactory threadFactory = new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			// Also runs when the executor replaces a worker that died, keeping currentThread
			// pointing at the live thread.
			currentThread = new EventQueueThread(r);
			currentThread.setName("EventThread");
			// Daemon status is copied from whichever thread triggers worker creation.
			currentThread.setDaemon(Thread.currentThread().isDaemon());
			return currentThread;
		}
	};

	private static int pendingTasks = 0;

	/**
	 * Runs a Runnable on the event thread. If the current thread is the
	 * event thread, the Runnable will be executed directly.
	 *
	 * @param task the Runnable to run
	 */
	public static void runOnEventThread(final Runnable task) {
		// Runs inline instead of queueing behind tasks already waiting on this thread.
		if (isEventThread()) {
			task.run();
		} else {
			enqueue(task);
		}
	}

	/**
	 * @return true if the calling thread is the event thread.
	 */
	public static boolean isEventThread() {
		// False everywhere once the executor has shut down and currentThread is null.
		return Thread.currentThread() == currentThread;
	}

	public static void enqueue(final Runnable task) {
		Executor e;
		synchronized (EventQueueThread.class) {
			// Counted before the executor is captured. The count stays at 1 or more until this
			// task finishes, so no other task can shut down e before it runs.
			++ pendingTasks;
			if (executor == null) {
				executor = Executors.newSingleThreadExecutor(threadFactory);
			}
			e = executor;
		}
		e.execute(new Runnable() {
			@Override
			public void run() {
				try {
					task.run();
				} catch (Throwable t) {
					logger.log(Level.SEVERE, "Task threw exception", t);
					// Rethrown after logging. The finally block still decrements the count.
					throw t;
				} finally {
					synchronized (EventQueueThread.class) {
						-- pendingTasks;
						// With no tasks left, the executor and thread are dropped. The next
						// enqueue starts a fresh executor.
						if (pendingTasks == 0) {
							executor.shutdown();
							executor = null;
							currentThread = null;
						}
					}
				}
			}
		});
	}

	private EventQueueThread(Runnable target) {
		super(target);
	}
}
