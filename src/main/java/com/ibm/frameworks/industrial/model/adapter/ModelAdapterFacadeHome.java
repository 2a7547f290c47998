/*
 * Remote home that clients use to create ModelAdapterFacade instances.
 */
package com.ibm.frameworks.industrial.model.adapter;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ModelAdapterFacadeHome extends EJBHome {

	public ModelAdapterFacade create() throws CreateException, RemoteException;

}
