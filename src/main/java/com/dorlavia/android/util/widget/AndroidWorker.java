package com.dorlavia.android.util.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

/**
 * Runs refresh() on a worker thread, then onComplete() on the main thread, where future holds
 * refresh()'s result (or its failure).
 */
public abstract class AndroidWorker {
	// One daemon thread: loads run one after another in the order they were started, and never
	// keep the process alive.
	public static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			final Thread thread = new Thread(runnable, "AndroidWorker");
			thread.setDaemon(true);
			return thread;
		}
	});

	protected Future<Object> future;

	protected abstract Object refresh();

	protected abstract void onComplete();

	public final void execute(final Void... params) {
		final Handler handler = new Handler(Looper.getMainLooper());
		final FutureTask<Object> task = new FutureTask<Object>(new Callable<Object>() {
			@Override
			public Object call() {
				return refresh();
			}
		}) {
			@Override
			protected void done() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						onComplete();
					}
				});
			}
		};
		future = task;
		executor.execute(task);
	}
}
