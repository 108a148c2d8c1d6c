/*
 * Parses and formats ping text, which is either the ping string alone or the ping string followed
 * by an @ and a transaction id.
 */
package fm.liveswitch;

public class WssPingMessage {
    private String __transactionId;
    public String getTransactionId() {
        return __transactionId;
    }

    public static WssPingMessage parse(String text) {
        final String pingString = CommonConstants.obtainPingString();

        if (!text.startsWith(pingString)) {
            return null;
        }

        // The character after the prefix is skipped as the @ separator without being checked, and
        // a bare ping string gives an empty transaction id.
        if (StringExtensions.getLength(text) > StringExtensions.getLength(pingString)) {
            return new WssPingMessage(text.substring(StringExtensions.getLength(pingString) + "@".length()));
        }
        else {
            return new WssPingMessage("");
        }
    }

    @Override
    public String toString() {
        // A null or empty id gives the bare ping string, so an empty id survives a round trip
        // through parse.
        return this.getTransactionId() != null && StringExtensions.getLength(this.getTransactionId()) > 0 ? StringExtensions.concat(CommonConstants.obtainPingString(), "@", this.getTransactionId()) : CommonConstants.obtainPingString();
    }

    public WssPingMessage(String transactionId) {
        __transactionId = transactionId;
    }
}
