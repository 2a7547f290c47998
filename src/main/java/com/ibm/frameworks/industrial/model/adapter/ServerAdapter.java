/*
 * Holds one server adapter and its profiles as a serializable value object.
 */
package com.ibm.frameworks.industrial.model.adapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A server adapter: a row of MM.SERVERADAPTERS, with its profiles.
 */
public class ServerAdapter implements Serializable {

	static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String endpoint;
	private String type;
	/**
	 * Unlike AdapterProfile's sub unit list, this list starts null. getProfiles hands out the list
	 * itself, so edits made through it change this adapter.
	 */
	private ArrayList<AdapterProfile> profiles;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList<AdapterProfile> getProfiles() {
		return profiles;
	}

	public void setProfiles(ArrayList<AdapterProfile> profiles) {
		this.profiles = profiles;
	}

	/**
	 * The profiles print in full, including their sub units, and a list never set prints as
	 * "null".
	 */
	public String toString() {
		return "ServerAdapter[id=" + id + ", name=" + name + ", endpoint=" + endpoint + ", type=" + type
				+ ", profiles=" + profiles + "]";
	}
}
