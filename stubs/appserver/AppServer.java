/*
 * Stand-in for the app's server, which can't be had here: a plain HTTP server on this machine that
 * answers the daily-task GET with JSON built from the values it is started with:
 * status code version keywords (comma-separated) [port, 8089 by default, as the app's server_url].
 */
package appserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppServer {
    public static void main(String[] args) throws IOException {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("status", Boolean.parseBoolean(args[0]));
        task.put("code", args[1]);
        task.put("version", args[2]);
        task.put("keywords", args[3].split(","));
        byte[] body = new Gson().toJson(task).getBytes(StandardCharsets.UTF_8);
        int port = args.length > 4 ? Integer.parseInt(args[4]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/getDailyTask", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("App server on port " + port + ": " + new String(body, StandardCharsets.UTF_8));
    }
}
