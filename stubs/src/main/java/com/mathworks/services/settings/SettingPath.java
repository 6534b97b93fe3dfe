// Stand-in for the host program's settings tree: a path is a dotted name, root first.
package com.mathworks.services.settings;

import com.mathworks.mvm.MVM;

public final class SettingPath {

	final String prefix;

	/** The root of the engine's settings. */
	public SettingPath(MVM mvm) {
		prefix = "";
	}

	/** The path of the given names, outermost first, below the parent. */
	public SettingPath(SettingPath parent, String[] names) {
		prefix = parent.prefix + String.join(".", names) + ".";
	}
}
