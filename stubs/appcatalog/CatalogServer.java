/*
 * Stand-in for the app catalog behind ApiList.BASE_URL, a server of the app's maker that is not
 * reachable here. Runs point appcatalog.example at 127.0.0.1 with stubs/hosts.
 */
package appcatalog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Scanner;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers POST /api/ApplicationList.php, whose form names a category, with {"application":[…]}:
 * the apps that the data file lists under that category, none for a category it lacks. It serves
 * HTTPS with the key in the given PKCS12 key store.
 */
public final class CatalogServer {
    private final HttpsServer server;

    public CatalogServer(int port, String dataFile, String keyStore, char[] password)
            throws IOException, GeneralSecurityException {
        final JsonObject catalog = new JsonParser()
                .parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keyStore))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/api/ApplicationList.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    exchange.sendResponseHeaders(405, -1);
                    exchange.close();
                    return;
                }
                JsonElement apps = catalog.get(formField(exchange.getRequestBody(), "category"));
                JsonObject answer = new JsonObject();
                answer.add("application", apps != null ? apps : new JsonArray());
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    private static String formField(InputStream body, String name) throws IOException {
        Scanner scanner = new Scanner(body, "UTF-8").useDelimiter("\\A");
        String form = scanner.hasNext() ? scanner.next() : "";
        for (String pair : form.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2 && URLDecoder.decode(field[0], "UTF-8").equals(name)) {
                return URLDecoder.decode(field[1], "UTF-8");
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }
}
