/*
 * Updates the MM.SUBUNIT row whose SUBUNITID matches a given SubUnit, taking the new values from
 * that object. setSubUnit stores the object and at once installs the WHERE clause and a binder for
 * its id. It must therefore be called before setInputParameters fills the seven SET placeholders
 * from the same object.
 */
package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.SubUnit;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Update command used to update an existing SubUnit in a database
 */
public class SubUnitUpdateCommand extends DBUpdateCommand {
	static final long serialVersionUID = -6305358015723288071L;
	private static final String copyWriteStmt = "/** \n\t * (C)Copyright Sample Vendor Inc. 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";
	private static String statement = "UPDATE MM.SUBUNIT SET NAME = ?, SUBDIRECTORY = ?, ATTACHPOINT = ?, LASTIMPORTED = ?, CONVERSIONENDPOINT = ?, INCREMENTALFILES = ?, BYPASSAPPROVAL = ?  ";
	/**
	 * Null until setSubUnit is called.
	 */
	private SubUnit aSubUnit = null;

	public SubUnitUpdateCommand() {
		super();
		setStatement(statement);
	}

	protected void setInputParameters(CallableStatement preparedStatement) throws SQLException {
		preparedStatement.setString(1, aSubUnit.getName());
		preparedStatement.setString(2, aSubUnit.getSubDirectory());
		preparedStatement.setString(3, aSubUnit.getAttachPoint());
		// A null last-imported value is written as an empty string rather than SQL NULL.
		preparedStatement.setString(4, (aSubUnit.getLastImported() == null) ? new String() : aSubUnit.getLastImported());
		preparedStatement.setString(5, aSubUnit.getConversionEndPoint());
		// The Integer values are narrowed to short, so a null value throws NullPointerException
		// and a value outside -32768..32767 wraps around.
		preparedStatement.setShort(6, aSubUnit.getIncrementalFiles().shortValue());
		preparedStatement.setShort(7, aSubUnit.getBypassApproval().shortValue());
	}

	// The where parameter follows the seven SET parameters.
	private class BindByParameter implements DBCommand.BindWhereParameters {
		private int id;

		public void setWhereParameters(CallableStatement preparedStatement) throws SQLException {
			preparedStatement.setInt(8, getId());
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

	}

	private void setValues() {
		setWhereClause(" WHERE SUBUNITID = ? ");
		BindByParameter whereBind = new BindByParameter();
		// Unboxes the id, so a SubUnit with a null id throws NullPointerException here, inside
		// setSubUnit.
		whereBind.setId(this.aSubUnit.getId());
		setBindWhere(whereBind);
	}

	public void setSubUnit(SubUnit iSubUnit) {
		this.aSubUnit = iSubUnit;
		setValues();
	}
	
	/**
	 * @returns the copyWriteStmt
	 */
	public static String getCopyWriteStmt() {
		return copyWriteStmt;
	}
}
