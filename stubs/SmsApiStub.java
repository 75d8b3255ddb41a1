// Stand-in for Aliyun's SMS API, which can't be reached here; used by the tests and the example.
// It answers SendSms: checks phone numbers, sign name and template code, prints
// each accepted message and replies in the JSON that the SDK reads. It checks no signature and
// sends nothing. Start: java stubs/SmsApiStub.java <port> (0: a free port, named in its first line).

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpServer;

public class SmsApiStub {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Map<String, String> p = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = (pair + "=").split("=");
                p.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
            String phones = p.getOrDefault("PhoneNumbers", "");
            String signs = p.getOrDefault("SignName", "");
            String template = p.getOrDefault("TemplateCode", "");
            String code = phones.isEmpty() ? "MissingPhoneNumbers" : signs.isEmpty() ? "MissingSignName"
                    : template.isEmpty() ? "MissingTemplateCode" : null;
            int status = code == null ? 200 : 400;
            if (code == null) {
                // Several numbers are joined by commas.
                code = phones.matches("((\\+?86)?1\\d{10},?)+") ? "OK" : "isv.MOBILE_NUMBER_ILLEGAL";
            }
            if ("OK".equals(code)) {
                System.out.println("SendSms phone=" + phones + " sign=" + signs + " template=" + template
                        + " params=" + p.get("TemplateParam"));
            }
            String reply = "{\"Code\":\"" + code + "\",\"Message\":\"" + code + "\",\"RequestId\":\"" + UUID.randomUUID()
                    + ("OK".equals(code) ? "\",\"BizId\":\"" + System.nanoTime() : "") + "\"}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("SmsApiStub listening on " + server.getAddress().getPort());
    }
}
