package com.ibm.frameworks.industrial.model.adapter;

import java.io.Serializable;
import java.util.Map;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the logger facade: the beans log their debug and error messages through it.
 */
public interface LoggerFacadeLocal extends EJBLocalObject {

	/**
	 * With the bean shown, aThrowable and variables may be null, but aClass must not be.
	 */
	public void logDebug(Class aClass, String aContextId, String aMethodName, String aDescription,
			Throwable aThrowable, Map<String, Serializable> variables);

	public void logError(Class aClass, String aContextId, String aMethodName, String aDescription,
			Throwable aThrowable, Map<String, Serializable> variables);
}
