/*
 * Stand-in for the application server's base of the generated local wrappers, so that the module
 * runs outside the server. Plain: the field container, and the EJBLocalObject methods that the
 * wrappers inherit.
 */
package com.ibm.ejs.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public abstract class EJSLocalWrapper {

	/** The container that runs the wrapper's calls; Container.wrap sets it. */
	protected Container container;

	/**
	 * Throws here, unlike the server, which returns the home.
	 */
	public EJBLocalHome getEJBLocalHome() {
		throw new EJBException("This stand-in keeps no home for its objects");
	}

	public Object getPrimaryKey() {
		throw new EJBException("A session object has no primary key");
	}

	/** A stateless session object holds nothing to remove. */
	public void remove() {
	}

	public boolean isIdentical(EJBLocalObject other) {
		return this == other;
	}
}
