/*
 * Serializable value pairing a file name with its bytes; both accessors pass the array reference
 * through unchanged, so later changes to that array show through the object.
 */
package com.ibm.frameworks.industrial.model.file;

import java.io.Serializable;

/**
 * One uploaded file: its name and its bytes.
 */
public class ModelFileUploadVO implements Serializable {

	static final long serialVersionUID = 1L;

	private String fileName;
	private byte[] fileData;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public byte[] getFileData() {
		return fileData;
	}

	public void setFileData(byte[] fileData) {
		this.fileData = fileData;
	}
}
