package com.ibm.frameworks.industrial.model.adapter;

import java.io.Serializable;

/**
 * A client adapter: a row of MM.CLIENTADAPTERS. Where it is linked to a sub unit, that sub unit
 * is the linked one.
 */
public class ClientAdapter implements Serializable {

	static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String endpoint;
	/**
	 * This is null while the adapter is not linked to a sub unit.
	 */
	private SubUnit linkedSU;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEndpoint() {
		return endpoint;
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public SubUnit getLinkedSU() {
		return linkedSU;
	}

	public void setLinkedSU(SubUnit linkedSU) {
		this.linkedSU = linkedSU;
	}

	/**
	 * The linked sub unit prints in full, including its owning profile ids.
	 */
	public String toString() {
		return "ClientAdapter[id=" + id + ", name=" + name + ", endpoint=" + endpoint + ", linkedSU=" + linkedSU + "]";
	}
}
