package com.ibm.frameworks.industrial.servicefactory;

import com.ibm.exception.ServiceNotFoundException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Hands out connections from the data sources bound in JNDI.
 */
public class JndiServiceFactory {

	private static final JndiServiceFactory singleton = new JndiServiceFactory();

	public static JndiServiceFactory getSingleton() {
		return singleton;
	}

	/**
	 * A new connection from the DataSource bound at the given name.
	 */
	public Connection getTargetDatasource(String jndiName) throws ServiceNotFoundException, SQLException {
		DataSource dataSource;
		try {
			// A new InitialContext on each call. A bound object that is not a DataSource fails
			// with ClassCastException, not ServiceNotFoundException.
			dataSource = (DataSource) new InitialContext().lookup(jndiName);
		} catch (NamingException ne) {
			throw new ServiceNotFoundException("No data source is bound at " + jndiName, ne);
		}
		return dataSource.getConnection();
	}

	public void closeConnection(Connection conn) {
		try {
			// A null connection throws NullPointerException here. A failed close is only printed
			// and never rethrown.
			conn.close();
		} catch (SQLException e) {
			System.out.println("Failed to close the connection: " + e);
		}
	}
}
