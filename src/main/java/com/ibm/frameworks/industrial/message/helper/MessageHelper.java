package com.ibm.frameworks.industrial.message.helper;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Reads the texts of the message bundles.
 */
public class MessageHelper {

	public static final String serverSideFacade = "com.ibm.frameworks.industrial.message.helper.ServerSideFacade";
	public static final String solStudio = "com.ibm.frameworks.industrial.message.helper.SolStudio";

	/**
	 * The text of the key with {0}, {1}, ... replaced by the arguments, or null when the bundle
	 * has no such key.
	 */
	public static String getFormattedMessage(String bundleName, String key, String[] args) {
		// A missing bundle throws MissingResourceException, unlike a missing key, which gives
		// null.
		ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
		// With null args, placeholders stay as written, for example "{0}". A single quote in the
		// text must be doubled to appear.
		return bundle.containsKey(key) ? MessageFormat.format(bundle.getString(key), (Object[]) args) : null;
	}
}
