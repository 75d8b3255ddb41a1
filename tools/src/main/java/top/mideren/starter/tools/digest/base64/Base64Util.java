package top.mideren.starter.tools.digest.base64;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base64;

/**
 * Single-constant enum, so INSTANCE is the one shared encoder.
 */
public enum Base64Util {

    INSTANCE;

    public String encode(byte[] buffer) {
        return Base64.encodeBase64String(buffer);
    }

    /**
     * Decoded bytes are read as UTF-8 text; use decode(String) for raw bytes.
     */
    public String decode(byte[] buffer) {
        return new String(Base64.decodeBase64(buffer), StandardCharsets.UTF_8);
    }

    public byte[] decode(String buffer) {
        return Base64.decodeBase64(buffer);
    }

}
