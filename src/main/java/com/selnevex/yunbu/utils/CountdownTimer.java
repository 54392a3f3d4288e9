/*
 * Counts down from maxNumber to 0 on its own thread, sleeping sleepDuringTime milliseconds between
 * steps. Each number is posted to a Handler created with the timer, so the callback runs on the
 * thread that built the timer. destroy stops the count at the next step, and start can be called
 * only once.
 */
package com.selnevex.yunbu.utils;

import android.os.Handler;

public class CountdownTimer implements Runnable {

	CountdownTimerRun run;
	int maxNumber;
	int sleepDuringTime;

	public CountdownTimer(int maxNumber, int sleepDuringTime,
			CountdownTimerRun run) {
		super();
		this.run = run;
		this.maxNumber = maxNumber;
		this.sleepDuringTime = sleepDuringTime;
	}

	public void start() {
		t.start();
	}

	public void destroy() {
		destroy = true;
	}

	boolean destroy = false;
	protected Handler handler = new Handler();
	Thread t = new Thread(this);
	MyRunnable runnable = new MyRunnable();

	@Override
	public void run() {
		// With maxNumber 3, the callback receives 3, 2, 1 and 0, which is four posts.
		for (int i = maxNumber; i >= 0; i--) {
			if (destroy)
				break;
			runnable.setNumber(i);
			handler.post(runnable);
			try {
				Thread.sleep(sleepDuringTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public class MyRunnable implements Runnable {
		int number;

		public int getNumber() {
			return number;
		}

		public void setNumber(int number) {
			this.number = number;
		}

		@Override
		public void run() {
			run.run(number);
		}
	}

	public interface CountdownTimerRun {
		public void run(int number);
	}
}
