/*
 * Session bean facade that keeps Sub Units, Server Adapters with their profiles, Client Adapters
 * and the link rows between them in a JDBC database, and keeps a folder per Sub Unit under an
 * input directory whose file URL is bound in JNDI. Each database operation has the same shape:
 * optional debug logging, a connection from getDbConnection, one or more DAO commands run on that
 * connection, and a finally block that hands the connection to closeConnection. Entity create,
 * update and delete methods report failure as a returned message string and mark the container
 * transaction for rollback; the link methods only return the message; the read methods log and
 * return whatever result was assigned, usually null. The create methods reuse the read methods to
 * detect existing rows, and those reads open a second connection of their own.
 */
package com.ibm.frameworks.industrial.model.adapter;

import com.ibm.exception.CommandException;
import com.ibm.exception.CommandExtendException;
import com.ibm.exception.ServiceNotFoundException;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.model.adapter.dao.AdapterProfileCreateCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.AdapterProfileDeleteCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.AdapterProfileListCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.AdapterProfileUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.ClientAdapterCreateCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.ClientAdapterDeleteCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.ClientAdapterListCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.ClientAdapterUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.ServerAdapterCreateCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.ServerAdapterDeleteCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.ServerAdapterListCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.ServerAdapterUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.SubUnitCACreateCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.SubUnitCADeleteCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.SubUnitCAListCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.SubUnitCreateCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.SubUnitDeleteCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.SubUnitListCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.SubUnitSACreateCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.SubUnitSADeleteCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.SubUnitSAListCommand;
import com.ibm.frameworks.industrial.model.adapter.dao.SubUnitUpdateCommand;
import com.ibm.frameworks.industrial.model.directory.IIFFileDescriptor;
import com.ibm.frameworks.industrial.servicefactory.JndiServiceFactory;
import com.ibm.frameworks.industrial.solmgr.SMLogger;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * 
 * This class implements the Model Adapter Session Bean. It is responsible for the interaction between the
 * server side model adapter and the model manager database/directory of input files. 
 * It manages Sub Units, Server Adapters and Client Adapters in the database
 * and creates the Sub Unit subdirectories below the input directory.  
 * 
 * To access the database, we get a connection from the JNDI data source and run 
 * the DAO create, update, delete and list commands. 
 * 
 */
public class ModelAdapterFacadeBean implements SessionBean
{   
	static final long serialVersionUID = 3206093459760846163L;

	/**
	 * Context handed in by the container through setSessionContext; the business methods read the
	 * caller principal from it for debug logs and call setRollbackOnly on it after a failed write,
	 * so it must be set before any of them runs.
	 */
	private SessionContext mySessionCtx;
      
    /**
     * JNDI name of the data source that getDbConnection asks JndiServiceFactory for; it is package
     * visible, unlike urlJndi.
     */
    final static String dbJNDIName = "jdbc/MMDB";
    
    /**
     * JNDI name under which a java.net.URL for the Sub Unit input directory is bound;
     * getRootSubUnitDirectory looks it up again through getUrl on every directory operation, so no
     * directory location is cached in the bean.
     */
    private final static String urlJndi = "iif/mm/inputDir";
    
    /**
     * This is an indispensable part of an EJB that must be accessed from 
     * outside of the class or its sub classes
     */
    public SessionContext getSessionContext()
    {
        return mySessionCtx;
    }

    /**
     * This is an indispensable part of an EJB that must be accessed from 
     * outside of the class or its sub classes
     */
    public void setSessionContext(SessionContext ctx)
    {
        // The EJB container calls this before ejbCreate, so mySessionCtx is already non-null when
        // a business method runs.
        mySessionCtx = ctx;
    }

    /**
     * ejbCreate method is invoked when a client calls create on the Home interface.
     * 
     * @throws CreateException
     *          This exception is thrown when an error occurs creating this bean.
     */
    public void ejbCreate() throws CreateException {}
   
    /**
     * Every session bean must implement the javax.ejb.SessionBean interface.
     */
    public void ejbActivate() {}

    /**
     * Every session bean must implement the javax.ejb.SessionBean interface.
     */
    public void ejbPassivate() {}

    /**
     * Every session bean must implement the javax.ejb.SessionBean interface.
     */
    public void ejbRemove() {}
    
    /**
     * Logging related 
     */
    private Class thisClass = ModelAdapterFacadeBean.class;
	/**
	 * Cached local home of the logger facade, filled on first use by getLoggerFacadeHome and kept
	 * for the life of this bean instance; log and logError create a fresh facade from it on every
	 * call.
	 */
	private LoggerFacadeLocalHome loggerHome = null;
    
