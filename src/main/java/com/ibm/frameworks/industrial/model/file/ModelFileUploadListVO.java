/*
 * Serializable holder for one upload's file list; files stays null until setFiles runs, so
 * getFiles may return null.
 */
package com.ibm.frameworks.industrial.model.file;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The files of one upload.
 */
public class ModelFileUploadListVO implements Serializable {

	static final long serialVersionUID = 1L;

	private ArrayList<ModelFileUploadVO> files;

	public ArrayList<ModelFileUploadVO> getFiles() {
		return files;
	}

	public void setFiles(ArrayList<ModelFileUploadVO> files) {
		this.files = files;
	}
}
