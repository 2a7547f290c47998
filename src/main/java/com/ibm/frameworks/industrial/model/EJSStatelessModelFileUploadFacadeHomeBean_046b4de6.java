package com.ibm.frameworks.industrial.model;

import com.ibm.ejs.container.Container;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

/**
 * Home bean behind EJSLocalStatelessModelFileUploadFacadeHome_046b4de6: each create hands out an
 * EJSLocalStatelessModelFileUploadFacade_046b4de6 over a new ModelFileUploadFacadeBean.
 */
public class EJSStatelessModelFileUploadFacadeHomeBean_046b4de6 {

	private final Container container;

	public EJSStatelessModelFileUploadFacadeHomeBean_046b4de6(Container container) {
		this.container = container;
	}

	public ModelFileUploadFacadeLocal create_Local() throws CreateException {
		// Each create builds a new bean, and none is shared between callers.
		return container.wrap(new EJSLocalStatelessModelFileUploadFacade_046b4de6(), new ModelFileUploadFacadeBean());
	}

	/**
	 * A session bean has no primary key to be removed by.
	 */
	public void remove(Object primaryKey) throws RemoveException {
		// This always throws, whatever key is given.
		throw new RemoveException("A session bean cannot be removed by primary key: " + primaryKey);
	}
}
