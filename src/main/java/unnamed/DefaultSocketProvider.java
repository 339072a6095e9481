package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.URI;
import java.util.List;

/**
 * The socket opener that ServerAddress uses for a proxied connection: it asks the system's
 * ProxySelector which proxies serve the host and port, and tries them in the order given. A
 * selector that names none, or only DIRECT, gives a plain connection.
 */
public class DefaultSocketProvider extends SocketProvider {

    /**
     * Opens a socket to host and port through the first proxy that accepts the connection. The
     * argument is not read. The last failure is rethrown when every proxy fails.
     */
    @Override
    public Socket openWithTimeout(int timeout) throws IOException {
        int portNumber = this.port * -708037727;
        List<Proxy> proxies = null;
        ProxySelector selector = ProxySelector.getDefault();
        if (selector != null) {
            try {
                proxies = selector.select(new URI("socket", null, this.host, portNumber, null, null, null));
            } catch (Exception e) {
                proxies = null;
            }
        }
        if (proxies == null || proxies.isEmpty()) {
            return new Socket(this.host, portNumber);
        }
        IOException failure = null;
        for (Proxy proxy : proxies) {
            try {
                if (proxy.type() == Proxy.Type.DIRECT) {
                    return new Socket(this.host, portNumber);
                }
                Socket socket = new Socket(proxy);
                socket.connect(InetSocketAddress.createUnresolved(this.host, portNumber));
                return socket;
            } catch (IOException | IllegalArgumentException e) {
                failure = e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        throw failure;
    }

    @Override
    public Socket openPrimary() throws IOException {
        return openWithTimeout(0);
    }

    @Override
    public Socket openSecondary() throws IOException {
        return openWithTimeout(0);
    }

    @Override
    public Socket openTertiary() throws IOException {
        return openWithTimeout(0);
    }
}
