package com.ibm.frameworks.industrial.model;

import com.ibm.exception.CommandException;
import com.ibm.exception.CommandExtendException;
import com.ibm.frameworks.industrial.jms.JmsService;
import com.ibm.frameworks.industrial.jms.JmsServiceHome;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsResult;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsServiceIOVO;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.model.adapter.LoggerFacadeLocal;
import com.ibm.frameworks.industrial.model.adapter.LoggerFacadeLocalHome;
import com.ibm.frameworks.industrial.model.file.ModelFileUploadListVO;
import com.ibm.frameworks.industrial.solmgr.SMLogger;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.Message;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Session bean that saves uploaded model files asynchronously and sends
 * results over JMS.
 */

public class ModelFileUploadFacadeBean implements SessionBean {

	/**
	 * Fixed serialization id kept stable across builds.
	 */
	static final long serialVersionUID = 3206093459760846163L;

    // 	 A Session context maintained by the bean to pass the state of the
	// transaction environment between the bean object and its container for
	// the specific bean	
	private SessionContext mySessionCtx;
	private Class thisClass = ModelFileUploadFacadeBean.class;
	// Allow caller to use to log
	private LoggerFacadeLocalHome loggerHome = null;
	
	/**
	 * Homes and the WorkManager are looked up once per bean instance and cached in these fields; a
	 * null means not yet found.
	 */
	private JmsServiceHome serviceHome = null;
	private WorkManager workManager = null;

	/**
	 * Accessor for the session context
	 * 	 
	 *         javax.ejb.SessionContext
	 */
	public SessionContext getSessionContext() {
		return mySessionCtx;
	}
	/**
	 * Sets the context for the session bean.
	 * 
	 * @param ctx SessionContext
	 */
	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	/**
	 * Simple constructor of ModelFileUploadFacadeBean instances.
	 */
	public ModelFileUploadFacadeBean() {
		super();
	}
	
	/**
	 * The container calls ejbCreate() after instantiation of this bean, and properties have been set. These are set during 
	 * the create method of the home interface. 
	 */
	public void ejbCreate() throws CreateException {
		//stubbed EJB callback methods
	}

	/**
	 * The container add/retrieves this bean from the pool, and calls ejbActivate()
	 */
	public void ejbActivate() {}

	/**
	 * The container calls ejbPassivate() just before returning this bean to the pool
	 */
	public void ejbPassivate() {}

	/**
	 * Called by the container when the bean is removed.
	 */
	public void ejbRemove() {}

	/**
	* Get a LoggerFacade home interface
	* @throws CommandException
	*/
	private LoggerFacadeLocalHome getLoggerFacadeHome() throws CommandException {
	// The lookup runs only while the cache is empty; a failed lookup leaves it null, so the next
	// call retries.
	if (loggerHome == null) {
		try {
			InitialContext initContext = new InitialContext();
			loggerHome =
				(LoggerFacadeLocalHome) initContext.lookup(
					"java:comp/env/ejb/LoggerFacade");
		} catch (NamingException ne) {	// Caught aboved referenced to the error resource
			System.out.println("Naming exception getting LoggerFacadeHome." + ne.toString());
			String errorMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC103", new String[]{"java:comp/env/ejb/LoggerFacade"});
			// A naming failure is turned into a CommandExtendException with message key CDIIC103
			// naming the JNDI entry that failed.
			throw new CommandExtendException(ne.getMessage(), "CDIIC103", errorMessage, ne);
		}
	}
	return loggerHome;
	}
	
	/**
	 * log debug message
	 * @param aMethodName
	 * @param aDescription
	 * @param variables
	 */
	private void log(
			String aMethodName,
			String aDescription,
			Map<String, Serializable> variables) {
			// Logging never throws to the caller; if the logger cannot be reached, the message
			// goes to standard out instead.
			try {
				LoggerFacadeLocalHome home = getLoggerFacadeHome();
				LoggerFacadeLocal lf = home.create();
				lf.logDebug(
					thisClass,
					"n/a",
					aMethodName,
					aDescription,
					null,
					variables);
			} catch (Exception e1) {
				System.out.println(
					"Failed to log: "
						+ aDescription
						+ " Method:"
						+ aMethodName);
			}
		}
	
