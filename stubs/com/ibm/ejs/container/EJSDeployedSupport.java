/*
 * Stand-in for the application server's per-call record, so that the module runs outside the
 * server: it keeps the unchecked failure of a call for Container.postInvoke.
 */
package com.ibm.ejs.container;

public class EJSDeployedSupport {

	private Throwable uncheckedException;

	/** The wrapper gives a checked exception back to its caller itself; nothing is kept. */
	public void setCheckedException(Exception ex) {
	}

	public void setUncheckedLocalException(Throwable ex) {
		uncheckedException = ex;
	}

	Throwable getUncheckedLocalException() {
		return uncheckedException;
	}
}
