package server;

import holder.InstanceHolder;

/**
 * Holds the running local server.
 */
public final class ServerRegistry {
    /**
     * The supplier builds a Server on Server.PORT and starts it before handing it to the holder.
     */
    public static final InstanceHolder holder = new InstanceHolder(() -> new Server(Server.PORT).start());
}
