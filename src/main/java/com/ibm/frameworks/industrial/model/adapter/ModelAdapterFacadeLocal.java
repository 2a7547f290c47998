package com.ibm.frameworks.industrial.model.adapter;

import com.ibm.frameworks.industrial.model.directory.IIFFileDescriptor;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the same bean; same operations without RemoteException, so objects pass by
 * reference within the container.
 */
public abstract interface ModelAdapterFacadeLocal extends EJBLocalObject {

	/**
	 * Create methods declare no checked exception, unlike delete, update and queries.
	 */
	public abstract String createSubUnit(SubUnit subUnit);

	public abstract String deleteSubUnit(SubUnit subUnit) throws Exception;

	public abstract String updateSubUnit(SubUnit subUnit) throws Exception;

	public abstract Collection getSubUnitInformation(SubUnit subUnit) throws Exception;

	public abstract String createServerAdapter(ServerAdapter serverAdapter);

	public abstract String deleteServerAdapter(ServerAdapter serverAdapter) throws Exception;

	public abstract String updateServerAdapter(ServerAdapter serverAdapter) throws Exception;

	public abstract Collection getServerAdapterInformation(ServerAdapter serverAdapter) throws Exception;

	public abstract String linkServerAdapterToSubUnit(SubUnit subUnit) throws Exception;

	public abstract Collection getAllLinkedAdaptersAndSubUnits() throws Exception;

	public abstract String deleteServerAdapterLinkToSubUnit(SubUnit subUnit) throws Exception;

	public abstract String createClientAdapter(ClientAdapter clientAdapter);

	public abstract String deleteClientAdapter(ClientAdapter clientAdapter) throws Exception;

	public abstract String updateClientAdapter(ClientAdapter clientAdapter) throws Exception;

	public abstract Collection getClientAdapterInformation(ClientAdapter clientAdapter) throws Exception;

	public abstract String linkClientAdapterToSubUnit(ClientAdapter clientAdapter) throws Exception;

	public abstract Collection getLinkedClientAdaptersAndSubUnits(int subUnitId) throws Exception;

	public abstract String deleteClientAdapterLinkToSubUnit(ClientAdapter clientAdapter) throws Exception;

	/**
	 * Declares no checked exception, matching the remote version apart from RemoteException.
	 */
	public abstract IIFFileDescriptor checkForSubUnitDirectories(boolean verbose);

}
