/*
 * Receives JMS object messages that ask for uploaded model files to be saved, and handles those
 * whose "typeRequest" property equals "uploadFiles" in any letter case. For such a message it
 * looks up the upload facade home through JNDI and asks the facade to save the message's file list
 * into the directory named by "directoryName". It then has the facade send the result, passing
 * queue and connection factory names read from message resources and the incoming message's JMS
 * ID. Both local homes are cached in fields after the first successful lookup and reused for later
 * messages on the same instance. Exceptions raised while handling are caught, printed and logged
 * as errors rather than propagated.
 */
package com.ibm.frameworks.industrial.model;

import com.ibm.exception.CommandException;
import com.ibm.exception.CommandExtendException;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.model.adapter.LoggerFacadeLocal;
import com.ibm.frameworks.industrial.model.adapter.LoggerFacadeLocalHome;
import com.ibm.frameworks.industrial.model.file.ModelFileUploadListVO;
import com.ibm.frameworks.industrial.solmgr.SMLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * ModelFileUploadListenerBean is an Message Driven Bean
 * This EJB listens for the ModelFile Upload "Work Message" for processing
 */
public class ModelFileUploadListenerBean implements MessageDrivenBean,
        MessageListener {
    private static final long serialVersionUID = 2833980776090715359L;



    /**
     * The container's context is stored by setMessageDrivenContext; in this class it is only read
     * back by the getter.
     */
    private MessageDrivenContext fMessageDrivenCtx = null;

	/**
	 * Set once in the constructor and passed as the source class to the logger facade and to
	 * SMLogger.isDebugEnabled.
	 */
	private Class thisClass = null;

	/**
	 * Null until the first successful lookup in getLoggerFacadeHome; a failed lookup leaves it
	 * null, so the next log call tries again.
	 */
	private LoggerFacadeLocalHome loggerHome = null;

    /**
     * Null until getModelUploadFacadeHome succeeds; after a failed lookup the next message
     * retries.
     */
    private ModelFileUploadFacadeLocalHome modelFacadeHome = null;

	public ModelFileUploadListenerBean ()
	{
		thisClass = ModelFileUploadListenerBean.class;
	}

	public MessageDrivenContext getMessageDrivenContext()
	{
		return fMessageDrivenCtx;
	}

	public void setMessageDrivenContext (MessageDrivenContext ctx)
	{
		fMessageDrivenCtx = ctx;
	}

	public void ejbCreate()
	{

	}

	public void ejbRemove()
	{

	}

	/**
	 * A null result from the server-side resources is replaced by the fixed default, so
	 * sendJMSResults still receives a factory name.
	 */
	private String getQCFName() throws CommandException
    {
        String qcfName = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "qcfName", null);
        qcfName = (qcfName == null) ? "jms/IIFQCF" : qcfName;
        return qcfName;
    }

    /**
     * Unlike the factory name, the queue names have no default, so a null from the resources
     * reaches sendJMSResults unchanged.
     */
    private String getQInName() throws CommandException
    {
        return MessageHelper.getFormattedMessage(MessageHelper.solStudio, "pnidQIn",null);
    }

    private String getQOutName() throws CommandException
    {
        return MessageHelper.getFormattedMessage(MessageHelper.solStudio, "pnidQOut",null);
    }

    /**
     * A NamingException is printed and wrapped in a CommandExtendException with code CDIIC103 and
     * the JNDI name as the message argument, which onMessage's catch then logs.
     */
    private ModelFileUploadFacadeLocalHome getModelUploadFacadeHome() throws CommandException
    {
        if (this.modelFacadeHome == null) {
            try {
                String jndiName = "java:comp/env/ejb/ModelFileUploadFacade";
                InitialContext initContext = new InitialContext();
                this.modelFacadeHome = (ModelFileUploadFacadeLocalHome)initContext.lookup(jndiName);
            } catch (NamingException ne) {
                System.out.println("Naming exception getting ModelFileUploadFacadeLocalHome." + ne.toString());
                String errorMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC103", new String[] { "java:comp/env/ejb/ModelFileUploadFacade" });
                throw new CommandExtendException(ne.getMessage(), "CDIIC103", errorMessage, ne);
            }
        }
        return this.modelFacadeHome;
    }

    private LoggerFacadeLocalHome getLoggerFacadeHome() throws CommandException
	{
	    if (loggerHome == null) {
			try {
				String jndiName = "java:comp/env/ejb/LoggerFacade";
				InitialContext initContext = new InitialContext();
				loggerHome = (LoggerFacadeLocalHome) initContext.lookup(jndiName);
			} catch (NamingException ne) {
				System.out.println("Naming exception getting LoggerFacadeHome."+ne.toString());
				String errorMessage = MessageHelper.getFormattedMessage(
						MessageHelper.serverSideFacade, "CDIIC103",
						new String[] { "java:comp/env/ejb/LoggerFacade" });
				throw new CommandExtendException(ne.getMessage(), "CDIIC103",errorMessage, ne);
			}
		}
		return loggerHome;
	}


	/**
	 * Creates a logger facade on every call; any failure, including the home lookup, is only
	 * printed, so logging cannot break message handling.
	 */
	private void log(String aMethodName, String aDescription,
			Map<String, Serializable> variables)
	{
		try {
			LoggerFacadeLocalHome home = getLoggerFacadeHome();
			LoggerFacadeLocal lf = home.create();
			lf.logDebug(thisClass, "n/a", aMethodName,
					aDescription, null, variables);
		} catch (Exception e) {
			System.out.println("Failed to log: " + aDescription + " Method:"+ aMethodName);
		}

	}

	/**
	 * Works like log but at error level and passes the throwable through to the facade.
	 */
	private void logError(String aMethodName, String aDescription,
			Throwable aThrowable, Map<String, Serializable> variables)
	{
		try {
			LoggerFacadeLocalHome home = getLoggerFacadeHome();
			LoggerFacadeLocal lf = home.create();
			lf.logError(thisClass, "n/a", aMethodName,
					aDescription, aThrowable, variables);
		} catch (Exception e) {
			System.out.println("Failed to log: " + aDescription + " Method:"+ aMethodName + " Threw:"+aThrowable.toString());
		}
	}


	public void onMessage(Message msg)
	{
		String methodName = "ModelFileUploadListenerBean==>onMessage(javax.jms.Message msg)";
		try
		{
			// A null message fails the instanceof test, so null and non-object messages are
			// ignored without any log entry.
			if (msg != null && msg instanceof ObjectMessage)
			{
				ObjectMessage omsg = (ObjectMessage) msg;
				String typeRequest = omsg.getStringProperty("typeRequest");
				String directoryName = omsg.getStringProperty("directoryName");

				// Any typeRequest other than "uploadFiles", or none, is accepted and dropped without
				// an error.
				if ("uploadFiles".equalsIgnoreCase(typeRequest))
	            {
					ModelFileUploadFacadeLocalHome facadeHome = getModelUploadFacadeHome();
					ModelFileUploadFacadeLocal facade = facadeHome.create();
					// A payload of any other type throws ClassCastException, which the catch below
					// logs.
					ModelFileUploadListVO fileList = (ModelFileUploadListVO)omsg.getObject();

					// The result is sent only after the save returns; if saving throws, no result
					// message goes out.
					String uploadResult = facade.saveUploadedFilesToDirectory(directoryName, fileList);
					System.out.println("msg.getJMSMessageID()= "+msg.getJMSMessageID());
					facade.sendJMSResults(uploadResult, getQInName(), getQOutName(), msg.getJMSMessageID(),getQCFName());

	            }
			}
		}
		catch (Exception e)
		{
			System.out.println("onMessage exception"+e.getLocalizedMessage());
			System.out.println(e.toString());
			e.printStackTrace(System.out);
	    	// The error entry carries an empty variables map.
	    	HashMap<String, Serializable> variables = new HashMap<String, Serializable>();
			String logMessage = MessageHelper.getFormattedMessage(
					MessageHelper.serverSideFacade, "CDIIC102", null);
			logError(methodName, logMessage, e, variables);
		}

		// Runs after every message, whether it was processed, ignored or failed.
		if (SMLogger.isDebugEnabled(thisClass))
		{
			String logMessage = MessageHelper.getFormattedMessage(
					MessageHelper.serverSideFacade, "CDIIC101", null);
			log(methodName, logMessage, null);
		}

	}
}
