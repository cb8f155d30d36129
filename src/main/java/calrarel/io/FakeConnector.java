package calrarel.io;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

// Opens the suite's connections; hands on to the host's Connector.
public final class FakeConnector {

	public static Connection open(String url, int mode) throws IOException {
		return Connector.open(url, mode);
	}
}
