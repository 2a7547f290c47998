package com.ibm.exception;

/**
 * A CommandException that also carries the message key and the text formatted from it.
 */
public class CommandExtendException extends CommandException {

	static final long serialVersionUID = 1L;

	private final String messageKey;
	private final String formattedMessage;

	public CommandExtendException(String message, String messageKey, String formattedMessage, Throwable cause) {
		super(message);
		this.messageKey = messageKey;
		this.formattedMessage = formattedMessage;
		// initCause may run only once, so the cause cannot be set again later. A null cause is
		// accepted.
		initCause(cause);
	}

	public String getMessageKey() {
		return messageKey;
	}

	public String getFormattedMessage() {
		return formattedMessage;
	}
}
