/*
 * Round-trips bytes through Base64 and values through the JSON utility.
 */
package top.mideren.starter.tools;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import top.mideren.starter.tools.digest.base64.Base64Util;
import top.mideren.starter.tools.tools.json.impl.FJsonUtil;

import static org.assertj.core.api.Assertions.assertThat;

class ToolsTest {

    @Test
    void base64RoundTrip() {
        byte[] input = "短信 sms?".getBytes(StandardCharsets.UTF_8);
        String encoded = Base64Util.INSTANCE.encode(input);
        assertThat(Base64Util.INSTANCE.decode(encoded)).isEqualTo(input);
        // The byte[] overload is expected to yield the original text, not bytes.
        assertThat(Base64Util.INSTANCE.decode(encoded.getBytes(StandardCharsets.US_ASCII))).isEqualTo("短信 sms?");
    }

    @Test
    void jsonRoundTrip() {
        String json = "{\"count\":2,\"name\":\"a\"}";
        // The expected text puts count before name, though Item declares name first, so it relies
        // on the serializer's key order.
        assertThat(FJsonUtil.INSTANCE.toJson(FJsonUtil.INSTANCE.toObject(json, Item.class))).isEqualTo(json);
        assertThat(FJsonUtil.INSTANCE.toObjList("[\"x\",\"y\"]", String[].class)).containsExactly("x", "y");
        // A list value must come back equal to the original list of 1 and 2.
        assertThat(FJsonUtil.INSTANCE.<String, Object>toMap(FJsonUtil.INSTANCE.toJson(Collections.singletonMap("k", Arrays.asList(1, 2)))))
                .containsEntry("k", Arrays.asList(1, 2));
    }

    public static class Item {
        public String name;
        public int count;
    }
}
