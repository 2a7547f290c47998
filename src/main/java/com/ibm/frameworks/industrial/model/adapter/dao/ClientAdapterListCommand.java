package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.model.adapter.ClientAdapter;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Reads rows of MM.CLIENTADAPTERS into ClientAdapter objects; the find methods narrow or order the
 * query.
 */
public class ClientAdapterListCommand extends DBListQueryCommand{
	
	static final long serialVersionUID = 	-6305358015723288070L;
	private static final String copyWriteStmt = "/** \n" +
						"\t * (C)Copyright Example Vendor Inc. 2004, 2003 \n" +
						"\t * ALL RIGHTS RESERVED \n" +
						"\t */";
	/**
	 * Null until initTarget runs, so reading results before a query returns null.
	 */
	private Collection<ClientAdapter> adapters = null;
	private static String tempQuery = 
	       "SELECT NAME, ENDPOINT, ADAPTERID FROM MM." + "CLIENTADAPTERS  ";
	
	/**
	 * No-args constructor
	 */
	public ClientAdapterListCommand() {
		super();
		this.setStatement(tempQuery);
		// Rows are read once in order, so a forward-only cursor suffices.
		this.setCursorType(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The ListQueryCommand returns the list of Adapter  collection
	 */
	public Collection getResultAsCollection() throws CommandException {
		return this.adapters;
	} 
	
	/**
	 * Create Collection of Adapter 
	 */	
	public void initTarget () throws CommandException {
		// A fresh list per run, so earlier results are dropped.
		this.adapters = new ArrayList <ClientAdapter>();
	} 
	
	/**
	 * Maps the current row to a ClientAdapter and adds it to the result
	 */	
 	public void extractRow (ResultSet resultSet) throws CommandException, SQLException {
		ClientAdapter anAdapter = new ClientAdapter();
		anAdapter.setName (resultSet.getString("NAME"));
		anAdapter.setEndpoint (resultSet.getString("ENDPOINT"));
		anAdapter.setId (resultSet.getInt("ADAPTERID"));
		adapters.add (anAdapter);
	} 
	
	/**
	 * Binds an int to parameter 1 for the id filter.
	 */
	private class BindByParameterOne implements DBCommand.BindWhereParameters {
		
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
		 * @param id
		 *            The id to set.
		 */
		public void setId(int id) {
			this.id = id;
		}
	}
	
	
	/**
	 * Binds a string to parameter 1; shared by the name and endpoint filters.
	 */
	private class BindByParameterTwo implements DBCommand.BindWhereParameters {
		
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
	 * Set criteria to fetch all adapter whose id  matches the parameter
	 * @param id The adapter id
	 * @return void
	 */
	public void findById (int id) {
		// Replaces any earlier where clause and binder; only one filter applies at a time.
		this.setWhereClause (" WHERE ADAPTERID = ? ");
		BindByParameterOne whereBnd = new BindByParameterOne();
		whereBnd.setId (id);
		this.setBindWhere (whereBnd);
	} 
	
	/**
	 * Set criteria to fetch all adapter whose name matches the parameter
	 * @param name The name of adapter 
	 * @return void
	 */
	public void findByName (String name) {
		this.setWhereClause (" WHERE NAME = ? ");
		BindByParameterTwo whereBnd = new BindByParameterTwo();
		whereBnd.setName (name);
		this.setBindWhere (whereBnd);
	}
	
	/**
	 * Set criteria to fetch all adapter whose endpoint matches the parameter
	 * @param endpoint The endpoint of adapter 
	 * @return void
	 */
	public void findByEndpoint (String endpoint) {
		this.setWhereClause (" WHERE ENDPOINT = ? ");
		BindByParameterTwo whereBnd = new BindByParameterTwo();
		// Endpoint goes through setName because the string binder is shared.
		whereBnd.setName (endpoint);
		this.setBindWhere (whereBnd);
	}
			
	/**
	 * Set criteria to get the list of all  Adapters
	 * @return void
	 */
	public void findAllAdapters () {
		// No where clause, so all rows come back, sorted by endpoint then name.
		this.setOrderClause (" Order By ENDPOINT, NAME ");
	} 
	
	/**
 	*	Return the copyright notice
 	*/
	public static String getCopyWriteStmt() {
    			return copyWriteStmt;
	}

}
