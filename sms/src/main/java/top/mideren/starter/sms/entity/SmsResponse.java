/*
 * Parsed from the API's JSON reply, or built from a client exception's code, message and request
 * id.
 */
package top.mideren.starter.sms.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 短信接口的返回，code 为 OK 时发送成功
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SmsResponse {

    private String code;

    private String message;

    private String bizId;

    private String requestId;
}
