package com.ibm.frameworks.industrial;

import com.ibm.frameworks.industrial.example.Example;
import com.ibm.frameworks.industrial.model.adapter.ModelAdapterFacadeLocal;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.jupiter.api.function.Executable;

/**
 * The module deployed once for all tests, through the example's deploy step, on an input
 * directory of its own.
 */
public class Deployed {

	public static final File INPUT_DIR;
	public static final ModelAdapterFacadeLocal FACADE;

	static {
		try {
			// Runs once, on first use. If it fails, this and every later use of the class fails.
			INPUT_DIR = Files.createTempDirectory("mm-test").toFile();
			FACADE = Example.deploy(INPUT_DIR);
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * The first column of the first row of a query on the deployed database, such as a count.
	 */
	public static int queryInt(String sql, Object... args) throws Exception {
		// Uses the global name the tests unbind, not the bean's java:comp/env name.
		DataSource dataSource = (DataSource) new InitialContext().lookup("jdbc/MMDB");
		try (Connection conn = dataSource.getConnection(); PreparedStatement statement = conn.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++) {
				statement.setObject(i + 1, args[i]);
			}
			try (ResultSet resultSet = statement.executeQuery()) {
				// With no row, next is false and getInt throws.
				resultSet.next();
				return resultSet.getInt(1);
			}
		}
	}

	/**
	 * Runs the body while nothing is bound at the name, then binds it again.
	 */
	public static void withUnbound(String name, Executable body) throws Throwable {
		InitialContext naming = new InitialContext();
		// Lookup throws when nothing is bound, so the name must be bound before the call.
		Object bound = naming.lookup(name);
		naming.unbind(name);
		try {
			body.execute();
		} finally {
			// Restores the binding even when the body throws.
			naming.rebind(name, bound);
		}
	}

	/**
	 * Waits up to ten seconds for a file that is written in the background to hold the bytes.
	 */
	public static boolean awaitContents(File file, byte[] expected) throws Exception {
		// 200 tries with 50 ms between them make the ten seconds.
		for (int i = 0; i < 200; i++) {
			if (file.isFile() && Arrays.equals(Files.readAllBytes(file.toPath()), expected)) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
}
