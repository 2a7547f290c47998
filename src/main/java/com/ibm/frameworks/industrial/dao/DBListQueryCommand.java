package com.ibm.frameworks.industrial.dao;

import com.ibm.exception.CommandException;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * A query whose rows are read into a collection: initTarget starts the collection, then extractRow
 * runs once for each row.
 */
public abstract class DBListQueryCommand extends DBCommand {

	public abstract void initTarget() throws CommandException;

	public abstract void extractRow(ResultSet resultSet) throws CommandException, SQLException;

	public abstract Collection getResultAsCollection() throws CommandException;

	public void execute() throws CommandException {
		// initTarget runs only after the query succeeds and on every execute, so each run starts a
		// fresh target. With zero rows the target stays empty.
		try (CallableStatement statement = prepareStatement(); ResultSet resultSet = statement.executeQuery()) {
			initTarget();
			while (resultSet.next()) {
				extractRow(resultSet);
			}
		} catch (SQLException e) {
			throw commandException(e);
		}
	}
}
