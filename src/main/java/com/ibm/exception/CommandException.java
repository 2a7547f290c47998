package com.ibm.exception;

/**
 * Raised when a command cannot do its job, whatever the reason.
 */
public class CommandException extends Exception {

	/**
	 * The serialized form is tied to this version number.
	 */
	static final long serialVersionUID = 1L;

	public CommandException(String message) {
		super(message);
	}
}
