/*
 * Reads rows of MM.SUBUNIT through a fixed SELECT and turns each one into a SubUnit in a list. A
 * caller first picks a filter with one of the find methods, which set a WHERE clause, an ORDER BY
 * clause, or both, plus a binder object that fills the single ? placeholder. initTarget must
 * create the list before extractRow adds one SubUnit per row. getResultAsCollection then returns
 * that same list.
 */
package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.model.adapter.SubUnit;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * This command is used to preload several SubUnit using JDBC
 */

public class SubUnitListCommand extends DBListQueryCommand {
	static final long serialVersionUID = -6305358015723288070L;
	private static final String copyWriteStmt = "/** \n\t * (C)Copyright Sample Vendor Inc. 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";
	/**
	 * Null until initTarget runs, so extractRow and getResultAsCollection both depend on
	 * initTarget being called first.
	 */
	private Collection<SubUnit> subUnits = null;
	
	/**
	 * The column names listed here must match the names extractRow reads from each row.
	 */
	private static String tempQuery = "SELECT NAME,SUBDIRECTORY,ATTACHPOINT,LASTIMPORTED,CONVERSIONENDPOINT,INCREMENTALFILES,BYPASSAPPROVAL,SUBUNITID FROM MM.SUBUNIT  ";

	public SubUnitListCommand() {
		super();
		setStatement(tempQuery);
		// Rows are read once from front to back, so a forward-only cursor is enough.
		setCursorType(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Access the list of SubUnits.
	 */
	@Override
	public Collection getResultAsCollection() throws CommandException {
		// Returns the live list rather than a copy, or null if initTarget has not run.
		return this.subUnits;
	}

	/**
	 * Create a SubUnit list to use to add new elements to.
	 */
	public void initTarget() throws CommandException {
		// Each call starts a fresh list, so rows from an earlier run are dropped.
		subUnits = new ArrayList<SubUnit>();
	}

	/**
	 * Populates a new SubUnit from the current row pointed to by the
	 * ResultSet and adds it to the list of SubUnits being built.
	 */
	public void extractRow(ResultSet resultSet) throws CommandException, SQLException {

		SubUnit aSubUnit = new SubUnit();
		aSubUnit.setName(resultSet.getString("NAME"));
		aSubUnit.setSubDirectory(resultSet.getString("SUBDIRECTORY"));
		aSubUnit.setAttachPoint(resultSet.getString("ATTACHPOINT"));
		aSubUnit.setLastImported(resultSet.getString("LASTIMPORTED"));
		aSubUnit.setConversionEndPoint(resultSet.getString("CONVERSIONENDPOINT"));
		// getShort returns 0 for a NULL column, so a NULL flag arrives as 0; the short is then
		// widened to int for the setter.
		aSubUnit.setIncrementalFiles(Short.valueOf(resultSet.getShort("INCREMENTALFILES")).intValue());
		aSubUnit.setBypassApproval(Short.valueOf(resultSet.getShort("BYPASSAPPROVAL")).intValue());
		aSubUnit.setId(resultSet.getInt("SUBUNITID"));
		
		// Throws NullPointerException if initTarget has not created the list.
		subUnits.add(aSubUnit);
	}

	/**
	 * Binds one int to placeholder 1; findBySubUnitId uses it.
	 */
	private class BindByParameterOne implements DBCommand.BindWhereParameters {
		private int id;

		public void setWhereParameters(CallableStatement preparedStatement) throws SQLException {
			preparedStatement.setInt(1, getId());
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

	}

	/**
	 * Binds one String to placeholder 1; findByName and findByConversionEndpoint both use it,
	 * whatever the field is called.
	 */
	private class BindByParameterTwo implements DBCommand.BindWhereParameters {
		private String name;

		public void setWhereParameters(CallableStatement preparedStatement) throws SQLException {
			preparedStatement.setString(1, getName());
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

	}

	/**
	 * No ORDER BY clause is set here; for example, id 7 yields WHERE SUBUNITID = ? with 7 bound to
	 * the placeholder.
	 */
	public void findBySubUnitId(int subUnitid) {
		setWhereClause(" WHERE SUBUNITID = ? ");
		BindByParameterOne whereBnd = new BindByParameterOne();
		whereBnd.setId(subUnitid);
		setBindWhere(whereBnd);
	}

	public void findByName(String name) {
		setWhereClause(" WHERE NAME = ? ");
		BindByParameterTwo whereBnd = new BindByParameterTwo();
		whereBnd.setName(name);
		setBindWhere(whereBnd);
		// Rows that share a name come back sorted by subdirectory.
		setOrderClause(" Order By SUBDIRECTORY ");
	}

	public void findByConversionEndpoint(String conversionEndpoint) {
		setWhereClause(" WHERE CONVERSIONENDPOINT = ? ");
		BindByParameterTwo whereBnd = new BindByParameterTwo();
		// The endpoint value goes through setName because this binder is shared with findByName.
		whereBnd.setName(conversionEndpoint);
		setBindWhere(whereBnd);
		setOrderClause(" Order By NAME, SUBDIRECTORY ");
	}

	/**
	 * Sets only the ordering and installs no WHERE clause or binder of its own.
	 */
	public void findAllSubUnits() {
		setOrderClause(" Order By NAME, SUBDIRECTORY ");
	}

	/**
	 * @returns the copyWriteStmt
	 */
	public static String getCopyWriteStmt() {
		return copyWriteStmt;
	}
}
