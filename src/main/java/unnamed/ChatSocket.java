/*
 * Opens a socket to a chat server and exchanges typed, length-prefixed frames over it. connect
 * picks the route, opens the streams and starts a ReaderThread and a WriterThread. Port 443 goes
 * through an HTTP CONNECT tunnel on the proxy, and any other port connects directly. readFrame
 * decodes one incoming frame at a time. Plain packets go straight to the listener, and encrypted
 * ones are decrypted with the session key. Frames 32 and 33 perform the key exchange that sets
 * that key under keyLock. A failed send or a disconnect runs closeStreams, which clears connected
 * and shuts both threads down.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.io.StreamConnection;

import calrarel.CalraRel;
import calrarel.io.FakeConnector;

import shm.mobile.shmessenger.PacketListener;

public final class ChatSocket extends ProtocolConnection
    {
        private String proxyHost;
        private int proxyPort;
        private boolean secure;
        private int port;
        private PacketListener listener;
        private SocketConnection socket;
        private ReaderThread readerThread;
        private WriterThread writerThread;
        private DataInputStream input;
        private DataOutputStream output;

        static {
            CalraRel.classLoaded("hb");
        }
        
        /**
         * May only be called while not connected, otherwise it throws RuntimeException. connected
         * is set before the socket opens, so a second call during setup also fails. key is cleared
         * so no session key from an earlier connection survives. On any failure connected is reset
         * and the original throwable is rethrown unchanged.
         */
        public final void connect(String hostName, int portNumber, PacketListener callback, String proxyH, int proxyP)
        {
            if (connected) {
                throw new RuntimeException("Already connected.");
            }
            try {
                // Only port 443 selects the proxy tunnel; other ports connect directly and leave
                // secure as it was.
                if (portNumber == 443) {
                    secure = true;
                }
                connected = true;
                key = null;

                listener = callback;
                address = hostName;
                port = portNumber;
                proxyHost = proxyH;
                proxyPort = proxyP;

                if (secure) {
                    socket = (SocketConnection) FakeConnector.open("socket://" + proxyH + ":" + proxyP, Connector.READ_WRITE);
                } else {
                    socket = (SocketConnection) FakeConnector.open("socket://" + hostName + ":" + portNumber, Connector.READ_WRITE);
                }
                // KEEPALIVE 0 turns keep-alive off and DELAY 0 turns off small-write buffering, so
                // each flushed frame is sent at once.
                socket.setSocketOption(SocketConnection.KEEPALIVE, 0);
                socket.setSocketOption(SocketConnection.DELAY, 0);
                input = socket.openDataInputStream();
                output = socket.openDataOutputStream();

                // The tunnel must be up before the threads start, because the first frame has to
                // follow the proxy's reply on the same stream.
                if (secure) {
                    sendProxyConnect(input, output, hostName);
                }

                readerThread = new ReaderThread(this);
                writerThread = new WriterThread(this);
                readerThread.start();
                writerThread.start();
            }
            catch (Throwable thrown) {
                connected = false;
                throw sneakyThrow(thrown);
            }
        }
        
        /**
         * Sends a CONNECT for realHost:443 and reads the proxy's answer one byte at a time, so no
         * tunnelled bytes are buffered past it. Each '\n' clears newLine, '\r' leaves it alone and
         * any other byte sets it. A '\n' that arrives while newLine is false therefore marks an
         * empty line. At that point the whole reply so far must start with a 1.0 or 1.1 status
         * 200, as in "HTTP/1.1 200 OK\r\n\r\n". Any other status, or end of stream, raises
         * IOException.
         */
        private static void sendProxyConnect(InputStream in, OutputStream out, String realHost) throws IOException
        {
            StringBuffer buf = new StringBuffer();
            buf.append("CONNECT ").append(realHost).append(":443 HTTP/1.1\r\n");
            buf.append("Proxy-Connection: keep-alive\r\n");
            buf.append("Host: ").append(realHost).append("\r\n");
            buf.append("\r\n");
            // getBytes uses the platform default encoding; every header character is ASCII.
            out.write(buf.toString().getBytes());
            out.flush();

            boolean newLine = true;
            buf = new StringBuffer();
            int b = 0;

            // read the proxy reply up to the empty line that ends the headers
            while (true) {
                b = in.read();
                if (b < 0) {
                    throw new IOException("Connection failed.");
                }
                buf.append((char) b);
                if (b == '\n') {
                    if (newLine) {
                        newLine = false;
                        continue;
                    }
                    if (buf.toString().startsWith("HTTP/1.1 200") || buf.toString().startsWith("HTTP/1.0 200")) {
                        return;
                    }
                    throw new IOException("Connection failed.");
                }
                if (b != '\r') {
                    newLine = true;
                }
            }
        }
        
        /**
         * Writes a type byte, a four-byte big-endian length and the payload; null data gives
         * length 0 and no payload bytes. Holding the output monitor keeps the three parts of one
         * frame together when several threads call this. Errors are rethrown unchecked.
         */
        private void writeFrame(int frameType, byte[] data)
        {
            try {
                synchronized (output) {
                    output.write(frameType);
                    output.writeInt(data == null ? 0 : data.length);
                    if (data != null) {
                        output.write(data);
                    }
                    output.flush();
                }
            }
            catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        
        /**
         * Frames the given slice through the inherited helper and flushes. On any failure the
         * connection is closed and nothing is thrown, so callers see the failure only as connected
         * turning false.
         */
        public final void sendPacketRange(int priority, int type, byte[] data, int offset, int length)
        {
            try {
                ProtocolConnection.writeFrameRange(output, priority, type, data, offset, length);
                output.flush();
            }
            catch (Exception ex) {
                closeStreams();
            }
        }
        
        /**
         * Same as sendPacketRange over the whole array; null data is framed with length 0.
         */
        public final void sendPacket(int priority, int type, byte[] data)
        {
            try {
                ProtocolConnection.writeFrameRange(output, priority, type, data, 0, data == null ? 0 : data.length);
                output.flush();
            }
            catch (Exception ex) {
                closeStreams();
            }
        }
        
        /**
         * Encryption happens in the inherited writeEncrypted; a failure is printed and then closes
         * the connection.
         */
        public final void sendEncrypted(int priority, int type, byte[] data)
        {
            try {
                writeEncrypted(output, priority, type, data);
                output.flush();
            }
            catch (Exception ex) {
                ex.printStackTrace();
                closeStreams();
            }
        }
        
        public final void disconnect()
        {
            if (connected) {
                closeStreams();
                
                // The joins are skipped on the reader thread, because a thread joining itself
                // would wait forever. Interruptions and other join errors are ignored.
                if (Thread.currentThread() != readerThread) {
                    try {
                        readerThread.join();
                    }
                    catch (Exception ex) {
                    }
                    try {
                        writerThread.join();
                    }
                    catch (Exception ex) {
                    }
                }
            }
        }
        
        /**
         * connected is cleared before anything closes, so other code treats the link as down from
         * the start. Each close ignores its own errors, which lets both shutdown calls always run.
         */
        private void closeStreams()
        {
            connected = false;
            try {
                input.close();
            }
            catch (Exception ex) {
            }
            try {
                socket.close();
            }
            catch (Exception ex) {
            }
            writerThread.shutdown();
            readerThread.shutdown();
        }
        
        /**
         * Opens a second socket to the same destination by the same direct or tunnelled route, and
         * wraps its streams with this socket in SocketStreams. The main streams and threads are
         * left untouched, and errors are rethrown unchecked.
         */
        public final StreamConnection openConnection()
        {
            try {
                SocketConnection socketConnection;
                if (secure) {
                    socketConnection = 
                        (SocketConnection) FakeConnector.open("socket://" + proxyHost + ":" + proxyPort, Connector.READ_WRITE);
                } else {
                    socketConnection = 
                        (SocketConnection) FakeConnector.open("socket://" + address + ":" + port, Connector.READ_WRITE);
                }
                OutputStream output = socketConnection.openOutputStream();
                InputStream input = socketConnection.openInputStream();

                socketConnection.setSocketOption(SocketConnection.DELAY, 0);
                socketConnection.setSocketOption(SocketConnection.KEEPALIVE, 0);

                if (secure) {
                    sendProxyConnect(input, output, address);
                }
                return new SocketStreams(this, output, input, socketConnection);
            }
            catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Static accessors give other classes in the package access to private state and actions.
         */
        static boolean isSecure(ChatSocket chatSocket)
        {
            return chatSocket.secure;
        }

        // the arguments are ignored: always an empty frame of type 240
        static void sendPing(ChatSocket chatSocket, int frameType, byte[] data)
        {
            chatSocket.writeFrame(240, null);
        }

        static PacketListener getListener(ChatSocket chatSocket)
        {
            return chatSocket.listener;
        }

        static void closeConnection(ChatSocket chatSocket)
        {
            chatSocket.closeStreams();
        }

        /**
         * Blocks until one whole frame arrives: a type byte, an int length, then readFully for
         * exactly that many bytes. A stream that ends early raises EOFException, which is
         * rethrown. Payloads of unknown types are still consumed, which keeps the stream aligned
         * on frame boundaries.
         */
        static void readFrame(ChatSocket chatSocket)
        {
            try {
                int frameType = chatSocket.input.read();
                int length;
                byte[] data = new byte[length = chatSocket.input.readInt()];
                chatSocket.input.readFully(data);
                switch (frameType) {
                    case 0:
                        chatSocket.listener.onPacket(data, data.length);
                        return;
                    case 1: {
                        // For example, 32 decrypted bytes whose last byte is 4 reach the listener
                        // as their first 28 bytes.
                        byte[] plain = new byte[data.length];
                        // Holding the cipher's monitor keeps the init and the block sequence from
                        // interleaving with other code that locks it.
                        synchronized (chatSocket.blockCipher) {
                            chatSocket.blockCipher.init(false, chatSocket.key);
                            // Each step advances by the count processBlock returns, so the payload
                            // length has to be a multiple of that block size.
                            for (int i = 0; i < data.length; i += chatSocket.blockCipher.processBlock(data, i, plain, i)) {
                            }
                            // the last byte holds the padding length
                            chatSocket.listener.onPacket(plain, plain.length - plain[plain.length - 1]);
                            return;
                        }
                    }
                    case 32:
                        // The payload is read as a big-endian two's-complement modulus, and the
                        // exponent is fixed at 65537. rsaCipher is initialised with true and that
                        // key, so frame 32 must come before frame 33.
                        chatSocket.rsaCipher.init(true, new RsaKey(false, new BigInteger(data), BigInteger.valueOf(65537L)));
                        return;
                    case 33: {
                        // the received bytes are padded with random bytes to a 32 byte session key
                        byte[] keyBytes = new byte[32];
                        // For example, 16 received bytes keep their place and get 16 random bytes
                        // after them. More than 32 makes arraycopy throw, and that exception is
                        // rethrown.
                        Random random = new SecureRandom();
                        System.arraycopy(data, 0, keyBytes, 0, length);
                        for (int i = length; i < keyBytes.length; i++) {
                            keyBytes[i] = (byte) random.nextInt();
                        }
                        // The key is stored, sent back as frame 38 encrypted with the RSA key, and
                        // waiters on keyLock are woken. All three happen inside the lock, so a
                        // waiter never sees the key before the reply frame is written.
                        synchronized (chatSocket.keyLock) {
                            chatSocket.key = new ByteData(keyBytes);
                            chatSocket.writeFrame(38, chatSocket.rsaCipher.processBlock(keyBytes, 0, keyBytes.length));
                            chatSocket.keyLock.notifyAll();
                        }
                        return;
                    }
                    default:
                        return;
                }
            }
            catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Repeats the static initializer's call.
         */
        public static void staticClinitSuperClone()
        {
            CalraRel.classLoaded("hb");
        }

        public static void staticSuperCleaningRoutine()
        {
        }

        /**
         * The unchecked cast lets a checked throwable escape without a throws clause. It never
         * returns; the return type only lets callers write "throw sneakyThrow(x)" so the compiler
         * sees the branch end.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
