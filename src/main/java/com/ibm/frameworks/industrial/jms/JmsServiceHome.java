package com.ibm.frameworks.industrial.jms;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the JMS service.
 */
public interface JmsServiceHome extends EJBHome {

	/**
	 * This hands out the remote JmsService interface.
	 */
	public JmsService create() throws CreateException, RemoteException;
}
