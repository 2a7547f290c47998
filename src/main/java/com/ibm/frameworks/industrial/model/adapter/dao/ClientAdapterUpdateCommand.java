package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.ClientAdapter;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Rewrites name and endpoint of one client adapter, matched by ADAPTERID.
 */
public class ClientAdapterUpdateCommand extends DBUpdateCommand{
	
	static final long serialVersionUID = 	-6305358015723288071L;
	private static final String copyWriteStmt = "/** \n" +
						"\t * (C)Copyright Example Vendor Inc. 2004, 2003 \n" +
						"\t * ALL RIGHTS RESERVED \n" +
						"\t */";
	/**
	 * The two SET placeholders take positions 1 and 2; the WHERE id follows at position 3.
	 */
	private static String statement =	 "UPDATE MM." + "CLIENTADAPTERS" + " SET NAME = ?, ENDPOINT = ?  ";
	private ClientAdapter anAdapter = null;
	
	/**
	 * no-args constructor 
	 */
	public ClientAdapterUpdateCommand() {
		super();
		this.setStatement(statement);
	}
	
	/**
	 * Binds the client adapter fields to the SET parameters of the update statement
	 */	
	protected void setInputParameters (CallableStatement preparedStatement) throws SQLException {	
  		// A null adapter fails here with an unwrapped exception, unlike the create command.
  		preparedStatement.setString (1, anAdapter.getName());
  		preparedStatement.setString (2, anAdapter.getEndpoint());
	} 
	
	private class BindByParameter implements DBCommand.BindWhereParameters {
		
		private int id;	
		/**
		 * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(CallableStatement)
		 */	
		public void setWhereParameters (CallableStatement preparedStatement) throws SQLException{
 			// Position 3 because the SET clause uses parameters 1 and 2; adding a SET column
 			// shifts this index.
 			preparedStatement.setInt (3, this.getId());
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
	 * Copies the adapter id now; later changes to the adapter's id are not seen.
	 */
	private void setValues() {
		this.setWhereClause (" WHERE ADAPTERID = ? ");
		BindByParameter whereBind = new BindByParameter();
		whereBind.setId (anAdapter.getId());
		this.setBindWhere (whereBind);
	} 
	
	/**
	 *	Set the update object into the command, prepare for update operation
	 *
	 * @param iAdapter The client adapter object to update
	 */
 	public void setAdapter (ClientAdapter iAdapter){
 		anAdapter = iAdapter;
 		// Must follow the assignment, since setValues reads the stored adapter.
 		this.setValues();
	}

	/**
 	*	Return the copyright notice
 	*/
	public static String getCopyWriteStmt() {
    			return copyWriteStmt;
	}

}
