/*
 * Declares the remote EJB component interface for managing sub units, server adapters and client
 * adapters, and the links between adapters and sub units. Clients get an instance from
 * ModelAdapterFacadeHome.create(), and any call can fail with RemoteException, as EJB remote calls
 * require. Each kind of entity has create, delete and update calls returning a String, plus an
 * information query returning a Collection.
 */
package com.ibm.frameworks.industrial.model.adapter;

import com.ibm.frameworks.industrial.model.directory.IIFFileDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

public interface ModelAdapterFacade extends EJBObject {

	/**
	 * Create calls declare only RemoteException, so callers have no checked application exception
	 * to handle here, unlike the delete, update, query and link calls, which declare Exception.
	 */
	public String createSubUnit(SubUnit subUnit) throws RemoteException;

	public String deleteSubUnit(SubUnit subUnit) throws Exception, RemoteException;

	public String updateSubUnit(SubUnit subUnit) throws Exception, RemoteException;

	public Collection getSubUnitInformation(SubUnit subUnit) throws Exception, RemoteException;

	public String createServerAdapter(ServerAdapter serverAdapter) throws RemoteException;

	public String deleteServerAdapter(ServerAdapter serverAdapter) throws Exception, RemoteException;

	public String updateServerAdapter(ServerAdapter serverAdapter) throws Exception, RemoteException;

	public Collection getServerAdapterInformation(ServerAdapter serverAdapter) throws Exception, RemoteException;

	/**
	 * A server adapter link is given through the SubUnit argument, while a client adapter link is
	 * given through the ClientAdapter argument.
	 */
	public String linkServerAdapterToSubUnit(SubUnit subUnit) throws Exception, RemoteException;

	/**
	 * Takes no filter argument, unlike the client link query, which is narrowed to one sub unit
	 * id.
	 */
	public Collection getAllLinkedAdaptersAndSubUnits() throws Exception, RemoteException;

	public String deleteServerAdapterLinkToSubUnit(SubUnit subUnit) throws Exception, RemoteException;

	public String createClientAdapter(ClientAdapter clientAdapter) throws RemoteException;

	public String deleteClientAdapter(ClientAdapter clientAdapter) throws Exception, RemoteException;

	public String updateClientAdapter(ClientAdapter clientAdapter) throws Exception, RemoteException;

	public Collection getClientAdapterInformation(ClientAdapter clientAdapter) throws Exception, RemoteException;

	public String linkClientAdapterToSubUnit(ClientAdapter clientAdapter) throws Exception, RemoteException;

	public Collection getLinkedClientAdaptersAndSubUnits(int subUnitId) throws Exception, RemoteException;

	public String deleteClientAdapterLinkToSubUnit(ClientAdapter clientAdapter) throws Exception, RemoteException;

	/**
	 * With readDirectoriesOnly set, files are left out; the result describes sub unit directories.
	 */
	public IIFFileDescriptor checkForSubUnitDirectories(boolean readDirectoriesOnly) throws RemoteException;

}
