/*
 * Stand-in for the application server's work manager, so that the module runs outside the
 * server: each work runs on a thread of its own.
 */
package com.ibm.websphere.asynchbeans;

public class WorkManager {

	/**
	 * Starts a new thread per call, unlike the server's pooled manager.
	 */
	public void startWork(Work work) {
		new Thread(work, "WorkManager-" + work.getClass().getSimpleName()).start();
	}
}
