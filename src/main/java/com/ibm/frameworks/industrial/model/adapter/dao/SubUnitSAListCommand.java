/*
 * Reads MM.SUBUNIT_SA link rows into bare SubUnit objects. Each object holds only an id and a new
 * AdapterProfile carrying the adapter and profile ids. After the query has filled the list,
 * linkProfilesToSubUnits matches each link by id against fully loaded sub-units and profiles, and
 * attaches a clone of the matching sub-unit to the matching profile. As in the plain list command,
 * initTarget must create the list before extractRow adds rows.
 */
package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.model.adapter.AdapterProfile;
import com.ibm.frameworks.industrial.model.adapter.SubUnit;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * This command is used to preload several SubUnit using JDBC
 */

public class SubUnitSAListCommand extends DBListQueryCommand {
	static final long serialVersionUID = -6305358015723288070L;
	private static final String copyWriteStmt = "/** \n\t * (C)Copyright Sample Vendor Inc. 2004, 2003 \n\t * ALL RIGHTS RESERVED \n\t */";
	private Collection<SubUnit> subUnits = null;
	
	private static String tempQuery = "SELECT SUBUNITID, ADAPTERID, PROFILEID FROM MM.SUBUNIT_SA  ";

	public SubUnitSAListCommand() {
		super();
		setStatement(tempQuery);
		setCursorType(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Access the list of SubUnits.
	 */
	@Override
	public Collection getResultAsCollection() throws CommandException {
		return this.subUnits;
	}
	
	/**
	 * Each link scans the sub-unit list and then the profile list in turn, so the work grows as
	 * links times (sub-units plus profiles).
	 */
	public void linkProfilesToSubUnits(ArrayList<SubUnit> subUnitsArray, ArrayList<AdapterProfile> profilesArray) throws CommandException {
		ArrayList<SubUnit> rsltArray = new ArrayList<SubUnit>();
		ArrayList<SubUnit> subUnitsSA = (ArrayList<SubUnit>) getResultAsCollection();
		
		// If the query result or either input list is null, nothing is linked.
		if (subUnitsSA != null && profilesArray != null && subUnitsArray != null) {
			for (int i=0; i<subUnitsSA.size(); i++) {
				int j = 0; 
				
				// The loop stops at the first sub-unit whose id equals the link's id; if it runs
				// to the end, j equals the list size and means no match.
				for (j=0; j<subUnitsArray.size(); j++) {
					// Objects.equals compares the ids by value and treats two null ids as equal.
					if (Objects.equals(subUnitsArray.get(j).getId(), subUnitsSA.get(i).getId()))
						break;
				}
				if (j < subUnitsArray.size()) {
					int k = 0; 
					
					for (k=0; k<profilesArray.size(); k++) {
						if (Objects.equals(subUnitsSA.get(i).getOwningProfile().getId(), profilesArray.get(k).getId()))
							break;
					}
					// A link is skipped when its sub-unit or its profile is missing from the given
					// lists.
					if (k < profilesArray.size()) {
						// Each link gets its own makeClone result, and setOwningProfile then
						// points that result at its profile. For example, a sub-unit linked to
						// profiles 10 and 11 is added to both profiles, each through a separate
						// clone call.
						SubUnit aCopySubUnit = subUnitsArray.get(j).makeClone();
						profilesArray.get(k).addSubUnit(aCopySubUnit);
						aCopySubUnit.setOwningProfile(profilesArray.get(k));
						rsltArray.add(aCopySubUnit);
					}
				}
			}
			subUnitsArray = rsltArray;
		}
	}

	/**
	 * Create a SubUnit list to use to add new elements to.
	 */
	public void initTarget() throws CommandException {
		subUnits = new ArrayList<SubUnit>();
	}

	/**
	 * Populates a new SubUnit from the current row pointed to by the
	 * ResultSet and adds it to the list of SubUnits being built.
	 */
	public void extractRow(ResultSet resultSet) throws CommandException, SQLException {

		SubUnit aSubUnit = new SubUnit();
		aSubUnit.setId(resultSet.getInt("SUBUNITID"));
		// The new AdapterProfile holds only the two ids read here; linkProfilesToSubUnits later
		// matches it to a real profile by its id.
		aSubUnit.setOwningProfile(new AdapterProfile());
		aSubUnit.getOwningProfile().setAdapterID(resultSet.getInt("ADAPTERID"));
		aSubUnit.getOwningProfile().setId(resultSet.getInt("PROFILEID"));
		
		subUnits.add(aSubUnit);
	}

	/**
	 * Binds one int to placeholder 1; findBySubUnitId and findByProfileId both use it.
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

	public void findBySubUnitId(int subUnitid) {
		setWhereClause(" WHERE SUBUNITID = ? ");
		BindByParameterOne whereBnd = new BindByParameterOne();
		whereBnd.setId(subUnitid);
		setBindWhere(whereBnd);
	}
	
	public void findByProfileId(int profileid) {
		setWhereClause(" WHERE PROFILEID = ? ");
		BindByParameterOne whereBnd = new BindByParameterOne();
		whereBnd.setId(profileid);
		setBindWhere(whereBnd);
	}
	
	public void findAllSubUnitSA() {
		// Orders rows by sub-unit id and then adapter id, and sets no WHERE clause.
		setOrderClause(" Order By SUBUNITID, ADAPTERID ");
	}

	/**
	 * @returns the copyWriteStmt
	 */
	public static String getCopyWriteStmt() {
		return copyWriteStmt;
	}
}
