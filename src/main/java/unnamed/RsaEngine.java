/*
 * Runs RSA on one block in a fixed order after init. convertInput reads the bytes as an unsigned
 * number and rejects values not below the modulus. processBlock does the modular power with the
 * key's exponent. convertOutput turns the result back into exactly as many bytes as the modulus
 * takes.
 */
package unnamed;

import java.math.BigInteger;

import calrarel.CalraRel;

// Plain RSA on one block: input^exponent mod modulus, with java.math.BigInteger.
final class RsaEngine {
	private RsaKey key;

	static {
		CalraRel.classLoaded("RsaEngine");
	}

	final void init(boolean forEncryption, DataSource params) {
		// forEncryption is not used; the key alone decides the operation, and params of any other
		// class fails the cast.
		key = (RsaKey) params;
	}

	final BigInteger convertInput(byte[] in, int off, int len) {
		byte[] block = new byte[len];
		System.arraycopy(in, off, block, 0, len);
		BigInteger value = new BigInteger(1, block);
		if (value.compareTo(key.modulus) >= 0) {
			throw new IllegalArgumentException("RSA input too large");
		}
		return value;
	}

	final BigInteger processBlock(BigInteger input) {
		return input.modPow(key.exponent, key.modulus);
	}

	// the result as many bytes as the modulus has
	final byte[] convertOutput(BigInteger result) {
		byte[] bytes = result.toByteArray();
		int size = (key.modulus.bitLength() + 7) / 8;
		byte[] out = new byte[size];
		int n = Math.min(size, bytes.length);
		// Example: a 1024-bit modulus gives size 128. A 129-byte result carrying a leading zero
		// sign byte loses that byte, and a 120-byte result gets 8 zero bytes in front.
		System.arraycopy(bytes, bytes.length - n, out, size - n, n);
		return out;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("RsaEngine");
	}

	public static void staticSuperCleaningRoutine() {}
}
