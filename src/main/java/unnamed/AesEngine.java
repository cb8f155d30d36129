/*
 * Wraps the JDK's AES in ECB mode without padding, so each processBlock call turns exactly one
 * 16-byte block; init must run first to set the direction and key.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import calrarel.CalraRel;

// The block cipher behind ProtocolConnection.blockCipher: AES from the JDK, one 16-byte block at a time.
public final class AesEngine {
	private Cipher cipher;

	static {
		CalraRel.classLoaded("AesEngine");
	}

	public final void init(boolean encrypt, DataSource key) {
		try {
			// The Cipher is created once and reused; each init re-keys it and may switch
			// direction.
			if (cipher == null) {
				cipher = Cipher.getInstance("AES/ECB/NoPadding");
			}
			// The key must be a ByteData holding 16, 24 or 32 bytes, or init fails.
			cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
					new SecretKeySpec(((ByteData) key).getData(), "AES"));
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	public final int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
		try {
			// Needs 16 readable bytes at inOff and 16 free at outOff; returns the count written,
			// 16.
			return cipher.update(in, inOff, 16, out, outOff);
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("AesEngine");
	}

	public static void staticSuperCleaningRoutine() {}
}
