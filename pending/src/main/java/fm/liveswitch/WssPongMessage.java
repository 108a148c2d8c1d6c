/*
 * Pong counterpart of the ping message: the same text form built on the pong string, plus a
 * constructor that copies a ping's transaction id so the reply carries the id of the ping it
 * answers.
 */
package fm.liveswitch;

public class WssPongMessage {
    private String __transactionId;
    public String getTransactionId() {
        return __transactionId;
    }

    public static WssPongMessage parse(String text) {
        final String pongString = CommonConstants.obtainPongString();

        if (!text.startsWith(pongString)) {
            return null;
        }

        // As with pings, one character after the prefix is skipped as the separator, and a bare
        // pong string gives an empty id.
        if (StringExtensions.getLength(text) > StringExtensions.getLength(pongString)) {
            return new WssPongMessage(text.substring(StringExtensions.getLength(pongString) + "@".length()));
        }
        else {
            return new WssPongMessage("");
        }
    }

    @Override
    public String toString() {
        // A null or empty id formats as the bare pong string.
        return this.getTransactionId() != null && StringExtensions.getLength(this.getTransactionId()) > 0 ? StringExtensions.concat(CommonConstants.obtainPongString(), "@", this.getTransactionId()) : CommonConstants.obtainPongString();
    }

    public WssPongMessage(WssPingMessage message) {
        __transactionId = message.getTransactionId();
    }

    public WssPongMessage(String transactionId) {
        __transactionId = transactionId;
    }
}