    /**
     * Get logger facade home interface
     * @return the cached logger facade home
     * @throws CommandException
     */
	private LoggerFacadeLocalHome getLoggerFacadeHome() throws CommandException
	{
		// JNDI is consulted only while the cache is empty; after one success every later call
		// returns the same home without a lookup.
		if (loggerHome == null)
		{
			try
			{
				InitialContext initContext = new InitialContext();
				// The java:comp/env prefix resolves through this bean's own component environment,
				// so the ejb/LoggerFacade reference has to be mapped for this bean or the lookup
				// fails.
				loggerHome = (LoggerFacadeLocalHome)initContext.lookup("java:comp/env/ejb/LoggerFacade"); 	
			}
			catch(NamingException ne)
			{
				System.out.println("Naming exception getting LoggerFacadeHome." + ne.toString());
				String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC103", 
						new String[] {"java:comp/env/ejb/LoggerFacade"});			
				// A failed lookup leaves loggerHome null, so the next logging call tries again;
				// the NamingException is wrapped with message key CDIIC103 and reaches log or
				// logError, which catch any Exception and fall back to the console.
				throw new CommandExtendException(ne.getMessage(), "CDIIC103", message, ne);
			}
		}
		return loggerHome;
	}
	

	/**
	 * Private method to format debug logging information and log
	 * @param aMethodName
	 * @param aDescription
	 * @param variables
	 */
	private void log(String aMethodName, 
			         String aDescription,
			         Map<String,Serializable>variables)
	{
		
		// Logging is kept from breaking a business call: any failure, whether in the home lookup,
		// the create or the logDebug call itself, is caught and reduced to one console line naming
		// the method and description.
		try
		{
		    // Get facade home interface
		    LoggerFacadeLocalHome home =  getLoggerFacadeHome();	
		    // Create a facade to the logger
			LoggerFacadeLocal lf = home.create();
			// The second argument is a fixed placeholder string and no throwable is passed for
			// debug entries; variables may be null, as the closing debug calls of the business
			// methods pass.
			lf.logDebug(thisClass, "n/a", aMethodName, aDescription, null, variables);
		}
		catch(Exception e1)
		{
			System.out.println("Failed to log: " + aDescription + " Method:" + aMethodName);
		}
	}
	
	/**
	 * Private method to format error logging information and log
	 * @param aMethodName
	 * @param aDescription
	 * @param aThrowable
	 * @param variables
	 */
	private void logError(String aMethodName, 
			             String aDescription,
			             Throwable aThrowable,
			             Map<String,Serializable>variables)
	{	
		try
		{
		    // Get facade home interface
	        LoggerFacadeLocalHome home =  getLoggerFacadeHome();	
	        // Create a facade to the logger
			LoggerFacadeLocal lf = home.create();
			// Same route as log but through logError with the throwable attached; getDbConnection
			// and the catch blocks of the business methods send their failures here, each passing
			// the exception it caught.
			lf.logError(thisClass, "n/a", aMethodName, aDescription, aThrowable, variables);
		}
		catch(Exception e1)
		{
			// The console fallback also prints the throwable with toString, so aThrowable has to
			// be non-null here; every call in this class passes the exception from its own catch
			// block.
			System.out.println("Failed to log: " + aDescription + " Method:" + aMethodName
							   + " Threw:" + aThrowable.toString());
		}
	}
	
	/**
	 * Get JNDI URL
	 * @param jndiName
	 * @return the URL bound to the given JNDI name
	 * @throws Exception
	 */
	public URL getUrl(String jndiName) throws Exception
	{	
        try
        {
    	    InitialContext namingContext = new InitialContext();
            // The bound object is cast to URL; an object of another type under the name gives a
            // ClassCastException, which the catch below turns into the same wrapped Exception as a
            // naming failure.
            return (URL)namingContext.lookup(jndiName);
        }
        catch(Exception e) 
        {
        	System.out.println("Failed to lookup " + jndiName + " " + e);	
        	// The cause is kept and the JNDI name is put in the message; getRootSubUnitDirectory
        	// catches this and returns null rather than letting it propagate.
        	throw new Exception("Failed to lookup " + jndiName, e);
        }
	}
    
	/**
	 * Get JDBC db connection
	 * @return the connection
	 * @throws CommandException
	 */
    private Connection getDbConnection() throws CommandException
    {
    	Connection conn = null;
    	String methodName = "getDbConnection()";
    	try
    	{
    	   // Each call asks the JndiServiceFactory singleton for a new connection from the
    	   // jdbc/MMDB data source; the caller owns the returned connection and passes it to
    	   // closeConnection in its finally block, which every method here that calls this one
    	   // does.
    	   conn = JndiServiceFactory.getSingleton().getTargetDatasource(dbJNDIName);
    	}
    	catch(ServiceNotFoundException sne)
    	{
       	   String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC106", 
       			                                              new String[] {"java:comp/env/jdbcDataSource"});
       	   // A missing data source and an SQL failure are told apart by message key, CDIIC106
       	   // versus CDIIC107; both are logged, printed and rethrown as CommandExtendException so
       	   // the caller's catch turns them into its own failure result.
       	   logError(methodName, message, sne, null);
           sne.printStackTrace(System.out);	
           throw new CommandExtendException(sne.getMessage(), "CDIIC106", message, sne);
    	}
    	catch(SQLException sqle)
    	{
    		String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC107", null);
    		logError(methodName, message, sqle, null);
    		sqle.printStackTrace(System.out);
    		throw new CommandExtendException(sqle.getMessage(), "CDIIC107", message, sqle);
    	}
    	
    	// conn is returned exactly as the factory gave it; deleteSubUnit, deleteServerAdapter and
    	// deleteClientAdapter test it for null before running their commands, while the other
    	// methods use it directly.
    	return conn;
    }
    
    /**
     * Execute a command
     * @param command
     * @param conn
     * @return the command result
     * @throws CommandException
     */
    private Collection getListResults(DBListQueryCommand command, Connection conn) throws CommandException
    {
   	    // The find method must already have been chosen on the command, because execute runs
   	    // whatever query it holds; this helper never closes the connection, leaving that to the
   	    // caller's finally block, so one connection can serve several list commands in a row.
   	    command.setConnection(conn);
   	    command.execute();
  	    return command.getResultAsCollection();
    }
    
    /**
     * Create a SubUnit
     * @param aSubUnit
     * @return "successful" or the error message
     */
   	public String createSubUnit(SubUnit aSubUnit)
   	{
   		// message starts as the success value and is overwritten only in the catch, so the caller
   		// receives either exactly "successful" or the CDIIC102 text and has to compare strings to
   		// tell them apart.
   		String message = "successful";
   		String methodName = "createSubUnit(SubUnit aSubUnit)";  
   		Connection conn = null;
   		
   	    // Debug details are gathered only when debug logging is on for this class, so the toString
   	    // call and principal lookup cost nothing otherwise; aSubUnit has to be non-null here and
   	    // in the catch, since toString is called on it unguarded.
   	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String,Serializable> variables = new HashMap<String,Serializable>();		
	   	 	variables.put("SubUnit: ", aSubUnit.toString());		   	 	    	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		// The caller's principal name goes to standard output as well as into the log
	   	 		// variables, but only on the debug path.
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, logMessage, variables);
	   	}
	   		   	
   		try
   		{
   			 // Get connection
    	     conn = getDbConnection();
	   		 // Create a SubUnit table entry
    	     SubUnitCreateCommand addCommand = new SubUnitCreateCommand();
    	     addCommand.setSubUnit(aSubUnit);
    		 addCommand.setConnection(conn);
   	   		 // The database row is written before the folder is made; if the folder step throws,
   	   		 // for example because the sub directory resolves outside the input directory or the
   	   		 // root URL cannot be found, the catch marks the transaction that carried the insert
   	   		 // for rollback.
   	   		 addCommand.execute();
   	   		 
   	   		 // Create subdirectory if it doesn't exist
   	   		 createSubUnitDirectoryIfNeeded(aSubUnit.getSubDirectory());		 
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("createSubUnit exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);	
	   		HashMap<String,Serializable> variables = new HashMap<String,Serializable>();						   	 	
   	 	    variables.put("SubUnit: ", aSubUnit.toString());		   	 	    	   	 	
	   		message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		
	   		// setRollbackOnly asks the container to roll the current transaction back instead of
	   		// committing it; the method still returns normally with the error text, so callers
	   		// learn of the failure only from the returned string.
	   		mySessionCtx.setRollbackOnly();
	   	}	   	
	   	finally
	   	{
	   		// Runs on success and failure alike; conn is still null when getDbConnection itself
	   		// threw, and then nothing is closed.
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
	    // The closing debug entry is written on both paths, after the connection has been
	    // released, and carries no variables.
	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, logMessage, null);
	   	}
	   	
   		return message;
   	}
   	
   	/**
   	 * Delete a Sub Unit
   	 * @param aSubUnit
   	 * @return "successful" or the error message
   	 * @throws Exception
   	 */
   	public String deleteSubUnit(SubUnit aSubUnit) throws Exception
   	{
   		String message = "successful";
   		String methodName = "deleteSubUnit(SubUnit aSubUnit)";  
   		Connection conn = null;
   		
   	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("SubUnit: ", aSubUnit.toString()); 		   	 	    	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, logMessage, variables);
	   	}
   		   		   	
   		try
   		{
   			 // Get connection
    	     conn = getDbConnection();
    	     
	         // With a null connection both deletes are skipped and the method still returns
	         // "successful".
	         if (conn != null)
	         {	         
	    	      // Create a SubUnit delete command then execute it.
	    	      SubUnitDeleteCommand deleteCommand = new SubUnitDeleteCommand();
	    	      // Only the id of aSubUnit is read. The Sub Unit row is removed first and its
	    	      // Server Adapter link rows second, both on the same connection; the Sub Unit
	    	      // folder and the Client Adapter link rows are not touched by this method.
	    	      deleteCommand.setSubUnitById(aSubUnit.getId());
	    		  deleteCommand.setConnection(conn);
	   	   		  deleteCommand.execute();
		   	   
	   	   		  // Delete the SA links
	   	   		  SubUnitSADeleteCommand linkTblDeleteCommand = new SubUnitSADeleteCommand();
	   	   		  // If this second delete fails, the rollback set in the catch also covers the Sub
	   	   		  // Unit row deleted just before it.
	   	   		  linkTblDeleteCommand.setBySubUnitId(aSubUnit.getId());
	   	   		  linkTblDeleteCommand.setConnection(conn);
	   	   		  linkTblDeleteCommand.execute(); 		 
	         }
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("deleteSubUnit exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);	
	   	 		
	   	 	HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("SubUnit: ", aSubUnit.toString());		   	 	    	 	
	   		message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		
	   		mySessionCtx.setRollbackOnly();
	   	}	   	
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, logMessage, null);
	   	}
	   	
   		return message;
   	}
   	
   	/**
   	 * Update a Sub Unit  
   	 * @param aSubUnit
   	 * @return "successful" or the error message
   	 * @throws Exception
   	 */
   	public String updateSubUnit(SubUnit aSubUnit) throws Exception
   	{  		    
   		String message = "successful";
   		String methodName = "updateSubUnit(SubUnit aSubUnit)";  
   		Connection conn = null;
   		
   	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("SubUnit: ", aSubUnit.toString());		   	 	    	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, logMessage, variables);
	   	}
   		
   		try
   		{
    		 // Get connection
    	     conn = getDbConnection();
	   		 // Create a SubUnit update command and execute it
    	     SubUnitUpdateCommand updateCommand = new SubUnitUpdateCommand();
    	     // The whole Sub Unit object goes to the update command, which picks the row and the
    	     // new values from it.
    	     updateCommand.setSubUnit(aSubUnit);
    		 updateCommand.setConnection(conn);
   	   		 // After the row update the folder for the sub directory now stored is created if
   	   		 // absent; a folder under an earlier sub directory name is left in place, and a folder
   	   		 // failure rolls the row update back through the catch.
   	   		 updateCommand.execute();
   	   		 
   	   		 // Create subdirectory if it doesn't exist
   	   		 createSubUnitDirectoryIfNeeded(aSubUnit.getSubDirectory());
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("updateSubUnit exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);
	   		
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("SubUnit: ", aSubUnit.toString());	   	 	   	   	 	
	   		message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		
	   		mySessionCtx.setRollbackOnly();
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, logMessage, null);
	   	}
   				
   		return message;
   	}
   	
   	/**
   	 * Get Sub Unit Information
   	 * @param aSubUnit - null finds all Sub Units
   	 * @return Collection of SubUnit objects
   	 * @throws Exception
   	 */
   	public Collection getSubUnitInformation(SubUnit aSubUnit) throws Exception
   	{  		   		
   		// Unlike the write methods, this read has no return-value message: a failure shows up only
   		// as a null Collection, and the transaction is not marked for rollback.
   		String methodName = "getSubUnitInformation(SubUnit aSubUnit)";  		
        Connection conn = null;                                   
        Collection coll = null;
        
   		if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	// aSubUnit may be null in this method, meaning all Sub Units, so the debug and error
	   	 	// maps put the string "null" in its place instead of calling toString.
	   	 	variables.put("SubUnit: ", aSubUnit == null? "null" : aSubUnit.toString());			   	 		   	 	 	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, message, variables);
	   	}
	   	
	   	// The first usable field decides the query: null means all Sub Units, else a non-blank
	   	// name, else a non-blank conversion endpoint, else the id. For example a Sub Unit with
	   	// name "  " and endpoint "ep1" is searched by endpoint, and one with both blank is
	   	// searched by id, so callers must clear the fields they do not want used.
	   	try
	   	{
    		 // Get connection
    	     conn = getDbConnection();
    	     // Create list command
    	     SubUnitListCommand listCommand = new SubUnitListCommand();
    	     // Find SubUnits
    	     if (aSubUnit == null) 				           listCommand.findAllSubUnits();
    	     else if (isValidString(aSubUnit.getName()))           listCommand.findByName(aSubUnit.getName());
    	     else if (isValidString(aSubUnit.getConversionEndPoint())) 
    	    	                                           listCommand.findByConversionEndpoint(aSubUnit.getConversionEndPoint());
    	     else                                                  listCommand.findBySubUnitId(aSubUnit.getId());
    	     // coll stays null if anything above throws, which is how callers tell a failed read
    	     // from an empty result.
    	     coll = getListResults(listCommand, conn);
    	    
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("getSubUnitInformation exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);
	   		
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("SubUnit: ", aSubUnit == null? "null" : aSubUnit.toString());	   	 	   	   	 	
	   		String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
   		if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, message, null);
	   	}

	    return coll;
   	}
   	
   	/**
   	 * Convert a file URL to a File; a host part becomes a "//host/" prefix.
   	 * @param url
   	 * @return the File, or null if the URL is not a file URL
   	 */
    public static File getFileFromURL(URL url)
    {
        File f = null;
        
        // Only the file protocol yields a File; any other protocol returns null, which
        // getRootSubUnitDirectory then meets when it calls getAbsolutePath on the result.
        if ("file".equals(url.getProtocol()))
        {
            if ((url.getHost() != null) & (!"".equals(url.getHost())))
            {
                f = new File("//" + url.getHost() + "/" + url.getFile());
            }
            else
            {
                f = new File(url.getHost() + "/" + url.getFile());
            }
        }

        return f;
    }
   	
    /**
     * Get the root directory for sub units
     * @return the root directory, or null if it could not be found
     */
    private File getRootSubUnitDirectory()
    {
    	File rootDir = null;
    	
    	try
    	{	
            // If getUrl throws, or the URL is not a file URL so rootDir is null and
            // getAbsolutePath throws NullPointerException, the catch below prints two console
            // lines and rootDir comes back null.
            URL directoryUrl = getUrl(urlJndi);	    
    	    rootDir = getFileFromURL(directoryUrl);	    
    	    // This line is what turns a non-file URL into a caught exception rather than a silent
    	    // null, and it also prints the resolved root to standard output on every directory
    	    // operation.
    	    System.out.println("directoryUrl path: " + rootDir.getAbsolutePath());
        } 	    
        catch(Exception e1)
        {
        	System.out.println("Failed to lookup " + urlJndi + " " + e1);   
        	System.out.println("We have not found the directory for SubUnits so that application functionality may fail");
        }
    	
       return rootDir;
    }
    
    /**
     * Get the root directory for sub units as a String
     * @return the absolute path
     * @throws IllegalStateException if the root directory is unknown
     */
    private String getRootSubUnitDirectoryPathName()
    {
       File rootDir = getRootSubUnitDirectory();
       // Without the root no folder is made or listed, rather than the filesystem root standing in.
       if (rootDir == null) throw new IllegalStateException("The Sub Unit directory " + urlJndi + " is not found");
       // Turns the nullable File into a path string or an unchecked exception;
       // checkForSubUnitDirectories lets that exception out to its caller, while in createSubUnit
       // and updateSubUnit it lands in their catch and rolls back the database change.
       return rootDir.getAbsolutePath();
    }
   	   	    
    /**
     * Walk through directory structure and return folders for a given location in a tree object.
     * 
	 * @param readDirectoriesOnly - if true only get directories 
     * @return the root descriptor of the tree
     */
    public IIFFileDescriptor checkForSubUnitDirectories(boolean readDirectoriesOnly) {
    	
    	// The root descriptor gets no name or folder flag from this code; readSubDirectories fills
    	// only its children and their descendants. An unknown root throws IllegalStateException
    	// straight out of this method, which has no catch.
    	IIFFileDescriptor parentDirObject = new IIFFileDescriptor();
    	
        // Directory we start at
    	String dirPath = getRootSubUnitDirectoryPathName();
  
    	// Read and build directory structure    	
        readSubDirectories(dirPath, parentDirObject, readDirectoriesOnly);
        
        return parentDirObject;
    }
    
    /**
     * Joins the root and dirName with one slash, checks the result stays under the root, and
     * creates it with any missing parents. dirName must be non-null; a null value throws
     * NullPointerException at startsWith, which the calling create or update method catches and
     * rolls back.
     */
    private void createSubUnitDirectoryIfNeeded(String dirName) {
    	
        // Parent Directory where we start at
    	String dirPath = getRootSubUnitDirectoryPathName();
    	// With root "/data/in" (getAbsolutePath gives no trailing slash except for a filesystem
    	// root), "su1" takes the second branch and "/su1" the third, both giving "/data/in/su1";
    	// only a root ending in "/", such as "/", reaches the first branch, where "/su1" gives
    	// "/su1" instead of "//su1".
    	String fullPath;
    	
    	// Sort out path and add sub name to root if this is a sub directory
	    if (dirName.startsWith("/") && dirPath.endsWith("/")) {
	          fullPath = dirPath + dirName.substring(1);
	    }
	    else if (!dirName.startsWith("/") && !dirPath.endsWith("/")) {
	          fullPath = dirPath + "/" + dirName;
	    }
	    else {
	    	  fullPath = dirPath + dirName;
	    }
    	
	    // Create directory if needed
	    File directory = new File(fullPath);
	    // The containment check compares canonical paths, so a dirName such as "../other" that
	    // resolves to "/data/other" is refused with IllegalArgumentException before any folder is
	    // made, and symbolic links are followed before the comparison.
	    if (!isWithinDirectory(new File(dirPath), directory)) {
	    	throw new IllegalArgumentException("Sub Unit directory is outside the input directory: " + dirName);
	    }
	    // An existing path, whether a folder or a plain file, is left as it is and raises no
	    // error.
	    if (directory.exists() == false) {
	    	System.out.println("Creating directory: " + directory.getAbsolutePath());
	    	directory.mkdirs();
	    }
    }
    
    /**
     * Check whether a file lies inside (or is) the given base directory.
     * @param baseDir - the base directory
     * @param candidate - the file to check
     * @return true if candidate resolves to a location below baseDir
     */
    private boolean isWithinDirectory(File baseDir, File candidate) {
    	try {
    		// Both paths are canonicalized, so ".." segments and links are resolved first; equal
    		// results count as inside, which lets dirName "" or "/" map to the root itself and
    		// pass.
    		String basePath = baseDir.getCanonicalPath();
    		String candidatePath = candidate.getCanonicalPath();
    		if (candidatePath.equals(basePath)) {
    			return true;
    		}
    		// Appending the separator before the prefix test keeps a sibling such as "/data/inbox"
    		// from matching base "/data/in"; the base already ends in a separator only when it is
    		// a filesystem root such as "/".
    		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    		return candidatePath.startsWith(prefix);
    	}
    	catch (IOException e) {
    		// A path that cannot be canonicalized is treated as outside, so
    		// createSubUnitDirectoryIfNeeded refuses it.
    		return false;
    	}
    }
    
    /**
     * Recursively read directories which are subdirectories of other directories 
     * @param dirName - The directory to read
     * @param parentDirObject - The Parent Directory object this one will become a child of
     * @param readDirectoriesOnly - if true only get directories
     */
    private void readSubDirectories(String dirName, IIFFileDescriptor parentDirObject, boolean readDirectoriesOnly) {       
        // Open parent directory
    	File directory = new File(dirName);
       
        // A path that is not a directory, including one that does not exist, adds nothing to
        // parentDirObject, so a missing root yields a descriptor without children.
        if (directory.isDirectory() == true) {
        	// Get all files and folders in this directory
        	File [] dirContents = directory.listFiles();
        	
        	// The children list is created only for a non-empty directory; when
        	// readDirectoriesOnly is true and the directory holds only files, an empty list is
        	// still set on the parent.
        	if (dirContents.length > 0)
        	{
                parentDirObject.setChildren(new ArrayList());
        	}
        	
    	    // Iterate through list getting subdirectories and files
            for (int i = 0; i < dirContents.length; i++) 
            {
                // Entries come in the order listFiles returns them, which is not sorted; folders
                // are always added and descended into, files only when readDirectoriesOnly is
                // false.
                if (dirContents[i].isDirectory() == true || readDirectoriesOnly == false) 
                {
                    IIFFileDescriptor fd = new IIFFileDescriptor();
                    fd.setName(dirContents[i].getName());                                   
                    parentDirObject.getChildren().add(fd);
                
                    // The child path is built from the parent string with "/", and recursion goes
                    // as deep as the folder tree below the root, each level adding a descriptor
                    // marked as a folder.
                    if (dirContents[i].isDirectory() == true) {
                       // Set folder flag
                       fd.setFolder(true);
                       // Read directories in this child directory
                       readSubDirectories(dirName + "/" + dirContents[i].getName(), fd, readDirectoriesOnly);  
                    }
                    else {
                    	// Set folder flag
                    	fd.setFolder(false);
                    }                
                }
            }
        }
    }  
    
    /**
     * Utility method to determine whether a string is valid or not.
     * 
     * @param str
     * @return boolean
     */
    private boolean isValidString(String str)
    {
    	// Blank counts as missing: null, "" and "   " all give false, so whitespace-only names
    	// fail validation and are passed over by the lookup order in the read methods.
    	if (str == null || str.trim().length() <= 0)
    		return false;
    	else
    		return true;
    }
    
    /**
     * Check that every profile has a valid name.
     * @param profiles
     * @return boolean
     */
    private boolean isValidProfiles(ArrayList<AdapterProfile> profiles)
    {
    	// Stops at the first profile whose name is blank; an empty list returns true, so it is
    	// refused only by the size test in createServerAdapter, and a null list has to be ruled
    	// out before this is called.
    	for (int i=0; i<profiles.size(); i++)
    	{
    		if (!isValidString(profiles.get(i).getName()))
    			return false;
    	}   	
    	return true;
    }
    
    /**
     * Create a Server Adapter 
     * @param anAdapter
     * @return "successful" or the error message
     */
   	public String createServerAdapter(ServerAdapter anAdapter)
   	{
   		String message = "successful";
   		String methodName = "createServerAdapter(ServerAdapter anAdapter)";  
   		Connection conn = null;
   		
   	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("ServerAdapter: ", anAdapter.toString());		   	 	    	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, logMessage, variables);
	   	}
	   		 	
   		try
   		{
          // The conditions are evaluated left to right, so a null profile list is caught before
          // size or isValidProfiles would dereference it; any failed check throws CommandException
          // into the catch before a connection is opened, giving the error text and a rollback.
          if (anAdapter.getProfiles()==null || anAdapter.getProfiles().size()<1 || 
        		  !isValidString(anAdapter.getName()) || 
        		  !isValidString(anAdapter.getEndpoint()) || !isValidString(anAdapter.getType()) || !isValidProfiles(anAdapter.getProfiles()))
          {
        		  throw new CommandException("Invalid Server Adapter Data... We can not create record in the database. ");
          }
          
   			 // Get connection
    	     conn = getDbConnection();
    	     
    	     /*
    	      * Check if a matching adapter already exists
    	      */
    	     Collection coll = getServerAdapterInformation(anAdapter);
    	     // A null result means the lookup failed, not that no adapter matches.
    	     if (coll==null) throw new CommandException("Server Adapter lookup failed... We can not create record in the database. ");
    	     // Because the name passed validation, getServerAdapterInformation searches by name,
    	     // so an adapter counts as existing when one with the same name is stored; then no
    	     // adapter row is written but the profiles below are still added to the stored
    	     // adapter.
    	     if (coll.size()<1)
    	     {    	    	 
	   		   // Create a adapter table entry
    	       ServerAdapterCreateCommand addCommand = new ServerAdapterCreateCommand();
    	       addCommand.setAdapter(anAdapter);
    	       addCommand.setConnection(conn);
     	       addCommand.execute();
     	       
     	       // The adapter is read back by name after the insert to obtain the stored adapter's
     	       // id, which each profile row needs.
     	       coll = getServerAdapterInformation(anAdapter);
     	     }    	 
     	     ServerAdapter owningAdapter;
     	     if (coll!=null && coll.size()>0)
     	     {
     	       // When several stored adapters share the name, the first one the list command
     	       // returns owns the new profiles.
     	       owningAdapter = (ServerAdapter)coll.iterator().next();  
     	     }
     	     else throw new CommandException("Server Adapter lookup failed... We can not create its profiles in the database. ");
   	   		 
   	   		 // Create the profiles of the adapter
     	     for (int i=0; i<anAdapter.getProfiles().size(); i++)
     	     {
     	     	// Profile adapter ids are set from the owning adapter found above.
     	     	if (owningAdapter!=null) anAdapter.getProfiles().get(i).setAdapterID(owningAdapter.getId());
     	    	
     	    	// Each profile is written with its own create command on this method's connection;
     	    	// the caller's profile objects get the owning adapter id in place, and a failure
     	    	// midway leaves the earlier inserts to the rollback set in the catch.
     	    	AdapterProfileCreateCommand profileAddCommand = new AdapterProfileCreateCommand();
     	    	profileAddCommand.setProfile(anAdapter.getProfiles().get(i));
     	    	profileAddCommand.setConnection(conn);
     	    	profileAddCommand.execute();
     	     }
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("createServerAdapter exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);	
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("ServerAdapter: ", anAdapter.toString());		   	 	    	   	 	
	   		message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		
	   		mySessionCtx.setRollbackOnly();
	   	}	   	
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, logMessage, null);
	   	}
	   	
   		return message;
   	}
   	
   	/**
   	 * Delete a Server Adapter
   	 * @param anAdapter
   	 * @return String
   	 * @throws Exception
   	 */
   	public String deleteServerAdapter(ServerAdapter anAdapter) throws Exception
   	{
   		String message = "successful";
   		String methodName = "deleteServerAdapter(ServerAdapter anAdapter)";  
   		Connection conn = null;
   		
   	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("ServerAdapter: ", anAdapter.toString());		   	 	    	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, logMessage, variables);
	   	}
                 	
   		try
   		{
   			 // Get connection
    	     conn = getDbConnection();
    		 // With a null connection all three deletes are skipped and the method still returns
    		 // "successful".
    		 if (conn != null)
		     {
		   	      // Create a Server Adapter delete command then execute it
		   	      ServerAdapterDeleteCommand deleteCommand = new ServerAdapterDeleteCommand();
		   	      // Three deletes run in order on one connection: the adapter row by id, its
		   	      // profile rows by adapter id, then its Sub Unit link rows by adapter id; only
		   	      // the id of anAdapter is read.
		   	      deleteCommand.setAdapterById(anAdapter.getId());
		   		  deleteCommand.setConnection(conn);
		   		  deleteCommand.execute();
	   		  
	   		      // A failure in this or the next step leaves the deletes already run to the
	   		      // rollback that the catch sets.
	   		      AdapterProfileDeleteCommand profileDeleteCommand = new AdapterProfileDeleteCommand();
	   		      profileDeleteCommand.setAdapterProfileByAdapterId(anAdapter.getId());
	   		      profileDeleteCommand.setConnection(conn);
	   		      profileDeleteCommand.execute();  
	   		  
	   		      // Delete the SA links
	   	   		  SubUnitSADeleteCommand linkTblDeleteCommand = new SubUnitSADeleteCommand();
	   	   		  linkTblDeleteCommand.setByAdapterId(anAdapter.getId());
	   	   		  linkTblDeleteCommand.setConnection(conn);
	   	   		  linkTblDeleteCommand.execute();
		   	}
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("deleteServerAdapter exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);	
	   		
	   	 	HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("ServerAdapter: ", anAdapter.toString());		   	 	    	   	 	
	   		message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		mySessionCtx.setRollbackOnly();
	   	}	   	
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, logMessage, null);
	   	}
	   	
   		return message;
   	}
   	
   	/**
   	 * Update Server Adapters and their profiles.
   	 * @param anAdapter
   	 * @return String
   	 * @throws Exception
   	 */
   	public String updateServerAdapter(ServerAdapter anAdapter) throws Exception
   	{  		    
   		String message = "successful";
   		String methodName = "updateServerAdapter(ServerAdapter anAdapter)";  
   		Connection conn = null;
   		
   	 if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("ServerAdapter: ", anAdapter.toString());		   	 	    	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, logMessage, variables);
	   	}

   		try
   		{
    		 // Get connection
    	     conn = getDbConnection();
	   		 // Create a Server Adapter update command and execute it
    	     ServerAdapterUpdateCommand updateCommand = new ServerAdapterUpdateCommand();
    	     // The adapter row is updated before its profiles; getProfiles must be non-null,
    	     // otherwise the NullPointerException lands in the catch after the adapter update has
    	     // run, and the rollback covers that update.
    	     updateCommand.setAdapter(anAdapter);
    		 updateCommand.setConnection(conn);
   	   		 updateCommand.execute();
   	   		 
   	   		 // Profiles are only updated here, one command per profile on the same connection; no
   	   		 // profile is inserted or deleted by this method.
   	   		 for (int i=0; i<anAdapter.getProfiles().size(); i++)
   	   		 {
   	   		     // Update profile
   	   	         AdapterProfileUpdateCommand profileUpdateCommand = new AdapterProfileUpdateCommand();
   	   	         // Each profile object has to carry its own stored id, since the update command
   	   	         // receives nothing else to identify the row.
   	   	         profileUpdateCommand.setProfile(anAdapter.getProfiles().get(i));
   	   		     profileUpdateCommand.setConnection(conn);
   	   		     profileUpdateCommand.execute();   	   		     
   	   		 }
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("updateServerAdapter exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);
	   		
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
	   	 	variables.put("ServerAdapter: ", anAdapter.toString());		   	 	    	 	
	   		message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);	   		
	   		logError(methodName, message, e1, variables);
	   		
	   		mySessionCtx.setRollbackOnly();
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, logMessage, null);
	   	}
	   	
   		return message;
   	}
   	
   	/**
   	 * Get Server Adapter and its profile Information by the given ServerAdapter object
   	 * @param anAdapter - null finds all adapters
   	 * @return Collection of ServerAdapter objects
   	 * @throws Exception
   	 */
   	public Collection getServerAdapterInformation(ServerAdapter anAdapter) throws Exception
   	{  		   		
   		String methodName = "getServerAdapterInformation(ServerAdapter anAdapter)";  		
        Connection conn = null;                                   
        Collection coll = null;
        
   		 if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("ServerAdapter: ", anAdapter == null? "null" : anAdapter.toString());			   	 		   	 	 	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, message, variables);
	   	}
	   			   	
	   	// Lookup order: null means all adapters, else a non-blank name, else a non-blank endpoint,
	   	// else a non-blank type, else the id. For example an adapter with blank name and endpoint
	   	// but type "X" is searched by type, and one with all three blank is searched by id.
	   	try
	   	{
    		 // Get connection
    	     conn = getDbConnection();
    	     // Create list command
    	     ServerAdapterListCommand listCommand = new ServerAdapterListCommand();
    	     // Find adapters
    	     if (anAdapter == null) 				           listCommand.findAllAdapters();
    	     else if (isValidString(anAdapter.getName()))          listCommand.findByName(anAdapter.getName());
    	     else if (isValidString(anAdapter.getEndpoint())) 
    	                                                    listCommand.findByEndpoint(anAdapter.getEndpoint());
    	     else if (isValidString(anAdapter.getType()))          listCommand.findByType(anAdapter.getType());
    	     else                                                   listCommand.findById(anAdapter.getId());
    	     // The result is cast to ArrayList for indexed access, so the list command has to
    	     // return an ArrayList; coll is assigned before the profile loop, so an exception in
    	     // that loop still returns coll with profiles only partly filled.
    	     coll = getListResults(listCommand, conn);
    	    
    	     // Get profile for each adapter 
    	     ArrayList<ServerAdapter> adapterList = ((ArrayList<ServerAdapter>) coll);
    	     
    	     // Profiles are loaded with one extra query per adapter on the same connection, so N
    	     // adapters cost N + 1 queries.
    	     for (int i=0; i<adapterList.size(); i++)
    	     {
    	    	     // Get profile 
    	    	     AdapterProfileListCommand profileListCommand = new AdapterProfileListCommand();
    	   	         profileListCommand.findByAdapterId(adapterList.get(i).getId());
    	   	         Collection profileColl = getListResults(profileListCommand, conn);
    	   	         // The profile list from the query replaces whatever profiles the returned
    	   	         // adapter object held.
    	   	         adapterList.get(i).setProfiles((ArrayList<AdapterProfile>)profileColl);
    	     }
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("getServerAdapterInformation exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);
	   		
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("ServerAdapter: ", anAdapter == null? "null" : anAdapter.toString());	   	 	   	   	 	
	   		String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
   		if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, message, null);
	   	}

	    return coll;
   	}
   	
   	/**
   	 * Link Server Adapter to sub unit
   	 * @param aSubUnit
   	 * @return String
   	 * @throws Exception
   	 */
   	public String linkServerAdapterToSubUnit(SubUnit aSubUnit) throws Exception
   	{  		   		
   		String rslt = "successful";
   		String methodName = "linkServerAdapterToSubUnit(SubUnit aSubUnit)";  		
        Connection conn = null;                                   
        
   		 if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("SubUnit: ", aSubUnit.toString());			   	 		   	 	 	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, message, variables);
	   	}
				
	   	try
	   	{
    		 // Get connection
    	     conn = getDbConnection();
    	     
	   		 // Create table entry
    	     SubUnitSACreateCommand addCommand = new SubUnitSACreateCommand();
    	     // Which adapter profile is linked is carried inside aSubUnit and read by the command;
    	     // this method only supplies the connection and runs it.
    	     addCommand.setAdapterToSubUnit(aSubUnit);
    	     addCommand.setConnection(conn);
   	   		 addCommand.execute();
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("linkServerAdapterToSubUnit exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);	   	
	   		
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("SubUnit: ", aSubUnit.toString());			
	   		String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		
	   		// Unlike the entity create, update and delete methods, a failure here returns the
	   		// error text without calling setRollbackOnly.
	   		rslt = message;
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
   		if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, message, null);
	   	}

	    return rslt;
   	}
   	
   	/**
   	 * Get all Server Adapters with their profiles and the Sub Units linked to those profiles.
   	 * @return Collection of ServerAdapter objects
   	 * @throws Exception
   	 */
   	public Collection getAllLinkedAdaptersAndSubUnits() throws Exception
   	{  		   		
   		String methodName = "getAllLinkedAdaptersAndSubUnits()";  		
        Connection conn = null;                                   
        Collection coll = null;
        
   		 if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, message, variables);
	   	}
	   			   	
	   	try
	   	{
    		 // Get connection
    	     conn = getDbConnection();
    	     
    	     // All Server Adapter links are read first as SubUnit objects, each carrying an owning
    	     // profile with the adapter id and profile id used in the matching below.
    	     SubUnitSAListCommand linkListCommand = new SubUnitSAListCommand();
    	     linkListCommand.findAllSubUnitSA();
    	     Collection linkColl = getListResults(linkListCommand, conn);   	    
    	     ArrayList<SubUnit> subUnitsSAList = ((ArrayList<SubUnit>) linkColl);    	     
    	     
    	     ServerAdapterListCommand listCommand = new ServerAdapterListCommand();
    	     listCommand.findAllAdapters();
    	     // coll is assigned before the matching loops, so an exception inside them still
    	     // returns it, with profiles filled only up to the failing link.
    	     coll = getListResults(listCommand, conn);    	
    	     // Get profile for each adapter 
    	     ArrayList<ServerAdapter> adapterList = ((ArrayList<ServerAdapter>) coll);
    	     int i, j, k;
    	     for (i=0; i<adapterList.size(); i++)
    	     {
    	    	     // Get profile 
    	    	     AdapterProfileListCommand profileListCommand = new AdapterProfileListCommand();
    	   	         profileListCommand.findByAdapterId(adapterList.get(i).getId());
    	   	         Collection profileColl = getListResults(profileListCommand, conn);
    	   	         ArrayList<AdapterProfile> profileList = ((ArrayList<AdapterProfile>) profileColl);
    	   	         adapterList.get(i).setProfiles(profileList);
    	   	         
    	   	         for (j=0; j<profileList.size(); j++)
        	   	 {
          	   	     for (k=0; k<subUnitsSAList.size(); k++)
          	   	     {
          	   	    	 // A link belongs to a profile when both its adapter id and its profile id
          	   	    	 // match. The ids are compared as int values because comparing Integer
          	   	    	 // objects with == tests identity and fails for equal values outside the
          	   	    	 // small cached range. Every adapter, profile and link combination is
          	   	    	 // tested: 2 adapters with 3 profiles each and 10 links make 60 tests.
          	   	    	 if (   (subUnitsSAList.get(k).getOwningProfile().getAdapterID().intValue() == adapterList.get(i).getId().intValue())
          	   	    			&&
          	   	    		 (subUnitsSAList.get(k).getOwningProfile().getId().intValue() == profileList.get(j).getId().intValue())    
          	   	    	)
          	   	    	 {
          	   	    		     SubUnitListCommand subUnitListCommand = new SubUnitListCommand();
         	    	             // Each match costs one query for the full Sub Unit by the link's
         	    	             // id, run on the shared connection.
         	    	             subUnitListCommand.findBySubUnitId((subUnitsSAList.get(k)).getId());
                 	    	     Collection subUnitColl = getListResults(subUnitListCommand, conn);
                 	    	     if (subUnitColl!=null && subUnitColl.size()>0)
                 	    	     {
                  	    	          Iterator subUnitItr = subUnitColl.iterator();
                 	    	          // Only the first Sub Unit returned is attached; a link whose
                 	    	          // Sub Unit row no longer exists yields an empty collection
                 	    	          // and is skipped.
                 	    	          SubUnit su = (SubUnit)subUnitItr.next();
                 	    	         
                 	    	          profileList.get(j).addSubUnit(su);
                 	    	     }
          	   	    	 }         	   	    	 
          	   	     }    	   	    	 
        	   	 }          
    	     }
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("getAllLinkedAdaptersAndSubUnits exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);
	   		
	   		// The error log carries an empty variable map because this method has no argument to
	   		// report.
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
	   		String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
   		if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, message, null);
	   	}

	    return coll;
   	}
   	
   	/**
   	 * Delete the link between Server Adapter and Sub Unit
   	 * @param aSubUnit
   	 * @return String
   	 * @throws Exception
   	 */
   	public String deleteServerAdapterLinkToSubUnit(SubUnit aSubUnit) throws Exception
   	{  		   		
   		String rslt = "successful";
   		String methodName = "deleteServerAdapterLinkToSubUnit(SubUnit aSubUnit)";  		
        Connection conn = null;                                   
        
   		 if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("SubUnit: ", aSubUnit.toString());			   	 		   	 	 	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, message, variables);
	   	}
				
	   	try
	   	{
    		 // Get connection
    	     conn = getDbConnection();
    	     
    		 SubUnitSADeleteCommand deleteCommand = new SubUnitSADeleteCommand();
    		 // The link row is chosen by Sub Unit id plus owning profile id, so aSubUnit must
    		 // carry a non-null owning profile; otherwise the NullPointerException is caught and
    		 // its error text returned.
    		 deleteCommand.setBySubunitAndProfileId(aSubUnit.getId(), aSubUnit.getOwningProfile().getId());
    		 deleteCommand.setConnection(conn);
    		 deleteCommand.execute();
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("deleteServerAdapterLinkToSubUnit exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);	   	
	   		
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("SubUnit: ", aSubUnit.toString());			
	   		String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		
	   		// As with the other link methods, the failure is returned as text without a rollback
	   		// being requested.
	   		rslt = message;
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
   		if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, message, null);
	   	}

	    return rslt;
   	}
   	
   	/**
   	 * Create a Client Adapter 
   	 * @param anAdapter
   	 * @return "successful" or the error message
   	 */
  	public String createClientAdapter(ClientAdapter anAdapter)
  	{
  		String message = "successful";
  		String methodName = "createClientAdapter(ClientAdapter anAdapter)";  
  		Connection conn = null;
  		
  	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("ClientAdapter: ", anAdapter.toString());		   	 	    	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, logMessage, variables);
	   	}
	   		 	
  		try
  		{
	  			// Only name and endpoint are required for a Client Adapter; a blank one throws
	  			// before a connection is opened, and the catch returns the error text and requests
	  			// a rollback.
	  			if (!isValidString(anAdapter.getName()) || !isValidString(anAdapter.getEndpoint()))
	  			{
	  				throw new CommandException("Invalid Client Adapter Data... We can not create record in the database. ");
	  			}
	  			
	  			 // Get connection
	    	     conn = getDbConnection();
	    	     
	    	     // Check if a matching adapter already exists
	    	     Collection coll = getClientAdapterInformation(anAdapter);
	    	     // A null result means the lookup failed, not that no adapter matches.
	    	     if (coll==null) throw new CommandException("Client Adapter lookup failed... We can not create record in the database. ");
	    	     // The existence check searches by name, since the name has passed validation;
	    	     // when a match exists nothing is written and the method still returns
	    	     // "successful".
	    	     if (coll.size()<1)
	    	     {    	    	 
	    	    	 // Create a Client adapter table entry
	    	    	 ClientAdapterCreateCommand addCommand = new ClientAdapterCreateCommand();
	    	    	 addCommand.setAdapter(anAdapter);
	    	    	 addCommand.setConnection(conn);
	    	    	 addCommand.execute();
	    	     }
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("createClientAdapter exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);	
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("ClientAdapter: ", anAdapter.toString());		   	 	    	   	 	
	   		message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		
	   		mySessionCtx.setRollbackOnly();
	   	}	   	
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, logMessage, null);
	   	}
	   	
   		return message;
   	}
   	
   	/**
   	 * Delete a Client Adapter
   	 * @param anAdapter
   	 * @return String
   	 * @throws Exception
   	 */
   	public String deleteClientAdapter(ClientAdapter anAdapter) throws Exception
   	{
   		String message = "successful";
   		String methodName = "deleteClientAdapter(ClientAdapter anAdapter)";  
   		Connection conn = null;
   		
   	    if (SMLogger.isDebugEnabled(thisClass))
 	   	{
 		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
 	   	 	variables.put("ClientAdapter: ", anAdapter.toString());		   	 	    	 	
 	   	 	if (getSessionContext().getCallerPrincipal() != null)
 	   	 	{
 	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
 	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
 	   	 	}   	 	
 	   	    String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
 	   		log(methodName, logMessage, variables);
 	   	}
                  	
   		try
   		{
   			 // Get connection
     	     conn = getDbConnection();
     		 if (conn != null)
 		     {
 		   	      // Create a Client adapter delete command then execute it
 		   	      ClientAdapterDeleteCommand deleteCommand = new ClientAdapterDeleteCommand();
 		   	      // Only the Client Adapter row is deleted, and only its id is read; link rows are
 		   	      // removed through deleteClientAdapterLinkToSubUnit.
 		   	      deleteCommand.setAdapterById(anAdapter.getId()); 
 		   		  deleteCommand.setConnection(conn);
 		   		  deleteCommand.execute();	
 		     }
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("deleteClientAdapter exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);	
	   		
	   	 	HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("ClientAdapter: ", anAdapter.toString());		   	 	    	   	 	
	   		message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		mySessionCtx.setRollbackOnly();
	   	}	   	
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, logMessage, null);
	   	}
	   	
   		return message;
   	}
   	
   	/**
   	 * Update a Client Adapter  
   	 * @param anAdapter
   	 * @return String
   	 * @throws Exception
   	 */
   	public String updateClientAdapter(ClientAdapter anAdapter) throws Exception
   	{  		    
   		String message = "successful";
   		String methodName = "updateClientAdapter(ClientAdapter anAdapter)";  
   		Connection conn = null;
   		
   	 if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("ClientAdapter: ", anAdapter.toString());		   	 	    	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, logMessage, variables);
	   	}

   		try
   		{
    		 // Get connection
    	     conn = getDbConnection();
	   		 // Create a ClientAdapter update command and execute it
    	     ClientAdapterUpdateCommand updateCommand = new ClientAdapterUpdateCommand();
    	     // The whole adapter object goes to one update command on this connection; there are
    	     // no profiles for Client Adapters in this code.
    	     updateCommand.setAdapter(anAdapter);
    		 updateCommand.setConnection(conn);
   	   		 updateCommand.execute();
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("updateClientAdapter exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);
	   		
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
	   	 	variables.put("ClientAdapter: ", anAdapter.toString());
	   	 	message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		
	   		mySessionCtx.setRollbackOnly();
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
	    if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String logMessage = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, logMessage, null);
	   	}
	   	
   		return message;
   	}
   	
   	/**
   	 * Get Client Adapter Information by the given ClientAdapter object
   	 * @param anAdapter - null finds all adapters
   	 * @return Collection of ClientAdapter objects
   	 * @throws Exception
   	 */
   	public Collection getClientAdapterInformation(ClientAdapter anAdapter) throws Exception
   	{  		   		
   		String methodName = "getClientAdapterInformation(ClientAdapter anAdapter)";  		
        Connection conn = null;                                   
        Collection coll = null;
        
   		 if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("ClientAdapter: ", anAdapter == null? "null" : anAdapter.toString());			   	 		   	 	 	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, message, variables);
	   	}
	   			   	
	   	// Lookup order: null means all adapters, else a non-blank name, else a non-blank endpoint,
	   	// else the id; unlike Server Adapters there is no search by type.
	   	try
	   	{
    		 // Get connection
    	     conn = getDbConnection();
    	     // Create list command
    	     ClientAdapterListCommand listCommand = new ClientAdapterListCommand();
    	     // Find adapters
    	     if (anAdapter == null) 				           listCommand.findAllAdapters();
    	     else if (isValidString(anAdapter.getName()))          listCommand.findByName(anAdapter.getName());
    	     else if (isValidString(anAdapter.getEndpoint())) 
    	                                                    listCommand.findByEndpoint(anAdapter.getEndpoint());
    	     else                                                   listCommand.findById(anAdapter.getId());
    	     coll = getListResults(listCommand, conn);
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("getClientAdapterInformation exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);
	   		
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("ClientAdapter: ", anAdapter == null? "null" : anAdapter.toString());	   	 	   	   	 	
	   		String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
   		if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, message, null);
	   	}

	    return coll;
   	}
   	
   	/**
   	 * Link Client Adapter to sub unit.
   	 * @param aClientAdapter
   	 * @return String
   	 * @throws Exception
   	 */
   	public String linkClientAdapterToSubUnit(ClientAdapter aClientAdapter) throws Exception
   	{  		   		
   		String rslt = "successful";
   		String methodName = "linkClientAdapterToSubUnit(ClientAdapter aClientAdapter)";  		
        Connection conn = null;                                   
        
   		 if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("ClientAdapter: ", aClientAdapter.toString());			   	 		   	 	 	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, message, variables);
	   	}
				
	   	try
	   	{
    		 // Get connection
    	     conn = getDbConnection();
    	     
	   		 // Create link table entry
    	     SubUnitCACreateCommand addCommand = new SubUnitCACreateCommand();
    	     // The command reads both the adapter and the Sub Unit to link from aClientAdapter;
    	     // this method only supplies the connection.
    	     addCommand.setAdapterToSubUnit(aClientAdapter);
    	     addCommand.setConnection(conn);
   	   		 addCommand.execute();
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("linkClientAdapterToSubUnit exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);	   	
   	  		
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("ClientAdapter: ", aClientAdapter.toString());	   	 	    		
	   		String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		
	   		// The failure is returned as text without a rollback being requested.
	   		rslt = message;
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
   		if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, message, null);
	   	}

	    return rslt;
   	}
   	
   	/**
   	 * Get the Client Adapter links with their Sub Unit and adapter details
   	 * @param subUnitID - a negative value finds the links of all Sub Units
   	 * @return Collection of ClientAdapter objects
   	 * @throws Exception
   	 */
   	public Collection getLinkedClientAdaptersAndSubUnits(int subUnitID) throws Exception
   	{  		   		
   		String methodName = "getLinkedClientAdaptersAndSubUnits(int subUnitID)";  		
        Connection conn = null;                                   
        Collection coll = null;
        
   		 if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		// subUnitID enters the debug map only when a caller principal exists; the int is
	   	 		// autoboxed to Integer to fit the Serializable value type.
	   	 		variables.put("subUnitID:", subUnitID);
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, message, variables);
	   	}
	   			   	
	   	try
	   	{
    		 // Get connection
    	     conn = getDbConnection();
    	     
    	     SubUnitCAListCommand listCommand = new SubUnitCAListCommand();
    	     // Any negative id selects the links of all Sub Units; zero and above search one Sub
    	     // Unit, so -1 reads every link while 0 reads the links of Sub Unit 0.
    	     if(subUnitID<0)listCommand.findAllSubUnitCA();
    	     else listCommand.findBySubUnitId(subUnitID);
    	     // Each returned ClientAdapter is a link record: its own id is the adapter id, and
    	     // getLinkedSU holds a Sub Unit whose id is matched below.
    	     coll = getListResults(listCommand, conn);
    	     
    	     // Get the sub unit links and all client adapters
    	     ArrayList<ClientAdapter> subUnitsCAList = ((ArrayList<ClientAdapter>) coll); 
    	     // All client adapters are read in a separate call with its own connection, and a
    	     // failure there yields null, which the loop below then dereferences; the catch then
    	     // returns null rather than the half-filled list.
    	     ArrayList<ClientAdapter> allAdapters = (ArrayList<ClientAdapter>)getClientAdapterInformation(null);    
    	     
    	     int i, j;
    	     
    	     // The full Sub Unit list is read only when at least one link was found; an empty
    	     // result is returned as it came.
    	     if (subUnitsCAList!=null && subUnitsCAList.size()>0) 
    	     {
    	    	 //Get all sub units
    	    	 SubUnitListCommand subUnitListCommand = new SubUnitListCommand();
    	    	 subUnitListCommand.findAllSubUnits();
        	     Collection subUnitColl = getListResults(subUnitListCommand, conn); 
        	     
        	     ArrayList<SubUnit> subUnitList = ((ArrayList<SubUnit>) subUnitColl);

        	     for (i=0; i<subUnitsCAList.size(); i++)
        	     {        	    	 
        	    	     //Find sub unit objects for sub unit links    	            	    
        	    	     for (j=0; j<subUnitList.size(); j++)
        	    	     {
        	    	    	 // Linear search over all Sub Units: the first match replaces the
        	    	    	 // linked Sub Unit with the full object, and a link without a matching
        	    	    	 // Sub Unit keeps the object it came with.
        	    	    	 if (subUnitsCAList.get(i).getLinkedSU().getId().intValue() == subUnitList.get(j).getId().intValue())
        	    	    	 {
        	    	    		 subUnitsCAList.get(i).setLinkedSU(subUnitList.get(j));
        	    	    		 break;
        	    	    	 }
        	    	     }
        	    	     
        	    	   //Find adapter objects for sub unit links    	            	    
        	    	     for (j=0; j<allAdapters.size(); j++)
        	    	     {
        	    	    	 // Name and endpoint are copied from the full adapter list matched by
        	    	    	 // id; an unmatched link keeps the values the list command gave it.
        	    	    	 if (subUnitsCAList.get(i).getId().intValue() == allAdapters.get(j).getId().intValue())
        	    	    	 {
        	    	    		 subUnitsCAList.get(i).setEndpoint(allAdapters.get(j).getEndpoint());
        	    	    		 subUnitsCAList.get(i).setName(allAdapters.get(j).getName());
        	    	    		 break;
        	    	    	 }
        	    	     }
        	     }
    	     }
    	    
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("getLinkedClientAdaptersAndSubUnits exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);
	   		
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("subUnitID:", subUnitID);	   	 	   	   	 	
	   		String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		
	   		// Resetting coll drops any partly enriched list, so any failure in this method returns
	   		// null.
	   		coll = null;
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
   		if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, message, null);
	   	}

	    return coll;
   	}
   	
   	/**
   	 * Delete a Client Adapter link 
   	 * @param aClientAdapter
   	 * @return String
   	 * @throws Exception
   	 */
   	public String deleteClientAdapterLinkToSubUnit(ClientAdapter aClientAdapter) throws Exception
   	{  		   		
   		String rslt = "successful";
   		String methodName = "deleteClientAdapterLinkToSubUnit(ClientAdapter aClientAdapter)";  		
        Connection conn = null;                                   
        
   		 if (SMLogger.isDebugEnabled(thisClass))
	   	{
		    HashMap<String, Serializable> variables = new HashMap<String, Serializable>();		
	   	 	variables.put("ClientAdapter: ", aClientAdapter.toString());			   	 		   	 	 	 	
	   	 	if (getSessionContext().getCallerPrincipal() != null)
	   	 	{
	   	 		System.out.println(getSessionContext().getCallerPrincipal().getName());	   
	   	 		variables.put("User:", getSessionContext().getCallerPrincipal().getName());	
	   	 	}   	 	
	   	    String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC100", null);
	   		log(methodName, message, variables);
	   	}
				
	   	try
	   	{
    		 // Get connection
    	     conn = getDbConnection();
    	     
    		 // aClientAdapter must carry a linked Sub Unit, as the link records from
    		 // getLinkedClientAdaptersAndSubUnits do; without one the NullPointerException is
    		 // caught and its error text returned.
    		 SubUnitCADeleteCommand deleteCommand = new SubUnitCADeleteCommand();
    		 // The link is identified by the linked Sub Unit id and the adapter's own id.
    		 deleteCommand.setBySubunitAndAdapterId(aClientAdapter.getLinkedSU().getId(), aClientAdapter.getId());
    		 deleteCommand.setConnection(conn);
    		 deleteCommand.execute();
	   	}
	   	catch(Exception e1)
	   	{
	   		System.out.println("deleteClientAdapterLinkToSubUnit exception" + e1.getLocalizedMessage());
	   		System.out.println(e1.toString());
	   		e1.printStackTrace(System.out);	   	
	   		
	   		HashMap<String, Serializable> variables = new HashMap<String, Serializable>();						   	 	
   	 	    variables.put("ClientAdapter: ", aClientAdapter.toString());			
	   		String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);
	   		logError(methodName, message, e1, variables);
	   		
	   		// The failure is returned as text without a rollback being requested, as in the other
	   		// link methods.
	   		rslt = message;
	   	}
	   	finally
	   	{
	   		if (conn != null) JndiServiceFactory.getSingleton().closeConnection(conn);
	   	}
	   	
   		if (SMLogger.isDebugEnabled(thisClass))
	   	{
	   		 String message = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC101", null);
	         log(methodName, message, null);
	   	}

	    return rslt;
   	}
}
