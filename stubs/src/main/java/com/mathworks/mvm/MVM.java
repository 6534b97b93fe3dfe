// Stand-in for the host program's engine instance, which is not rebuilt.
package com.mathworks.mvm;

public final class MVM {
}
