/*
 * Local home whose create() yields a facade; the wrapper delegates it through the container.
 */
package com.ibm.frameworks.industrial.model;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ModelFileUploadFacadeLocalHome extends EJBLocalHome {

	/**
	 * create method
	 * @return
	 * @throws CreateException
	 */
	public ModelFileUploadFacadeLocal create() throws CreateException;
}
