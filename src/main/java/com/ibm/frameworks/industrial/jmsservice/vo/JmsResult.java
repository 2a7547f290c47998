package com.ibm.frameworks.industrial.jmsservice.vo;

import java.io.Serializable;

/**
 * What the JMS service answers for a message it sent: the message's id.
 */
public class JmsResult implements Serializable {

	static final long serialVersionUID = 1L;

	/**
	 * This is the id the provider assigned when the message was sent.
	 */
	private final String messageID;

	public JmsResult(String messageID) {
		this.messageID = messageID;
	}

	public String toString() {
		return "JmsResult[messageID=" + messageID + "]";
	}
}
