/*
 * Categories and images are sorted by name, so each category's picture is the first image of its
 * sorted subfolder; URLs take their host from the request's Host header, and every reply is sent
 * with status 200.
 */
package stickerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the sticker server: it serves a folder of images, a subfolder a category. /api
 * answers {"data":[{"name":category,"image":first image's URL,"data":[images' URLs]}, ...]}.
 * Run: java stubs/java/stickerserver/StickerServer.java 8765 stubs/stickers
 */
public class StickerServer {

    public static HttpServer start(int port, final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                byte[] body;
                if (path.equals("/api")) {
                    String json = "";
                    File[] categories = folder.listFiles();
                    Arrays.sort(categories);
                    for (File category : categories) {
                        String[] images = category.list();
                        Arrays.sort(images);
                        String url = "\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + category.getName() + "/";
                        json += (json.isEmpty() ? "" : ",") + "{\"name\":\"" + category.getName() + "\",\"image\":" + url + images[0]
                                + "\",\"data\":[" + url + String.join("\"," + url, images) + "\"]}";
                    }
                    body = ("{\"data\":[" + json + "]}").getBytes("UTF-8");
                } else {
                    body = Files.readAllBytes(new File(folder, path).toPath());
                }
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
