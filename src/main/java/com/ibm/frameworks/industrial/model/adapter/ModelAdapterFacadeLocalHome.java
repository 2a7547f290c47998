/*
 * Local home that creates ModelAdapterFacadeLocal instances and declares only CreateException.
 */
package com.ibm.frameworks.industrial.model.adapter;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ModelAdapterFacadeLocalHome extends EJBLocalHome {

	public ModelAdapterFacadeLocal create() throws CreateException;

}
