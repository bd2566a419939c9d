// Stand-in replacement for the unserved cn.buding.common library class SSLHandshakeErrorEvent.
package cn.buding.common.net.api;

/** Posted on EventBus when an API request fails its TLS handshake. */
public class SSLHandshakeErrorEvent {
    public final String url;

    public SSLHandshakeErrorEvent(String url) {
        this.url = url;
    }
}
