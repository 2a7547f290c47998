package com.ibm.frameworks.industrial.model.adapter;

import com.ibm.ejs.container.Container;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

/**
 * Home bean behind EJSLocalStatelessLoggerFacadeHome_d2cbfbf3: each create hands out the local
 * object of a new LoggerFacadeBean.
 */
public class EJSStatelessLoggerFacadeHomeBean_d2cbfbf3 {

	private final Container container;

	public EJSStatelessLoggerFacadeHomeBean_d2cbfbf3(Container container) {
		this.container = container;
	}

	public LoggerFacadeLocal create_Local() throws CreateException {
		// Each create returns a new LoggerFacadeBean behind the local interface.
		return container.proxy(LoggerFacadeLocal.class, new LoggerFacadeBean());
	}

	/**
	 * A session bean has no primary key to be removed by.
	 */
	public void remove(Object primaryKey) throws RemoveException {
		// This always throws, whatever key is given.
		throw new RemoveException("A session bean cannot be removed by primary key: " + primaryKey);
	}
}
