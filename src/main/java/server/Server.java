/*
 * Runs a small HTTP listener on the loopback address in a daemon thread. Each connection is read
 * for its first line only, handled, answered with 200 or 404, and closed. Handled requests become
 * EventBus posts that subscribers act on. stop closes the socket, which ends the loop. getText and
 * getLink only format addresses with the port and do not check that the server is running.
 */
package server;

import android.net.Uri;

import com.fenviro.android.tv.bean.Config;
import com.fenviro.android.tv.bean.History;
import com.google.gson.Gson;

import event.CastEvent;
import event.ServerEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;

/**
 * The local control server: "GET /action?do=search|push|setting|exit&text=..." posts a ServerEvent;
 * "do=cast&url=<vod config url>&history=<History JSON>" posts a CastEvent.
 */
public final class Server {
    public static final int PORT = 9978;
    /**
     * A name's index is its ServerEvent type: search 0, push 1, setting 2, exit 3.
     */
    private static final String[] ACTIONS = {"search", "push", "setting", "exit"};
    private final int port;
    private ServerSocket socket;

    public Server(int port) {
        this.port = port;
    }

    public Server start() {
        try {
            // Backlog of 8, bound to loopback, so only clients on this device can connect.
            socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            // If binding fails, e.g. because the port is taken, socket stays null, no thread
            // starts, and the caller still gets this object.
            return this;
        }
        Thread thread = new Thread(this::serve, "server");
        // A daemon thread does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    private void serve() {
        // stop closes and nulls the socket, so accept throws and this test then ends the loop.
        while (socket != null && !socket.isClosed()) {
            try (Socket client = socket.accept()) {
                // Only the request line is read, e.g. "GET /action?do=push&text=x HTTP/1.1";
                // headers and body are ignored.
                String line = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine();
                boolean handled = line != null && handle(line);
                OutputStream out = client.getOutputStream();
                // The reply is a bare status line, plus the body "OK" on success.
                out.write((handled ? "HTTP/1.1 200 OK\r\n\r\nOK" : "HTTP/1.1 404 Not Found\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // a closed socket ends the loop; a broken client is dropped
            }
        }
    }

    private boolean handle(String requestLine) {
        // parts[1] is the request target, e.g. "/action?do=exit".
        String[] parts = requestLine.split(" ");
        if (parts.length < 2) return false;
        Uri uri = Uri.parse(parts[1]);
        if (!"/action".equals(uri.getPath())) return false;
        String action = uri.getQueryParameter("do");
        if ("cast".equals(action)) {
            // Cast uses url, looked up with Config.find, and history, parsed from JSON into a
            // History.
            EventBus.getDefault().post(new CastEvent(Config.find(uri.getQueryParameter("url"), 0), new Gson().fromJson(uri.getQueryParameter("history"), History.class)));
            return true;
        }
        for (int type = 0; type < ACTIONS.length; type++) {
            if (ACTIONS[type].equals(action)) {
                String text = uri.getQueryParameter("text");
                // A missing text is sent as an empty string, so the events posted here never carry
                // null.
                EventBus.getDefault().post(new ServerEvent(type, text == null ? "" : text));
                return true;
            }
        }
        return false;
    }

    /** The server's address: on this device when local, else on the first network address found. */
    public String getText(boolean local) {
        String host = "127.0.0.1";
        try {
            for (java.net.NetworkInterface face : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : java.util.Collections.list(face.getInetAddresses())) {
                    // Each match overwrites host, so the last non-loopback IPv4 address enumerated
                    // is used; with local true host stays 127.0.0.1.
                    if (!local && !address.isLoopbackAddress() && address instanceof java.net.Inet4Address) host = address.getHostAddress();
                }
            }
        } catch (Exception e) {
            // no network: the device's own address stays
        }
        return "http://" + host + ":" + port;
    }

    /** The address opening page tab. */
    public String getLink(int tab) {
        // E.g. tab 2 appends "?tab=2" to the network address.
        return getText(false) + "?tab=" + tab;
    }

    public void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
            // already closed
        }
        // Nulled even if close threw, so the serve loop still ends.
        socket = null;
    }
}
