package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.AdapterProfile;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Inserts one row into MM.SERVERADAPTERPROFILES; set the profile before the command runs.
 */
public class AdapterProfileCreateCommand extends DBUpdateCommand{
	
	static final long serialVersionUID = 	-6305358015723288074L;
	private static final String copyWriteStmt = "/** \n" +
						"\t * (C)Copyright Example Vendor Inc. 2004, 2003 \n" +
						"\t * ALL RIGHTS RESERVED \n" +
						"\t */";
	/**
	 * PROFILEID is not listed, so the database must supply it.
	 */
	private static String statement =     "INSERT INTO MM." + "SERVERADAPTERPROFILES" + " (NAME, ADAPTERID, ISDEFAULT)" +
						" VALUES (?, ?, ?) ";
	/**
	 * Stays null until setProfile is called; binding before that fails.
	 */
	private AdapterProfile anAdapterProfile = null;
	
	/**
	 * no-args constructor 
	 */
	public AdapterProfileCreateCommand() {
		super();
		this.setStatement(statement);
	}
	
	/**
	 * Binds the adapter profile fields to the insert statement parameters
	 */	
	protected void setInputParameters (CallableStatement preparedStatement) throws SQLException {	
		// Any failure, including a null profile or null adapter id, is logged and rethrown as
		// SQLException so the caller sees a database error.
		try {
  			preparedStatement.setString (1, anAdapterProfile.getName());
  			preparedStatement.setInt (2, anAdapterProfile.getAdapterID().intValue());
  			// ISDEFAULT is stored as a short: true becomes 1, false becomes 0.
  			preparedStatement.setShort (3, (short) (anAdapterProfile.isDefaultProfile() ? 1 : 0));
		}
		catch (Exception e){
		  	e.printStackTrace(System.out);
		  	throw new SQLException (e.getMessage());
		}
	}
	
	/**
	 *	Set the object to be inserted into the command
	 *
	 * @param iAdapterProfile The adapter profile object to insert
	 */
 	public void setProfile (AdapterProfile iAdapterProfile){
 		anAdapterProfile = iAdapterProfile;
	}
	/**
 	*	Return the copyright notice
 	*/
	public static String getCopyWriteStmt() {
    			return copyWriteStmt;
	}

}
