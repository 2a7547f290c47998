/*
 * Stand-in for the application server's asynchronous work type, so that the module runs outside
 * the server: a Runnable that can be asked to stop.
 */
package com.ibm.websphere.asynchbeans;

public interface Work extends Runnable {

	public void release();
}
