/*
 * Runs the prepared statement with executeUpdate and closes it. Any SQLException becomes a
 * CommandException, and the row count is dropped.
 */
package com.ibm.frameworks.industrial.dao;

import com.ibm.exception.CommandException;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * A command that changes rows: insert, update or delete.
 */
public abstract class DBUpdateCommand extends DBCommand {

	public void execute() throws CommandException {
		executeUpdate();
	}

	public void executeUpdate() throws CommandException {
		try (CallableStatement statement = prepareStatement()) {
			statement.executeUpdate();
		} catch (SQLException e) {
			throw commandException(e);
		}
	}
}
