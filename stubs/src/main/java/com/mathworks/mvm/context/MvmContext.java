// Stand-in for the host program's engine context: it holds the one engine instance.
package com.mathworks.mvm.context;

import com.mathworks.mvm.MVM;

public final class MvmContext {

	private static final MVM MVM_INSTANCE = new MVM();

	/** @return the one engine instance */
	public static MVM get() {
		return MVM_INSTANCE;
	}
}
