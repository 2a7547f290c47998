/*
 * Holds one profile as a serializable value object. Its sub unit list starts empty rather than
 * null, so addSubUnit works right away.
 */
package com.ibm.frameworks.industrial.model.adapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A profile of a server adapter: a row of MM.SERVERADAPTERPROFILES, with the sub units linked to
 * it.
 */
public class AdapterProfile implements Serializable {

	static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private Integer adapterID;
	private boolean defaultProfile;
	/**
	 * getSubUnits returns this live list, so whatever a caller changes in it changes this profile.
	 */
	private ArrayList<SubUnit> subUnits = new ArrayList<SubUnit>();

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

	public Integer getAdapterID() {
		return adapterID;
	}

	public void setAdapterID(Integer adapterID) {
		this.adapterID = adapterID;
	}

	public boolean isDefaultProfile() {
		return defaultProfile;
	}

	public void setDefaultProfile(boolean defaultProfile) {
		this.defaultProfile = defaultProfile;
	}

	public ArrayList<SubUnit> getSubUnits() {
		return subUnits;
	}

	public void addSubUnit(SubUnit subUnit) {
		subUnits.add(subUnit);
	}

	/**
	 * Each sub unit is printed in full, but SubUnit.toString names its owning profile only by ids.
	 * Because of that, a profile and its sub units do not print each other endlessly.
	 */
	public String toString() {
		return "AdapterProfile[id=" + id + ", name=" + name + ", adapterID=" + adapterID + ", defaultProfile="
				+ defaultProfile + ", subUnits=" + subUnits + "]";
	}
}
