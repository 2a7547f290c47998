package com.ibm.exception;

/**
 * Raised when nothing is bound under the name of a requested service.
 */
public class ServiceNotFoundException extends Exception {

	static final long serialVersionUID = 1L;

	/**
	 * The cause keeps the underlying failure in the stack trace.
	 */
	public ServiceNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