	/**
	 * log error message
	 * @param aMethodName
     * @param aDescription
     * @param aThrowable
     * @param variables
	 */
	private void logError(
			String aMethodName,
			String aDescription,
			Throwable aThrowable,
			Map<String, Serializable> variables) {
			try {
				LoggerFacadeLocalHome home = getLoggerFacadeHome();
				LoggerFacadeLocal lf = home.create();
				lf.logError(
					thisClass,
					"n/a",
					aMethodName,
					aDescription,
					aThrowable,
					variables);
	
			} catch (Exception e1) {
				// aThrowable must not be null here, or building this fallback message fails.
				System.out.println(
					"Failed to log: "
						+ aDescription
						+ " Method:"
						+ aMethodName
						+ " Threw:"
						+ aThrowable.toString());
			}
		}
	/**
	 * get work manager
	 * @return
	 * @throws CommandException
	 */
	private WorkManager getWorkManager() throws CommandException {
		if (workManager == null) {
			try {
				InitialContext initContext = new InitialContext();
				workManager = (WorkManager) initContext.lookup("java:comp/env/wm/workManager");
			} catch (NamingException ne) {	// Caught aboved referenced to the error resource
				System.out.println("Naming exception getting WorkManager." + ne.toString());
				String errorMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC103", new String[]{"java:comp/env/wm/workManager"});
				throw new CommandExtendException(ne.getMessage(), "CDIIC103", errorMessage, ne);
			}
		}
		return workManager;
	}
	/**
	* Get a JmsService home interface
	* @throws CommandException
	*/
	private JmsServiceHome getJmsServiceHome() throws CommandException {
	if (serviceHome == null) {
		try {
			InitialContext initContext = new InitialContext();
			Object obj = initContext.lookup("java:comp/env/ejb/JmsService");
			serviceHome =(JmsServiceHome) PortableRemoteObject.narrow(obj,JmsServiceHome.class);
		} catch (Exception ne) {	// Caught aboved referenced to the error resource
			System.out.println("Naming exception getting JmsServiceHome." + ne.toString());
			String errorMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC103", new String[]{"java:comp/env/ejb/JmsService"});
			throw new CommandExtendException(ne.getMessage(), "CDIIC103", errorMessage, ne);
		}
	}
	return serviceHome;
	}
	/**
	 * Sends data point-to-point with priority 4, adding the correlation id only when one is given;
	 * returns the result text, or "null" when there is none.
	 */
	public String sendJMSResults(Serializable data, String requestQueueJndiName,
	        String replyQueueJndiName, String correlid, String qcfName)
	        throws CommandException {
	    ArrayList<JmsServiceIOVO> list = new ArrayList<JmsServiceIOVO>();
	    JmsResult result = null;
	    try {
	      JmsServiceHome jmsHome = getJmsServiceHome();
	      JmsService jmsService = jmsHome.create();

	      JmsServiceIOVO vo = new JmsServiceIOVO();
	      vo.setName("jmspriority");
	      vo.setValue(Integer.toString(Message.DEFAULT_PRIORITY));
	      list.add(vo);

	      if (correlid != null) {
	        vo = new JmsServiceIOVO();
	        vo.setName("jmscorrelationid");
	        vo.setValue(correlid);
	        list.add(vo);
	        System.out.println("jmscorrelationid= " + correlid);
	      }

	      // Reply queue comes before request queue in this call, the reverse of this method's
	      // parameter order.
	      result = jmsService.p2pObjectDatagram(qcfName, replyQueueJndiName,
	          requestQueueJndiName, data, list);
	    } catch (Exception e1) {
	      // Every failure is rethrown as CommandException carrying only the localized message, so
	      // the original stack is lost.
	      throw new CommandException(e1.getLocalizedMessage());
	    }

	    return ((result == null) ? "null" : result.toString());
	  }
	
	/**
	 * main run method to start up threaded upload
	 * @param directoryName
	 * @param fileList
	 * @return
	 */
	public String saveUploadedFilesToDirectory(String directoryName,ModelFileUploadListVO fileList) {
		// Starts the upload in the background and returns at once; "Successful" means the work was
		// submitted, not that the files were written.
		String methodName =
			"saveUploadedFilesToDirectory(String directoryName,ModelFileUploadListVO fileList)";
		String rslt = "Successful";

		if (SMLogger.isDebugEnabled(thisClass)) {
			HashMap variables = new HashMap();
			variables.put("RequestType:","saveUploadedFilesToDirectory");
			// A null list or null file collection is logged with no file names; each name is
			// logged under fileName0:, fileName1:, and so on.
			if( (fileList != null) && (fileList.getFiles() != null)){
				for(int i=0; i< fileList.getFiles().size();i++)
				    variables.put("fileName"+Integer.toString(i)+": ",fileList.getFiles().get(i).getFileName());
			}
			String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
			log(methodName, logMessage, variables); 
		}// end if Debug
		

		try {
			// Do the work, send success
			WorkManager wm = getWorkManager();
			AsyncUpLoadFileAction w = new AsyncUpLoadFileAction(fileList, directoryName);
			// The write then runs in AsyncUpLoadFileAction, whose errors are only printed, so they
			// never change this return value.
			wm.startWork(w);


		} catch (Exception e1) {
			// On failure the returned text holds the exception rather than "Successful", and the
			// error is also logged with key CDIIC102.
			rslt =
				"ModelFileUploadFacadeBean==>saveUploadedFilesToDirectory Exception: "
					+ e1.toString();
			System.out.println(rslt);
			e1.printStackTrace(System.out);
			HashMap variables = new HashMap();
			String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
			logError(methodName, logMessage, e1, variables); 
			
		}

		return rslt;
	}
	
	
}
