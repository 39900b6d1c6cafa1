/*
 * Answers the app's account, download and upload HTTP calls on a loopback port, keeping its state
 * in memory. The constructor reads users.txt (tilde-separated id, role, email and comma-separated
 * EB list), binds the port and makes an upload temp directory; start() must follow before any call
 * is served, and stop() ends serving. Form posts under /Account/ go to the synchronized answer(),
 * which checks imei, login_type and user_id, makes a fresh six-digit OTP on verify_acc and binds
 * the sent IMEI to the user on login_app1 or login_app_sup2, so a later check_imei with that IMEI
 * gives CorrectImei. Multipart posts under /census2021/ need the matching key: a download returns
 * a /files/ link for an existing digits-only CSV name in data/, and an upload stores the file part
 * under its sent file name. /files/ sends that CSV's bytes, or a 404.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the census portal (a sign-in and data service that can't be had here), not a
 * rebuild of it. It serves the account calls the app makes on loopback: verify_acc, login_app1,
 * login_app_sup2 and check_imei, keeping state: its users (users.txt beside this file), the IMEI
 * bound to each, and a fresh 6-digit OTP for each verify_acc. It also serves the EB download
 * (censusdn.php: a CSV per location id in data/ beside this file) and takes the upload
 * (census.php: the database file, stored under uploads).
 * Start: java -cp target/classes portal.PortalStandIn [port] (default 8089); the app reaches it
 * through the system property npr.server=http://127.0.0.1:port.
 */
public class PortalStandIn {
    public static class User {
        public final String id, role, email;
        public final List<String> ebs;
        public String imei;

        User(String id, String role, String email, List<String> ebs) {
            this.id = id;
            this.role = role;
            this.email = email;
            this.ebs = ebs;
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    // The key the portal accepts on census.php and censusdn.php; a portal that changes it refuses an app with the old one
    public String key = "UPLOAD_KEY_PLACEHOLDER";
    public final Path uploads;
    private final HttpServer server;

    public PortalStandIn(int port) throws IOException {
        for (String line : Files.readAllLines(dataFile("users.txt"), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] fields = line.split("~");
            users.put(fields[0], new User(fields[0], fields[1], fields[2], List.of(fields[3].split(","))));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Account/", this::account);
        server.createContext("/census2021/", this::census);
        server.createContext("/files/", this::file);
        uploads = Files.createTempDirectory("portal-uploads");
    }

    /** Files beside this class's source, found from the working directory or a parent of it. */
    public static Path dataFile(String name) {
        Path dir = Paths.get("").toAbsolutePath();
        while (!Files.exists(dir.resolve("stubs/portal").resolve(name))) dir = dir.getParent();
        return dir.resolve("stubs/portal").resolve(name);
    }

    public HttpServer server() {
        return server;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public PortalStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void account(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/Account/".length());
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        reply(exchange, 200, answer(call, form));
    }

    private void census(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = parseMultipart(exchange);
        String call = exchange.getRequestURI().getPath().substring("/census2021/".length());
        String action = new String(parts.getOrDefault("action", new byte[0]), StandardCharsets.UTF_8);
        String key = new String(parts.getOrDefault("key", new byte[0]), StandardCharsets.UTF_8);
        String status = "1", response = "", message = "";
        if (!this.key.equals(key)) {
            status = "0";
            message = "invalid key";
        } else if (call.equals("censusdn.php") && action.equals("download")) {
            String name = String.valueOf(exchange.getRequestHeaders().getFirst("file_name"));
            if (name.matches("[0-9]+\\.csv") && Files.exists(dataFile("data").resolve(name))) {
                response = "http://127.0.0.1:" + port() + "/files/" + name;
            } else {
                status = "0";
                message = "file not found";
            }
        } else if (call.equals("census.php") && action.equals("upload") && parts.containsKey("file")) {
            Files.write(uploads.resolve(fileNames.get("file")), parts.get("file"));
            response = "uploaded";
            message = "File uploaded successfully";
        } else {
            status = "0";
            message = "file missing";
        }
        reply(exchange, 200, "{\"cmd\":\"" + action + "\",\"status\":\"" + status + "\",\"response\":\"" + response
                + "\",\"response_messege\":\"" + message + "\"}\n");
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Path path = dataFile("data").resolve(name);
        if (!name.matches("[0-9]+\\.csv") || !Files.exists(path)) {
            reply(exchange, 404, "not found");
            return;
        }
        byte[] bytes = Files.readAllBytes(path);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private final Map<String, String> fileNames = new ConcurrentHashMap<>();

    /** The parts of a multipart/form-data body by name; a file part's file name is kept aside. */
    Map<String, byte[]> parseMultipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return parts;
        byte[] body = readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String content = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"/\\\\]*)\"").matcher(head);
            if (file.find()) fileNames.put(name.group(1), file.group(1));
        }
        return parts;
    }

    synchronized String answer(String call, Map<String, String> form) {
        String imei = form.getOrDefault("imei", "");
        String loginType = form.get("login_type");
        if (imei.isEmpty() || loginType == null) return call.equals("check_imei") ? "NoIMEIOrLoginTypePassed" : "NoImeiOrLoginTypePassed";
        if (!loginType.equals("NPR")) return "WrongLoginType";
        User user = users.get(form.getOrDefault("user_id", ""));
        if (user == null) return "UserNotExist";
        switch (call) {
            case "verify_acc": {
                String otp = String.format("%06d", random.nextInt(1000000));
                otps.put(user.id, otp);
                return (user.imei == null || user.imei.equals(imei) ? "FirstLogin" : "ImeiExist") + otp + user.email;
            }
            case "login_app1":
            case "login_app_sup2": {
                if (!user.role.equals(call.equals("login_app1") ? "E" : "S")) return "WrongLoginType";
                if (user.ebs.isEmpty()) return "EbNotAlloted";
                String head = user.imei == null || user.imei.equals(imei) ? "Success1" : "Success2";
                user.imei = imei;
                StringBuilder payload = new StringBuilder();
                for (String eb : user.ebs) payload.append(payload.length() == 0 ? "" : "$").append(eb).append(",EB ").append(eb.substring(15, 19));
                return head + payload;
            }
            case "check_imei":
                return imei.equals(user.imei) ? "CorrectImei" : "WrongImei";
            default:
                return "Failed";
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PortalStandIn portal = new PortalStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("Portal stand-in on http://127.0.0.1:" + portal.port());
    }
}
