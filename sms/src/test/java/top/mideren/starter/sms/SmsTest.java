/*
 * Runs the sends against a local HTTP server started as a separate process that prints each
 * accepted message, and checks single and list sends, the callback, and the error codes for an
 * empty and a malformed number.
 */
package top.mideren.starter.sms;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

import top.mideren.starter.sms.annotation.EnableSms;
import top.mideren.starter.sms.entity.SmsRequest;
import top.mideren.starter.sms.entity.SmsResponse;
import top.mideren.starter.sms.service.ISmsService;

import static org.assertj.core.api.Assertions.assertThat;

class SmsTest {

    private static SmsRequest request(String phone) {
        return new SmsRequest(phone, "Square", "SMS_1", Collections.singletonMap("code", "1234"));
    }

    @Test
    void sendsThroughTheApiAndBringsBackItsErrors() throws Exception {
        // Port 0 lets the server pick a free port, which it names in its first output line.
        Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "../stubs/SmsApiStub.java", "0").start();
        BufferedReader stubOut = new BufferedReader(new InputStreamReader(stub.getInputStream()));
        try {
            // Keeps only the digits of that first line, giving the port for the endpoint.
            new ApplicationContextRunner().withUserConfiguration(App.class).withPropertyValues("square.sms.access-key-id=id",
                    "square.sms.access-key-secret=secret", "square.sms.endpoint=127.0.0.1:" + stubOut.readLine().replaceAll("\\D", ""))
                    .run(context -> {
                        ISmsService sms = context.getBean(ISmsService.class);
                        SmsResponse one = sms.sendSms(request("13800000000"));
                        assertThat(one.getCode()).isEqualTo("OK");
                        assertThat(one.getBizId()).isNotEmpty();
                        // The server's next line echoes the accepted message, showing each field
                        // and the JSON parameters arrived.
                        assertThat(stubOut.readLine()).contains("13800000000", "Square", "SMS_1", "{\"code\":\"1234\"}");
                        List<String> replies = new ArrayList<>();
                        SmsResponse two = sms.sendSms(Arrays.asList(request("13800000001"), request("13800000002")), replies::add);
                        // Two callbacks arrive, one per number, and the last raw reply holds the
                        // BizId returned for the list.
                        assertThat(replies).hasSize(2).last().asString().contains("\"Code\":\"OK\"", two.getBizId());
                        assertThat(stubOut.readLine()).contains("13800000001");
                        assertThat(stubOut.readLine()).contains("13800000002");
                        // An empty number fails the server's required-field check; "12345" fails
                        // its number pattern.
                        assertThat(sms.sendSms(request("")).getCode()).isEqualTo("MissingPhoneNumbers");
                        assertThat(sms.sendSms(request("12345")).getCode()).isEqualTo("isv.MOBILE_NUMBER_ILLEGAL");
                    });
        } finally {
            stub.destroy();
        }
    }

    @EnableSms
    static class App {
    }
}
