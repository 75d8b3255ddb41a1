/*
 * One SendSms call: target number, sign name, template code and template parameters, the last sent
 * as JSON such as {"code":"1234"}.
 */
package top.mideren.starter.sms.entity;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 短信请求
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SmsRequest {

    private String phoneNumber;

    private String signName;

    private String templateCode;

    private Map<String, String> templateParam;
}
