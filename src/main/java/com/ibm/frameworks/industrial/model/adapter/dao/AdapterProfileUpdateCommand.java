package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.AdapterProfile;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Rewrites name, adapter id and default flag of one profile, matched by PROFILEID.
 */
public class AdapterProfileUpdateCommand extends DBUpdateCommand{
	
	static final long serialVersionUID = 	-6305358015723288071L;
	private static final String copyWriteStmt = "/** \n" +
						"\t * (C)Copyright Example Vendor Inc. 2004, 2003 \n" +
						"\t * ALL RIGHTS RESERVED \n" +
						"\t */";
	/**
	 * The three SET placeholders take positions 1 to 3; the WHERE id follows at position 4.
	 */
	private static String statement =	 "UPDATE MM." + "SERVERADAPTERPROFILES" + " SET NAME = ?, ADAPTERID = ?, ISDEFAULT = ?  ";
	private AdapterProfile anAdapterProfile = null;
	
	/**
	 * no-args constructor 
	 */
	public AdapterProfileUpdateCommand() {
		super();
		this.setStatement(statement);
	}
	
	/**
	 * Binds the adapter profile fields to the SET parameters of the update statement
	 */	
	protected void setInputParameters (CallableStatement preparedSatement) throws SQLException {	
  		// Unlike the create command, failures here, such as a null adapter id, surface unwrapped.
  		preparedSatement.setString (1, anAdapterProfile.getName());
  		preparedSatement.setInt (2, anAdapterProfile.getAdapterID().intValue());
  		preparedSatement.setShort (3, (short) (anAdapterProfile.isDefaultProfile() ? 1 : 0));
	} 
	private class BindByParameter implements DBCommand.BindWhereParameters {
		
		private int id;	
		/**
		 * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(CallableStatement)
		 */	
		public void setWhereParameters (CallableStatement preparedSatement) throws SQLException{
 			// Position 4 because the SET clause already uses parameters 1 to 3; changing the SET
 			// list shifts this index.
 			preparedSatement.setInt (4, this.getId());
		}
		
		/**
		 * @return Returns the id.
		 */
		public int getId() {
			return id;
		}
		
		/**
		 * @param id
		 *            The id to set.
		 */
		public void setId(int id) {
			this.id = id;
		}
	} 
	
	/**
	 * Reads the profile id now, so later changes to the profile's id are not seen by the where
	 * binding.
	 */
	private void setValues() {
		this.setWhereClause (" WHERE PROFILEID = ? ");

		BindByParameter whereBind = new BindByParameter();
		whereBind.setId (anAdapterProfile.getId());
		this.setBindWhere (whereBind);
	} 
	
	/**
	 *	Set the update object into the command, prepare for update operation
	 *
	 * @param iAdapterProfile The adapter profile object to update
	 */
 	public void setProfile (AdapterProfile iAdapterProfile){
 		this.anAdapterProfile = iAdapterProfile;
 		// Must follow the assignment, since setValues reads the profile just stored.
 		this.setValues();
	}
	/**
 	*	Return the copyright notice
 	*/
	public static String getCopyWriteStmt() {
    			return copyWriteStmt;
	}

}
