package unnamed;

import java.math.BigInteger;

import calrarel.CalraRel;

// An RSA key: the modulus and the exponent (public or private).
public final class RsaKey extends NoOpListener {
	final BigInteger modulus;
	final BigInteger exponent;

	static {
		CalraRel.classLoaded("RsaKey");
	}

	public RsaKey(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
		super(isPrivate);
		this.modulus = modulus;
		this.exponent = exponent;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("RsaKey");
	}

	public static void staticSuperCleaningRoutine() {}
}
