package com.ibm.frameworks.industrial.model.adapter;

import java.io.Serializable;

/**
 * A sub unit: a row of MM.SUBUNIT, whose sub directory lies below the input directory. Where it is
 * linked to a server adapter, the owning profile names that link.
 */
public class SubUnit implements Serializable, Cloneable {

	static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String subDirectory;
	private String attachPoint;
	private String lastImported;
	private String conversionEndPoint;
	private Integer incrementalFiles;
	/**
	 * Both values are kept as Integers, as main sets them, for example 1 and 0.
	 */
	private Integer bypassApproval;
	/**
	 * This is null when the sub unit is not linked to a server adapter.
	 */
	private AdapterProfile owningProfile;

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

	public String getSubDirectory() {
		return subDirectory;
	}

	public void setSubDirectory(String subDirectory) {
		this.subDirectory = subDirectory;
	}

	public String getAttachPoint() {
		return attachPoint;
	}

	public void setAttachPoint(String attachPoint) {
		this.attachPoint = attachPoint;
	}

	public String getLastImported() {
		return lastImported;
	}

	public void setLastImported(String lastImported) {
		this.lastImported = lastImported;
	}

	public String getConversionEndPoint() {
		return conversionEndPoint;
	}

	public void setConversionEndPoint(String conversionEndPoint) {
		this.conversionEndPoint = conversionEndPoint;
	}

	public Integer getIncrementalFiles() {
		return incrementalFiles;
	}

	public void setIncrementalFiles(Integer incrementalFiles) {
		this.incrementalFiles = incrementalFiles;
	}

	public Integer getBypassApproval() {
		return bypassApproval;
	}

	public void setBypassApproval(Integer bypassApproval) {
		this.bypassApproval = bypassApproval;
	}

	public AdapterProfile getOwningProfile() {
		return owningProfile;
	}

	public void setOwningProfile(AdapterProfile owningProfile) {
		this.owningProfile = owningProfile;
	}

	/**
	 * A copy of this sub unit that shares its owning profile.
	 */
	public SubUnit makeClone() {
		try {
			// The copy is shallow. The strings and Integers are immutable, and only the profile is
			// shared. The class is Cloneable, so the catch cannot run.
			return (SubUnit) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The owning profile is named by its ids only, since the profile lists its sub units.
	 */
	public String toString() {
		return "SubUnit[id=" + id + ", name=" + name + ", subDirectory=" + subDirectory + ", attachPoint="
				+ attachPoint + ", lastImported=" + lastImported + ", conversionEndPoint=" + conversionEndPoint
				+ ", incrementalFiles=" + incrementalFiles + ", bypassApproval=" + bypassApproval
				+ (owningProfile == null ? "" : ", owningProfileId=" + owningProfile.getId()
						+ ", owningAdapterId=" + owningProfile.getAdapterID())
				+ "]";
	}
}
