package com.ibm.frameworks.industrial.model.adapter;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the logger facade.
 */
public interface LoggerFacadeLocalHome extends EJBLocalHome {

	/**
	 * This hands out a local logger facade.
	 */
	public LoggerFacadeLocal create() throws CreateException;
}
