package com.ibm.frameworks.industrial.model.adapter;

import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean behind the logger facade: writes each message to the java.util.logging logger of
 * the class that logs it, debug messages at FINE and errors at SEVERE.
 */
public class LoggerFacadeBean implements SessionBean {

	static final long serialVersionUID = 1L;

	/** The bean needs nothing of its context. */
	public void setSessionContext(SessionContext ctx) {}

	public void ejbActivate() {}

	public void ejbPassivate() {}

	public void ejbRemove() {}

	public void logDebug(Class aClass, String aContextId, String aMethodName, String aDescription,
			Throwable aThrowable, Map<String, Serializable> variables) {
		log(Level.FINE, aClass, aContextId, aMethodName, aDescription, aThrowable, variables);
	}

	public void logError(Class aClass, String aContextId, String aMethodName, String aDescription,
			Throwable aThrowable, Map<String, Serializable> variables) {
		log(Level.SEVERE, aClass, aContextId, aMethodName, aDescription, aThrowable, variables);
	}

	private void log(Level level, Class aClass, String aContextId, String aMethodName, String aDescription,
			Throwable aThrowable, Map<String, Serializable> variables) {
		// For example, "[ctx-1] Saving {dir=plantA}". When variables is null, the braces part is
		// omitted.
		String message = "[" + aContextId + "] " + aDescription + (variables == null ? "" : " " + variables);
		// The logger is named by aClass, so that class's level decides what shows, as main does
		// for the upload facade. logp records the caller's class and method instead of this bean.
		// A null aClass throws NullPointerException.
		Logger.getLogger(aClass.getName()).logp(level, aClass.getName(), aMethodName, message, aThrowable);
	}
}
