package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Deletes rows from MM.SERVERADAPTERPROFILES; which rows depends on the last setter called.
 */
public class AdapterProfileDeleteCommand extends DBUpdateCommand{
	
	static final long serialVersionUID = 	-6305358015723288072L;
	private static final String copyWriteStmt = "/** \n" +
						"\t * (C)Copyright Example Vendor Inc. 2004, 2003 \n" +
						"\t * ALL RIGHTS RESERVED \n" +
						"\t */";
	
	/**
	 * No-args constructor
	 */
	public AdapterProfileDeleteCommand() {
		super();
		// Assigned directly to the inherited field rather than through setStatement, unlike the
		// create command.
		statementString = "DELETE FROM MM." + "SERVERADAPTERPROFILES ";	
	}
	
	/**
	 * Binds a string name to parameter 1 of the WHERE clause.
	 */
	private class BindByParameterOne implements DBCommand.BindWhereParameters {
	
		private String name;	
		/**
		 * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(CallableStatement)
		 */	
		public void setWhereParameters (CallableStatement preparedSatement) throws SQLException{
 			preparedSatement.setString (1, this.getName());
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
	 * Binds an int id to parameter 1; shared by the adapter id and profile id filters.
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
	 * Set the name of adapter profile to be deleted 
	 * @param name The name of adapter profile
	 * @return void
	 */
	public void setAdapterProfileByName (String name){
		// Each setter replaces the where clause and binder, so only the last one called takes
		// effect.
		this.setWhereClause (" WHERE NAME = ? ");
		BindByParameterOne whereBind = new BindByParameterOne();
		whereBind.setName (name);
		this.setBindWhere (whereBind);
	} 
	
	/**
	 * Set the adapter id of the adapterprofile to be deleted 
	 * @param adapterID The adapter id of the adapter profile
	 * @return void
	 */
	public void setAdapterProfileByAdapterId (int adapterID){
		this.setWhereClause (" WHERE ADAPTERID = ? ");
		BindByParameterTwo whereBind = new BindByParameterTwo();
		whereBind.setId (adapterID);
		this.setBindWhere (whereBind);
	} 
	
	/**
	 * Set the Profile id of the adapterprofile to be deleted 
	 * @param profileID The profile id of the adapter profile
	 * @return void
	 */
	public void setAdapterProfileByProfileId (int profileID){
		// Filters on the generated profile key rather than the adapter link.
		this.setWhereClause (" WHERE PROFILEID = ? ");
		BindByParameterTwo whereBind = new BindByParameterTwo();
		whereBind.setId (profileID);
		this.setBindWhere (whereBind);
	} 
	
	/**
	 * Set command to handle delete all adapter profiles
	 * @return void
	 */
	public void setDeleteAllAdapterProfiles (){
	}
	
	/**
 	*	Return the copyright notice
 	*/
	public static String getCopyWriteStmt() {
    			return copyWriteStmt;
	}

}
