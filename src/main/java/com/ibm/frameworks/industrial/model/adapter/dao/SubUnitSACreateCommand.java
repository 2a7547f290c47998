/*
 * Inserts one row into MM.SUBUNIT_SA that links a sub-unit to the adapter and profile owning it.
 * setAdapterToSubUnit must supply the SubUnit before setInputParameters reads its id, its owning
 * profile's adapter id and that profile's id.
 */
package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.SubUnit;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Update command used to create an entry in the database
 */
public class SubUnitSACreateCommand extends DBUpdateCommand {
	static final long serialVersionUID = -6305358015723288074L;
	private static final String copyWriteStmt = "/** \n\t * (C)Copyright Sample Vendor Inc. 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";

	private static String statement = "INSERT INTO MM.SUBUNIT_SA (SUBUNITID, ADAPTERID, PROFILEID) VALUES (?, ?, ?) ";
	/**
	 * Null until setAdapterToSubUnit is called.
	 */
	private SubUnit aSubUnit = null;

	public SubUnitSACreateCommand() {
		super();
		setStatement(statement);
	}

	protected void setInputParameters(CallableStatement preparedStatement) throws SQLException {
		try {
			preparedStatement.setInt(1, aSubUnit.getId().intValue());
			preparedStatement.setInt(2, aSubUnit.getOwningProfile().getAdapterID().intValue());
			preparedStatement.setInt(3, aSubUnit.getOwningProfile().getId().intValue());
		}
		catch (Exception e) {
			e.printStackTrace(System.out);
			throw new SQLException(e.getMessage());
		}
	}

	public void setAdapterToSubUnit(SubUnit iSubUnit) {
		this.aSubUnit = iSubUnit;
	}

	/**
	 * @returns the copyWriteStmt
	 */
	public static String getCopyWriteStmt() {
		return copyWriteStmt;
	}
}
