package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.ClientAdapter;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Inserts one row into MM.CLIENTADAPTERS; set the adapter before the command runs.
 */
public class ClientAdapterCreateCommand extends DBUpdateCommand {
	
	static final long serialVersionUID = 	-6305358015723288074L;
	private static final String copyWriteStmt = "/** \n" +
						"\t * (C)Copyright Example Vendor Inc. 2004, 2003 \n" +
						"\t * ALL RIGHTS RESERVED \n" +
						"\t */";
	
	/**
	 * ADAPTERID is not listed, so the database must supply it.
	 */
	private static String statement =     "INSERT INTO MM." + "CLIENTADAPTERS" + " (NAME, ENDPOINT)" +
						" VALUES (?, ?) ";
	private ClientAdapter anAdapter = null;
	
	/**
	 * no-args constructor 
	 */
	public ClientAdapterCreateCommand() {
		super();
		this.setStatement(statement);
	}
	
	/**
	 * Binds the client adapter fields to the insert statement parameters
	 */	
	protected void setInputParameters (CallableStatement preparedStatement) throws SQLException {	
		// A null adapter is logged and rethrown as SQLException.
		try {
  			preparedStatement.setString (1, anAdapter.getName());
  			preparedStatement.setString (2, anAdapter.getEndpoint());
		}
		catch (Exception e){
		  	e.printStackTrace(System.out);
		  	throw new SQLException (e.getMessage());
		}
	}

	/**
	 *	Set the object to be inserted into the command
	 *
	 * @param iAdapter The client adapter object to insert
	 */
 	public void setAdapter (ClientAdapter iAdapter){
 		anAdapter = iAdapter;
	}
	
	/**
 	*	Return the copyright notice
 	*/
	public static String getCopyWriteStmt() {
    			return copyWriteStmt;
	}

}
