package unnamed;

// Parameters handed to a cipher's init: a session key (ByteData) or an RSA key (RsaKey).
public interface DataSource {
}
