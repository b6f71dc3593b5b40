// Stand-in for the app-config server, which can't be had here. It answers
// GET /getAppConfig.php?appid=ID with the JSON that ControlerBean reads, from a properties file
// keyed by app id (ID.showWeb, ID.url); an id that the file does not hold gets success "false".
// Run: java stubs/AppConfigServer.java PORT FILE
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AppConfigServer {

    public static void main(String[] args) throws Exception {
        Properties config = new Properties();
        try (FileReader in = new FileReader(args[1])) {
            config.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/getAppConfig.php", exchange -> {
            String id = "";
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                if (pair.startsWith("appid=")) {
                    id = pair.substring("appid=".length());
                }
            }
            String showWeb = config.getProperty(id + ".showWeb");
            String json = showWeb == null ? "{\"success\":\"false\"}"
                    : "{\"success\":\"true\",\"showWeb\":" + quote(showWeb)
                    + ",\"url\":" + quote(config.getProperty(id + ".url", "")) + "}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("app-config stand-in on http://localhost:" + args[0] + "/getAppConfig.php");
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
