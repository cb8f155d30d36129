/*
 * StreamConnection over an HTTP connection whose writes go to a supplied output stream. Opening
 * the input writes a five-byte trailer and closes the output before the response is read, and
 * close writes a ten-byte trailer before closing both. Both hold the output stream's monitor, so
 * their trailers don't interleave with writes by code that locks the same stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.HttpConnection;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;

final class WrappedStreamConnection implements StreamConnection
{
	private final OutputStream output;
	private final HttpConnection connection;

	static
	{
		CalraRel.classLoaded("kf");
	}
	
	WrappedStreamConnection(HttpChannel channel, OutputStream output, HttpConnection connection)
	{
		this.output = output;
		this.connection = connection;
	}
	
	public final void close() throws IOException
	{
		synchronized (output)
		{
			// Write failures are swallowed here, but connection.close still runs and may throw.
			try
			{
				output.write(255);
				output.write(0);
				output.write(0);
				output.write(0);
				output.write(0);
				output.write(254);
				output.write(0);
				output.write(0);
				output.write(0);
				output.write(0);
				output.close();
			}
			catch (Exception e)
			{
				// write errors while closing are ignored
			}
			connection.close();
		}
	}
	
	public final OutputStream openOutputStream()
	{
		// Returns the same stream on each call.
		return output;
	}
	
	public final InputStream openInputStream() throws IOException
	{
		synchronized (output)
		{
			output.write(254);
			output.write(0);
			output.write(0);
			output.write(0);
			output.write(0);
			output.close();
		}
		// The response is read only after the trailer is written and the output closed.
		return connection.openInputStream();
	}
	
	public final DataOutputStream openDataOutputStream()
	{
		return null;
	}
	
	public final DataInputStream openDataInputStream()
	{
		return null;
	}

	/**
	 * Repeats the static initializer's report to CalraRel.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("kf");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
