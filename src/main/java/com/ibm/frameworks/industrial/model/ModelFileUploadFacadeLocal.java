package com.ibm.frameworks.industrial.model;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.model.file.ModelFileUploadListVO;

import java.io.Serializable;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the model file upload facade.
 */

public interface ModelFileUploadFacadeLocal extends EJBLocalObject {

	/**
	 * send the result data between the sender and replier
	 */
	public String sendJMSResults(Serializable data, String requestQueueJndiName,
	        String replyQueueJndiName, String correlid, String qcfName)
	        throws CommandException;
	
 
	
	/**
	 * Run method to start up threaded upload
	 * @param directoryName
	 * @param fileList
	 * @return
	 */
	public String saveUploadedFilesToDirectory(String directoryName,ModelFileUploadListVO fileList);


}
