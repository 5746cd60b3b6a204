package app;

import server.StandInServer;

/** Starts the stand-in server on free loopback ports and points the app's host settings at it. */
public final class StandIn {

    public static StandInServer server;

    public static synchronized StandInServer start() throws Exception {
        if (server == null) {
            server = new StandInServer();
            server.start(0, 0);
            String http = "http://127.0.0.1:" + server.httpPort();
            System.setProperty("akbnysb.api_host", http);
            System.setProperty("akbnysb.api_host_web", http);
            System.setProperty("akbnysb.questionnaire_host", http);
            System.setProperty("akbnysb.push_host", "ws://127.0.0.1:" + server.wsPort());
        }
        return server;
    }

    /** A new server with the seed data again, on the same ports. */
    public static synchronized StandInServer fresh() throws Exception {
        if (server == null) return start();
        int http = server.httpPort(), ws = server.wsPort();
        server.stop();
        server = new StandInServer();
        server.start(http, ws);
        return server;
    }

    public static synchronized void stop() throws Exception {
        if (server != null) server.stop();
        server = null;
    }
}
