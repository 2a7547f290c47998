package com.ibm.frameworks.industrial.model.adapter;

import com.ibm.frameworks.industrial.model.directory.IIFFileDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * Remote view of the adapter model session bean; each method mirrors one in the local view but
 * adds RemoteException, so arguments and results cross the wire by value.
 */
public abstract interface ModelAdapterFacade extends EJBObject {

	/**
	 * Unlike delete and update, create declares only RemoteException, so callers see no checked
	 * model failure here.
	 */
	public abstract String createSubUnit(SubUnit subUnit) throws RemoteException;

	public abstract String deleteSubUnit(SubUnit subUnit) throws Exception, RemoteException;

	public abstract String updateSubUnit(SubUnit subUnit) throws Exception, RemoteException;

	public abstract Collection getSubUnitInformation(SubUnit subUnit) throws Exception, RemoteException;

	public abstract String createServerAdapter(ServerAdapter serverAdapter) throws RemoteException;

	public abstract String deleteServerAdapter(ServerAdapter serverAdapter) throws Exception, RemoteException;

	public abstract String updateServerAdapter(ServerAdapter serverAdapter) throws Exception, RemoteException;

	public abstract Collection getServerAdapterInformation(ServerAdapter serverAdapter) throws Exception, RemoteException;

	/**
	 * Takes the sub unit rather than the adapter, so the link is described from the sub unit side.
	 */
	public abstract String linkServerAdapterToSubUnit(SubUnit subUnit) throws Exception, RemoteException;

	public abstract Collection getAllLinkedAdaptersAndSubUnits() throws Exception, RemoteException;

	public abstract String deleteServerAdapterLinkToSubUnit(SubUnit subUnit) throws Exception, RemoteException;

	public abstract String createClientAdapter(ClientAdapter clientAdapter) throws RemoteException;

	public abstract String deleteClientAdapter(ClientAdapter clientAdapter) throws Exception, RemoteException;

	public abstract String updateClientAdapter(ClientAdapter clientAdapter) throws Exception, RemoteException;

	public abstract Collection getClientAdapterInformation(ClientAdapter clientAdapter) throws Exception, RemoteException;

	public abstract String linkClientAdapterToSubUnit(ClientAdapter clientAdapter) throws Exception, RemoteException;

	/**
	 * Filters by the numeric sub unit id instead of by an object, unlike the other queries.
	 */
	public abstract Collection getLinkedClientAdaptersAndSubUnits(int subUnitId) throws Exception, RemoteException;

	public abstract String deleteClientAdapterLinkToSubUnit(ClientAdapter clientAdapter) throws Exception, RemoteException;

	/**
	 * The verbose flag is passed through as given; the result describes sub unit directories.
	 */
	public abstract IIFFileDescriptor checkForSubUnitDirectories(boolean verbose) throws RemoteException;

}
