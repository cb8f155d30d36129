/*
 * Wraps RsaEngine for block encryption or decryption. init creates the engine on first use and
 * reuses it on later calls, and processBlock needs init to have run.
 */
package unnamed;

import calrarel.CalraRel;

public final class RsaCipher {

    private RsaEngine rsaEngine;

    static {
        CalraRel.classLoaded("jh");
    }

    public final void init(boolean encrypt, DataSource params) {
        // Later calls reinitialise the same engine with new direction and parameters.
        if (rsaEngine == null) {
           rsaEngine = new RsaEngine();
        }
        rsaEngine.init(encrypt, params);
    }

    public final byte[] processBlock(byte[] in, int offset, int length) {
        if (rsaEngine == null) {
            throw new IllegalStateException("RSA engine not initialised");
        }

        // Input bytes pass through convertInput, the engine's block operation and then
        // convertOutput, in that order.
        return rsaEngine.convertOutput(rsaEngine.processBlock(rsaEngine.convertInput(in, offset, length)));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
