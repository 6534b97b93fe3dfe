// Stand-in for the host program's settings: a setting's value is the system property named by its
// dotted path.
package com.mathworks.services.settings;

public final class Setting {

	private final String property;

	/** The setting of that name on the path. */
	public Setting(SettingPath path, String name) {
		property = path.prefix + name;
	}

	/** @return the setting's value; throws when it is unset */
	public Object get() {
		String value = System.getProperty(property);
		if (value == null) {
			throw new IllegalStateException(property + " is not set");
		}
		return value;
	}
}
