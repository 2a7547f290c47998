package com.ibm.frameworks.industrial.dao;

import com.ibm.exception.CommandException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Base of the database commands. The statement, followed by the where clause and the order
 * clause, runs through Connection.prepareCall on the connection the caller hands in, which the
 * caller still owns and closes. The command's own input parameters are bound first, then the where
 * parameters.
 */
public abstract class DBCommand {

	/**
	 * Binds the values of the where clause's placeholders.
	 */
	public interface BindWhereParameters {
		public void setWhereParameters(CallableStatement preparedStatement) throws SQLException;
	}

	protected String statementString;
	/**
	 * The where and order clauses default to empty, so the statement runs alone. They are appended
	 * without a separator, so each must start with its own space, for example " WHERE ID = ?".
	 */
	private String whereClause = "";
	private String orderClause = "";
	/**
	 * When this is null, no where parameters are bound.
	 */
	private BindWhereParameters bindWhere = null;
	private Connection connection = null;
	/**
	 * The cursor type is forward-only unless set. Concurrency is always read-only.
	 */
	private int cursorType = ResultSet.TYPE_FORWARD_ONLY;

	public abstract void execute() throws CommandException;

	public void setStatement(String statement) {
		statementString = statement;
	}

	public void setWhereClause(String where) {
		whereClause = where;
	}

	public void setOrderClause(String order) {
		orderClause = order;
	}

	public void setBindWhere(BindWhereParameters bind) {
		bindWhere = bind;
	}

	public void setConnection(Connection conn) {
		connection = conn;
	}

	public void setCursorType(int type) {
		cursorType = type;
	}

	/**
	 * Commands whose statement has placeholders of its own bind them here.
	 */
	protected void setInputParameters(CallableStatement preparedStatement) throws SQLException {
	}

	/**
	 * Prepares the whole statement and binds its parameters; the caller closes it.
	 */
	protected CallableStatement prepareStatement() throws SQLException {
		// For example, "SELECT * FROM MM.SUBUNIT" + " WHERE ID = ?" + " ORDER BY NAME" is prepared
		// as one string.
		CallableStatement statement = connection.prepareCall(statementString + whereClause + orderClause,
				cursorType, ResultSet.CONCUR_READ_ONLY);
		try {
			// Input parameters take the first indexes, and the where placeholders are numbered
			// after them. Swapping these two calls would misnumber the bindings.
			setInputParameters(statement);
			if (bindWhere != null) {
				bindWhere.setWhereParameters(statement);
			}
			return statement;
		} catch (SQLException | RuntimeException e) {
			// The caller never receives the statement on failure, so it is closed here before
			// rethrowing.
			statement.close();
			throw e;
		}
	}

	/**
	 * The database's failure as a CommandException, with the SQLException as its cause.
	 */
	protected static CommandException commandException(SQLException e) {
		CommandException ce = new CommandException(e.getMessage());
		ce.initCause(e);
		return ce;
	}
}
