package com.ibm.frameworks.industrial.model.directory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A file or folder of the input directory tree; a folder with contents holds them as children.
 */
public class IIFFileDescriptor implements Serializable {

	/**
	 * Serialized; a change to the fields that breaks the stream needs a new value here.
	 */
	static final long serialVersionUID = 1L;

	private String name;
	private boolean folder;
	/**
	 * Null when there are none, and toString then prints no list.
	 */
	private ArrayList<IIFFileDescriptor> children;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isFolder() {
		return folder;
	}

	public void setFolder(boolean folder) {
		this.folder = folder;
	}

	public ArrayList<IIFFileDescriptor> getChildren() {
		return children;
	}

	public void setChildren(ArrayList<IIFFileDescriptor> children) {
		this.children = children;
	}

	/**
	 * The name, with a folder's children after it.
	 */
	public String toString() {
		// A folder "tree" holding a file "a.txt" with null children prints "tree/[a.txt]".
		return name + (folder ? "/" : "") + (children == null ? "" : children.toString());
	}
}
