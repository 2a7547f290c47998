/*
 * Deletes rows from MM.SUBUNIT_SA, the table that links sub-units to adapters and profiles. One of
 * the setBy methods chooses the WHERE clause and builds a binder holding the ids for its
 * placeholders. execute then runs the statement as an update.
 */
package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Command used to delete an SubUnit from an database.
 */
public class SubUnitSADeleteCommand extends DBUpdateCommand {
	static final long serialVersionUID = -6305358015723288072L;
	private static final String copyWriteStmt = "/** \n\t * (C)Copyright Sample Vendor Inc. 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";
	
	public SubUnitSADeleteCommand() {
		super();
		// The bare statement has no WHERE clause; the setBy methods supply one.
		statementString = "DELETE FROM MM.SUBUNIT_SA ";
	}

	/**
	 * Binds a single int to placeholder 1; the three setBy methods that take one id all use it.
	 */
	private class BindByParameterTwo implements DBCommand.BindWhereParameters {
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
	 * Binds two ints in order: id1 goes to placeholder 1 and id2 goes to placeholder 2.
	 */
	private class BindByParameterOne implements DBCommand.BindWhereParameters {
		private int id1;
		private int id2;

		public void setWhereParameters(CallableStatement preparedStatement) throws SQLException {
			preparedStatement.setInt(1, getId1());
			preparedStatement.setInt(2, getId2());
		}

		public int getId1() {
			return id1;
		}

		public void setId1(int id) {
			this.id1 = id;
		}
		
		public int getId2() {
			return id2;
		}

		public void setId2(int id) {
			this.id2 = id;
		}

	}
	
	@Override
	public void execute() throws CommandException {
		executeUpdate();
	}

	public void setBySubUnitId(int subUnitID) {
		setWhereClause(" WHERE SUBUNITID = ? ");
		BindByParameterTwo whereBind = new BindByParameterTwo();
		whereBind.setId(subUnitID);
		setBindWhere(whereBind);
	}
	
	public void setByProfileId(int profileID) {
		setWhereClause(" WHERE PROFILEID = ? ");
		BindByParameterTwo whereBind = new BindByParameterTwo();
		whereBind.setId(profileID);
		setBindWhere(whereBind);
	}

	public void setByAdapterId(int adapterID) {
		setWhereClause(" WHERE ADAPTERID = ? ");
		BindByParameterTwo whereBind = new BindByParameterTwo();
		whereBind.setId(adapterID);
		setBindWhere(whereBind);
	}
	
	public void setBySubunitAndProfileId(int subUnitID, int profileID) {
		// Placeholder order is PROFILEID then SUBUNITID, so the profile id goes into id1 and the
		// sub-unit id into id2. For example, setBySubunitAndProfileId(5, 9) binds 9 and then 5.
		setWhereClause(" WHERE PROFILEID = ? AND SUBUNITID = ? ");
		BindByParameterOne whereBind = new BindByParameterOne();
		whereBind.setId1(profileID);
		whereBind.setId2(subUnitID);
		setBindWhere(whereBind);
	}
	
	
	public void setDeleteAllSubUnits() {
	}
	
	/**
	 * @returns the copyWriteStmt
	 */
	public static String getCopyWriteStmt() {
		return copyWriteStmt;
	}

}
