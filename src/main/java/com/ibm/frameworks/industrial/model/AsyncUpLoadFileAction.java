/*
 * Runs as a WebSphere asynchronous-beans Work unit: the constructor stores a file list and a
 * directory name, and run() passes both to ModelUploadFileHelper.writeFilesToDirectory. Any
 * exception is caught and printed to standard output, so no failure reaches the code that started
 * the work.
 */
package com.ibm.frameworks.industrial.model;

import com.ibm.frameworks.industrial.model.file.ModelFileUploadListVO;
import com.ibm.websphere.asynchbeans.Work;

public class AsyncUpLoadFileAction implements Work {
	private ModelFileUploadListVO fileList;
	private String dirName;

	/**
	 * The fields stay null until both setters are called, and run() then passes those nulls on to
	 * the helper.
	 */
	public AsyncUpLoadFileAction() {
	}

	public AsyncUpLoadFileAction(ModelFileUploadListVO fileList, String idirName) {
		setFileList(fileList);
		setDirName(idirName);
	}

	public void release() {
	}

	public void run() {
		//Now actually do the work
		try {
			ModelUploadFileHelper upLoadHelper = new ModelUploadFileHelper();
			upLoadHelper.writeFilesToDirectory(
				this.getDirName(),
				this.getFileList());
		} catch (Exception e1) {
			// Nothing is rethrown, so saveUploadedFilesToDirectory has already returned and
			// reports only that the work was started.
			System.out.println(
				"Exception occurred in async model file upload request: "
					+ e1.toString());
		}
	}

	public ModelFileUploadListVO getFileList() {
		return fileList;
	}

	public void setFileList(ModelFileUploadListVO fileList) {
		this.fileList = fileList;
	}

	public String getDirName() {
		return dirName;
	}

	public void setDirName(String dirName) {
		this.dirName = dirName;
	}

}
