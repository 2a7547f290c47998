package com.ibm.frameworks.industrial.jmsservice.vo;

import java.io.Serializable;

/**
 * A named value handed to the JMS service, such as the jmspriority or jmscorrelationid of a
 * message.
 */
public class JmsServiceIOVO implements Serializable {

	static final long serialVersionUID = 1L;

	private String name;
	/**
	 * The bean reads the value through toString, so a priority may be given as an Integer or as a
	 * String.
	 */
	private Serializable value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Serializable getValue() {
		return value;
	}

	public void setValue(Serializable value) {
		this.value = value;
	}
}
