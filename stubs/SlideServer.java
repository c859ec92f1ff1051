// Stand-in for the display back end: a slide server on the JDK's HttpServer. GET /<ScreenId>[/<UId>] answers a
// JSON array of the URLs of the files in <folder>/<ScreenId>[/<UId>], and it serves those files.
// Start: java stubs/SlideServer.java <folder> [port, 8765]
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

public class SlideServer {

    public static void start(File folder, int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getRawPath() + "/";
            File[] files = file.listFiles(File::isFile);
            byte[] body = files != null
                    ? Arrays.stream(files).sorted().map(f -> "\"" + base + f.getName() + "\"").collect(Collectors.joining(",", "[", "]")).getBytes()
                    : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public static void main(String[] args) throws Exception {
        start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8765);
    }
}
