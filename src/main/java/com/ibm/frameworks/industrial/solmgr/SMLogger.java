package com.ibm.frameworks.industrial.solmgr;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tells whether debug logging is on for a class: its java.util.logging logger takes FINE.
 */
public class SMLogger {

	public static boolean isDebugEnabled(Class aClass) {
		// Also true when the level is inherited from a parent logger at FINE or lower.
		return Logger.getLogger(aClass.getName()).isLoggable(Level.FINE);
	}
}
