/*
 * Captures what the facade bean logs by adding a handler to the logger named after
 * ModelAdapterFacadeBean before each test and removing it after. JUnit makes a new instance for
 * each test, so records starts empty each time. Setting the level back to null lets the logger
 * inherit its parent's level again, undoing whatever a test set.
 */
package com.ibm.frameworks.industrial.model.adapter;

import static com.ibm.frameworks.industrial.Deployed.FACADE;
import static com.ibm.frameworks.industrial.Deployed.withUnbound;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.exception.CommandException;
import com.ibm.exception.CommandExtendException;
import com.ibm.exception.ServiceNotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The beans log through java:comp/env/ejb/LoggerFacade: entry and exit when debug is on, and errors.
 */
class LoggerFacadeTest {

	private final Logger logger = Logger.getLogger(ModelAdapterFacadeBean.class.getName());
	private final List<LogRecord> records = new ArrayList<LogRecord>();
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			records.add(record);
		}

		public void flush() {
		}

		public void close() {
		}
	};

	@BeforeEach
	void listen() {
		// Set to ALL so that the logger's own level alone decides what gets captured.
		handler.setLevel(Level.ALL);
		logger.addHandler(handler);
	}

	@AfterEach
	void stopListening() {
		logger.removeHandler(handler);
		logger.setLevel(null);
	}

	@Test
	void callEntryAndExitAreLoggedWhenDebugIsOn() throws Exception {
		logger.setLevel(Level.FINE);
		FACADE.getClientAdapterInformation(null);
		// The first call logs two FINE records under this method name: entry, then exit.
		assertEquals(List.of("CDIIC100I", "CDIIC101I"), messageIds(Level.FINE, "getClientAdapterInformation(ClientAdapter anAdapter)"));

		logger.setLevel(Level.INFO);
		FACADE.getClientAdapterInformation(null);
		// At INFO the second call adds nothing, so the count stays at the two records from before.
		assertEquals(2, records.size());
	}

	@Test
	void failedCallLogsItsError() {
		// An adapter with no fields set fails, and the first captured record is its SEVERE error.
		FACADE.createClientAdapter(new ClientAdapter());
		LogRecord error = records.get(0);
		assertEquals(Level.SEVERE, error.getLevel());
		assertEquals("createClientAdapter(ClientAdapter anAdapter)", error.getSourceMethodName());
		assertTrue(error.getMessage().contains("CDIIC102E"));
		assertTrue(error.getThrown() instanceof CommandException);
	}

	@Test
	void unboundDataSourceIsLoggedUnderItsMessageKey() throws Throwable {
		withUnbound("jdbc/MMDB", () -> assertNull(FACADE.getSubUnitInformation(null)));
		// Two records appear: first the lookup failure with its message, then the wrapping
		// exception carrying key CDIIC106.
		assertTrue(records.get(0).getMessage().contains("CDIIC106E: No data source is bound at java:comp/env/jdbcDataSource"));
		assertTrue(records.get(0).getThrown() instanceof ServiceNotFoundException);
		assertEquals("CDIIC106", ((CommandExtendException) records.get(1).getThrown()).getMessageKey());
	}

	private List<String> messageIds(Level level, String methodName) {
		List<String> ids = new ArrayList<String>();
		for (LogRecord record : records) {
			if (record.getLevel() == level && record.getSourceMethodName().equals(methodName)) {
				// Keeps just the message ID, so "x CDIIC100I: entry" becomes "CDIIC100I"; a
				// message without an ID stays whole.
				ids.add(record.getMessage().replaceAll(".*(CDIIC\\d+\\w).*", "$1"));
			}
		}
		return ids;
	}
}
