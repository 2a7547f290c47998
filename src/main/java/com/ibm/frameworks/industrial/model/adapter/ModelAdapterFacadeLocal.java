/*
 * Declares the local interface for callers in the same container, with the same operations as
 * ModelAdapterFacade but no RemoteException. Under EJB local semantics, arguments and results are
 * passed by reference rather than as serialized copies.
 */
package com.ibm.frameworks.industrial.model.adapter;

import com.ibm.frameworks.industrial.model.directory.IIFFileDescriptor;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

public interface ModelAdapterFacadeLocal extends EJBLocalObject {

	/**
	 * As on the remote side, create calls declare no checked exception, while delete, update,
	 * query and link calls declare Exception.
	 */
	public String createSubUnit(SubUnit subUnit);

	public String deleteSubUnit(SubUnit subUnit) throws Exception;

	public String updateSubUnit(SubUnit subUnit) throws Exception;

	public Collection getSubUnitInformation(SubUnit subUnit) throws Exception;

	public String createServerAdapter(ServerAdapter serverAdapter);

	public String deleteServerAdapter(ServerAdapter serverAdapter) throws Exception;

	public String updateServerAdapter(ServerAdapter serverAdapter) throws Exception;

	public Collection getServerAdapterInformation(ServerAdapter serverAdapter) throws Exception;

	/**
	 * The server link takes a SubUnit, whereas the client link takes a ClientAdapter.
	 */
	public String linkServerAdapterToSubUnit(SubUnit subUnit) throws Exception;

	public Collection getAllLinkedAdaptersAndSubUnits() throws Exception;

	public String deleteServerAdapterLinkToSubUnit(SubUnit subUnit) throws Exception;

	public String createClientAdapter(ClientAdapter clientAdapter);

	public String deleteClientAdapter(ClientAdapter clientAdapter) throws Exception;

	public String updateClientAdapter(ClientAdapter clientAdapter) throws Exception;

	public Collection getClientAdapterInformation(ClientAdapter clientAdapter) throws Exception;

	public String linkClientAdapterToSubUnit(ClientAdapter clientAdapter) throws Exception;

	public Collection getLinkedClientAdaptersAndSubUnits(int subUnitId) throws Exception;

	public String deleteClientAdapterLinkToSubUnit(ClientAdapter clientAdapter) throws Exception;

	/**
	 * Declares no checked exception, while the remote version declares RemoteException.
	 */
	public IIFFileDescriptor checkForSubUnitDirectories(boolean readDirectoriesOnly);

}
