package fm.liveswitch;

import java.util.ArrayList;

/**
 * Relays web socket receive events between two ports.
 */
public class WebSocketReceiverRelay {
    /**
     * One of the two endpoints of the relay.
     */
    private RelayPort _port1;

    /**
     * The other endpoint of the relay.
     */
    private RelayPort _port2;

    /**
     * The set of listeners attached to port 1.
     */
    private ArrayList<IAction1<WebSocketReceiveArgs>> __port1Listeners;

    /**
     * The set of listeners attached to port 2.
     */
    private ArrayList<IAction1<WebSocketReceiveArgs>> __port2Listeners;

    /**
     * Adds an event listener to a port so that the listener will be invoked when a message is posted to the other port.
     * @param listener The listener that will be invoked when a message is posted to the other port.
     * @param port The port to attach to.
     */
    public void addEventListener(IAction1<WebSocketReceiveArgs> listener, RelayPort port) {
        // Throws if the port is neither Port1 nor Port2.
        ArrayList<IAction1<WebSocketReceiveArgs>> listeners = getListeners(port);
        // Locks only this port's list, so changes and deliveries on one port never block the other
        // port.
        synchronized (listeners) {
            // Duplicates are ignored, so each listener runs at most once per posted message.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Retrieves the set of listeners on the provided port.
     * @param port The port to retrieve the listeners from.
     * @return The set of listeners on the provided port.
     */
    private ArrayList<IAction1<WebSocketReceiveArgs>> getListeners(RelayPort port) {
        // Listeners are stored under the port they attach to; getListenersToInvoke reads the same
        // lists crosswise.
        if (Global.equals(port, getPort1())) {
            return __port1Listeners;
        } else if (Global.equals(port, getPort2())) {
            return __port2Listeners;
        } else {
            throw new RuntimeException(new Exception("The port provided is neither Port1 or Port2"));
        }
    }

    /**
     * Retrieves the set of listeners for the provided port that must be invoked when a message is posted on that port.
     * @param port The port to retrieve the listeners for.
     * @return The set of listeners for the provided port that must be invoked when a message is posted on that port.
     */
    private ArrayList<IAction1<WebSocketReceiveArgs>> getListenersToInvoke(RelayPort port) {
        // Crossed on purpose: a message posted on Port1 reaches the listeners attached to Port2,
        // and the reverse.
        if (Global.equals(port, getPort1())) {
            return __port2Listeners;
        } else if (Global.equals(port, getPort2())) {
            return __port1Listeners;
        } else {
            throw new RuntimeException(new Exception("The port provided is neither Port1 or Port2"));
        }
    }

    /**
     * Gets one of the two endpoints of the relay.
     */
    public RelayPort getPort1() {
        return _port1;
    }

    /**
     * Gets the other endpoint of the relay.
     */
    public RelayPort getPort2() {
        return _port2;
    }

    /**
     * Posts a message to one of the ports to be delivered to the listeners of the other port.
     * @param e The message to be delivered to the other port.
     * @param port The port to post the message to.
     */
    public void postMessage(WebSocketReceiveArgs e, RelayPort port) {
        ArrayList<IAction1<WebSocketReceiveArgs>> listeners = getListenersToInvoke(port);
        // The lock stays held while listeners run. A listener must not add or remove on this same
        // list during delivery, because the lock is reentrant and the iterator would throw.
        synchronized (listeners) {
            for (IAction1<WebSocketReceiveArgs> listener : listeners) {
                // A failing listener is logged and skipped, so the remaining listeners still
                // receive the message.
                try {
                    listener.invoke(e);
                } catch (Exception ex) {
                    Log.error(StringExtensions.format("Listener invocation failed: {0}", ex.getMessage()));
                }
            }
        }
    }

    /**
     * Removes an event listener from a port so that the listener will no longer be invoked when a message is posted to the other port.
     * @param listener The listener that should be removed.
     * @param port The port to detach from.
     */
    public void removeEventListener(IAction1<WebSocketReceiveArgs> listener, RelayPort port) {
        ArrayList<IAction1<WebSocketReceiveArgs>> listeners = getListeners(port);
        synchronized (listeners) {
            // Removing a listener that was never added does nothing.
            listeners.remove(listener);
        }
    }

    /**
     * Initializes a new instance.
     */
    public WebSocketReceiverRelay() {
        // Each port gets its own list, and both lists exist before the ports are set.
        __port1Listeners = new ArrayList<IAction1<WebSocketReceiveArgs>>();
        __port2Listeners = new ArrayList<IAction1<WebSocketReceiveArgs>>();

        // Port identity is what getListeners compares against, so these two instances define the
        // only valid ports.
        setPort1(new RelayPort(this));
        setPort2(new RelayPort(this));
    }

    /**
     * Sets one of the two endpoints of the relay.
     * @param value One of the two endpoints of the relay.
     */
    protected void setPort1(RelayPort value) {
        this._port1 = value;
    }

    /**
     * Sets the other endpoint of the relay.
     * @param value The other endpoint of the relay.
     */
    protected void setPort2(RelayPort value) {
        this._port2 = value;
    }
}
