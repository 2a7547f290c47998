package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Deletes rows from MM.CLIENTADAPTERS; which rows depends on the last setter called.
 */
public class ClientAdapterDeleteCommand extends DBUpdateCommand{
	
	static final long serialVersionUID = 	-6305358015723288072L;
	private static final String copyWriteStmt = "/** \n" +
						"\t * (C)Copyright Example Vendor Inc. 2004, 2003 \n" +
						"\t * ALL RIGHTS RESERVED \n" +
						"\t */";
	
	/**
	 * No-args constructor
	 */
	public ClientAdapterDeleteCommand() {
		super();
		// Assigned directly to the inherited field rather than through setStatement.
		statementString = "DELETE FROM MM." + "CLIENTADAPTERS ";	
	}
	
	/**
	 * Binds a string to parameter 1; used for both name and endpoint filters.
	 */
	private class BindByParameterOne implements DBCommand.BindWhereParameters {
	
		private String name;	
		/**
		 * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(CallableStatement)
		 */	
		public void setWhereParameters (CallableStatement preparedStatement) throws SQLException{
 			preparedStatement.setString (1, this.getName());
		}
		
		/**
		 * @return Returns the name.
		 */
		public String getName() {
			return name;
		}
		
		/**
		 * @param name The name to set.
		 */
		public void setName(String name) {
			this.name = name;
		}
	} 
	
	/**
	 * Binds an int adapter id to parameter 1.
	 */
	private class BindByParameterTwo implements DBCommand.BindWhereParameters {
		
		private int id;
		
		/**
		 * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(CallableStatement)
		 */	
		public void setWhereParameters (CallableStatement preparedStatement) throws SQLException{
			preparedStatement.setInt (1, this.getId());
		}
	
		
		/**
		 * @return Returns the id.
		 */
		public int getId() {
			return id;
		}
		
		/**
		 * @param id The id to set.
		 */
		public void setId(int id) {
			this.id = id;
		}
	} 
	
	/**
	 * @see com.ibm.frameworks.industrial.dao.DBUpdateCommand#execute()
	 */	
	public void execute() throws CommandException {
		executeUpdate();
	} 
	
	/**
	 * Set the name of adapter to be deleted 
	 * @param name The name of adapter
	 * @return void
	 */
	public void setAdapterByName (String name){
		// Each setter replaces the where clause and binder; the last call wins.
		this.setWhereClause (" WHERE NAME = ? ");
		BindByParameterOne whereBind = new BindByParameterOne();
		whereBind.setName (name);
		this.setBindWhere (whereBind);
	} 

	/**
	 * Set the endpoint of adapter to be deleted 
	 * @param endpoint The endpoint of adapter
	 * @return void
	 */
	public void setAdapterByEndpoint (String endpoint){
		this.setWhereClause (" WHERE ENDPOINT = ? ");
		BindByParameterOne whereBind = new BindByParameterOne();
		// Reuses the name binder, so the endpoint goes in through setName.
		whereBind.setName (endpoint);
		this.setBindWhere (whereBind);
	} 
	
        /**
	 * Set the id of adapter to be deleted 
	 * @param adapterID The id of adapter
	 * @return void
	 */
	public void setAdapterById (int adapterID){
		this.setWhereClause (" WHERE ADAPTERID = ? ");
		BindByParameterTwo whereBind = new BindByParameterTwo();
		whereBind.setId (adapterID);
		this.setBindWhere (whereBind);
	} 
	
	/**
	 * Set command to handle delete all adapters
	 * @return void
	 */
	public void setDeleteAllAdapters (){
	}
	
	/**
 	*	Return the copyright notice
 	*/
	public static String getCopyWriteStmt() {
    			return copyWriteStmt;
	}
}
