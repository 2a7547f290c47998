package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.model.adapter.AdapterProfile;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Reads rows of MM.SERVERADAPTERPROFILES into AdapterProfile objects; the find methods narrow or
 * order the query.
 */
public class AdapterProfileListCommand extends DBListQueryCommand{
	
	static final long serialVersionUID = 	-6305358015723288070L;
	private static final String copyWriteStmt = "/** \n" +
						"\t * (C)Copyright Example Vendor Inc. 2004, 2003 \n" +
						"\t * ALL RIGHTS RESERVED \n" +
						"\t */";
	/**
	 * Null until initTarget runs, so getResultAsCollection returns null if the query has not been
	 * run.
	 */
	private Collection<AdapterProfile> profiles = null;
	private static String tempQuery = 
	       "SELECT NAME, ADAPTERID, ISDEFAULT, PROFILEID FROM MM." + "SERVERADAPTERPROFILES  ";
	
	/**
	 * No-args constructor
	 */
	public AdapterProfileListCommand() {
		super();
		this.setStatement(tempQuery);
		// Rows are read once in order, so a forward-only cursor suffices.
		this.setCursorType(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * The ListQueryCommand returns the list of AdapterProfile collection
	 */
	public Collection getResultAsCollection() throws CommandException {
		return this.profiles;
	} 
	
	/**
	 * Create Collection of AdapterProfile
	 */	
	public void initTarget () throws CommandException {
		// A fresh list per run, so results from an earlier execution are dropped.
		this.profiles = new ArrayList <AdapterProfile>();
	} 
	
	/**
	 * Maps the current row to an AdapterProfile and adds it to the result
	 */	
 	public void extractRow (ResultSet resultSet) throws CommandException, SQLException {
		AdapterProfile anAdapterProfile = new AdapterProfile();		
		anAdapterProfile.setName (resultSet.getString("NAME"));		
		anAdapterProfile.setAdapterID (resultSet.getInt("ADAPTERID"));
		// Any ISDEFAULT above zero counts as default, matching the 1 written by the create and
		// update commands.
		anAdapterProfile.setDefaultProfile (resultSet.getShort("ISDEFAULT") > 0);
		anAdapterProfile.setId (resultSet.getInt("PROFILEID"));
		profiles.add (anAdapterProfile);
	} 
	
	/**
	 * Binds an int to parameter 1; used by both id filters.
	 */
	private class BindByParameterOne implements DBCommand.BindWhereParameters {
		
		private int id;	
		/**
		 * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(CallableStatement)
		 */	
		public void setWhereParameters (CallableStatement preparedSatement) throws SQLException{
 			preparedSatement.setInt (1, this.getId());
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
	 * Binds a string to parameter 1 for the name filter.
	 */
	private class BindByParameterTwo implements DBCommand.BindWhereParameters {
		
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
	 * Set criteria to fetch all adapter profiles whose adapter id matches the parameter
	 * @param adapterid The adapter id
	 * @return void
	 */
	public void findByAdapterId (int adapterid) {
		// Replaces any earlier where clause and binder; only one filter applies at a time.
		this.setWhereClause (" WHERE ADAPTERID = ? ");
		BindByParameterOne whereBnd = new BindByParameterOne();
		whereBnd.setId (adapterid);
		this.setBindWhere (whereBnd);
	} 
	
	/**
	 * Set criteria to fetch all adapter profile whose name matches the parameter
	 * @param name The name of adapter profile
	 * @return void
	 */
	public void findByName (String name) {
		this.setWhereClause (" WHERE NAME = ? ");
		BindByParameterTwo whereBnd = new BindByParameterTwo();
		whereBnd.setName (name);
		this.setBindWhere (whereBnd);
	}
	
	/**
	 * Set criteria to fetch all adapter profile whose profile id matches the parameter
	 * @param profileid The profile id of adapter profile
	 * @return void
	 */
	public void findByProfileId (int profileid) {
		this.setWhereClause (" WHERE PROFILEID = ? ");
		BindByParameterOne whereBnd = new BindByParameterOne();
		whereBnd.setId (profileid);
		this.setBindWhere (whereBnd);
	} 
			
	/**
	 * Set criteria to get the list of all Adapter profile 
	 * @return void
	 */
	public void findAllAdapters () {
		// Sets only an ordering and no where clause, so every row is returned, sorted by adapter
		// id then name.
		this.setOrderClause (" Order By ADAPTERID, NAME ");
	} 
	
	/**
 	*	Return the copyright notice
 	*/
	public static String getCopyWriteStmt() {
    			return copyWriteStmt;
	}

}
