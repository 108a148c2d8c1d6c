package fm.liveswitch;

/**
 * Pairs the id of a remote client asking to connect with the promise that the server's decision
 * settles.
 */
class WssConnectionOpenAwaitArgs {
    /**
     * The promise that will be resolved or rejected depending on the server's decision.
     */
    private Promise<WssServiceConnection> _promise;

    /**
     * The connection identifier of the remote client that sent the connection request.
     */
    private String _requestingConnectionId;

    /**
     * Gets the promise that will be resolved or rejected depending on the server's decision.
     */
    public Promise<WssServiceConnection> getPromise() {
        // Returns the promise as stored, so callers can settle it directly.
        return _promise;
    }

    /**
     * Gets the connection identifier of the remote client that sent the connection request.
     */
    public String getRequestingConnectionId() {
        return _requestingConnectionId;
    }

    /**
     * Sets the promise that will be resolved or rejected depending on the server's decision.
     * @param value The promise that will be resolved or rejected depending on the server's decision.
     */
    public void setPromise(Promise<WssServiceConnection> value) {
        this._promise = value;
    }

    /**
     * Sets the connection identifier of the remote client that sent the connection request.
     * @param value The connection identifier of the remote client that sent the connection request.
     */
    public void setRequestingConnectionId(String value) {
        this._requestingConnectionId = value;
    }

    /**
     * Initializes a new instance.
     * @param requestingConnectionId The connection identifier of the remote client that sent the connection request.
     * @param promise The promise that will be resolved or rejected depending on the server's decision.
     */
    public WssConnectionOpenAwaitArgs(String requestingConnectionId, Promise<WssServiceConnection> promise) {
        // Neither argument is checked, and a null is stored as given.
        setRequestingConnectionId(requestingConnectionId);
        setPromise(promise);
    }
}
