package top.mideren.starter.sms.service;

import java.util.List;
import java.util.function.Consumer;

import top.mideren.starter.sms.entity.SmsRequest;
import top.mideren.starter.sms.entity.SmsResponse;

/**
 * 短信发送服务
 */
public interface ISmsService {

    /**
     * 发送单个短信
     * @param smsRequest 短信请求
     * @return 发送结果
     * @throws Throwable
     */
    SmsResponse sendSms(SmsRequest smsRequest) throws Throwable;

    /**
     * 发送单个短信
     * @param smsRequest 短信请求
     * @param callback 调用回调函数
     * @return 发送结果
     * @throws Throwable
     */
    SmsResponse sendSms(SmsRequest smsRequest, Consumer<String> callback) throws Throwable;

    /**
     * 发送多个短信
     */
    SmsResponse sendSms(List<SmsRequest> smsRequests) throws Throwable;

    /**
     * 发送多个短信，并调用回调函数
     */
    SmsResponse sendSms(List<SmsRequest> smsRequests, Consumer<String> callback) throws Throwable;
}
