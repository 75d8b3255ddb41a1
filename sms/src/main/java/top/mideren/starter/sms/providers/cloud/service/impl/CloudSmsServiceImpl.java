/*
 * Sends SMS through the SDK's generic request API. The client is built once after injection from
 * the bound key pair and region; each send fills a POST SendSms request from the properties and
 * the SmsRequest, passes the raw reply to an optional callback and parses it into SmsResponse. A
 * ClientException becomes a response carrying its error code, so failures come back as values
 * rather than throws. The list form reuses the single send in order.
 */
package top.mideren.starter.sms.providers.cloud.service.impl;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import com.aliyuncs.CommonRequest;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.profile.DefaultProfile;

import top.mideren.starter.sms.entity.SmsRequest;
import top.mideren.starter.sms.entity.SmsResponse;
import top.mideren.starter.sms.properties.SquareSmsProperties;
import top.mideren.starter.sms.service.ISmsService;
import top.mideren.starter.tools.tools.json.impl.FJsonUtil;

/**
 * 阿里云短信服务
 */
public class CloudSmsServiceImpl implements ISmsService {

    @Resource
    private SquareSmsProperties squareSmsProperties;

    private IAcsClient acsClient;

    /**
     * Runs after injection, since the profile reads squareSmsProperties.
     */
    @PostConstruct
    public void init() {
        acsClient = new DefaultAcsClient(DefaultProfile.getProfile(squareSmsProperties.getRegionId(),
                squareSmsProperties.getAccessKeyId(), squareSmsProperties.getAccessKeySecret()));
    }

    @Override
    public SmsResponse sendSms(SmsRequest smsRequest) {
        return sendSms(smsRequest, null);
    }

    /**
     * 接口返回的错误码放在 SmsResponse 中，回调函数得到接口的原始返回
     */
    @Override
    public SmsResponse sendSms(SmsRequest smsRequest, Consumer<String> callback) {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysDomain(squareSmsProperties.getEndpoint());
        request.setSysVersion("2017-05-25");
        request.setSysAction("SendSms");
        request.putQueryParameter("RegionId", squareSmsProperties.getRegionId());
        request.putQueryParameter("PhoneNumbers", smsRequest.getPhoneNumber());
        request.putQueryParameter("SignName", smsRequest.getSignName());
        request.putQueryParameter("TemplateCode", smsRequest.getTemplateCode());
        // The parameter map goes as one JSON string, e.g. code 1234 becomes {"code":"1234"}.
        request.putQueryParameter("TemplateParam", FJsonUtil.INSTANCE.toJson(smsRequest.getTemplateParam()));
        try {
            String data = acsClient.getCommonResponse(request).getData();
            // The callback sees the raw JSON only when the SDK returned data, not when it threw.
            if (callback != null) {
                callback.accept(data);
            }
            return FJsonUtil.INSTANCE.toObject(data, SmsResponse.class);
        } catch (ClientException e) {
            return new SmsResponse(e.getErrCode(), e.getErrMsg(), null, e.getRequestId());
        }
    }

    @Override
    public SmsResponse sendSms(List<SmsRequest> smsRequests) {
        return sendSms(smsRequests, null);
    }

    /**
     * 逐条发送（每条有自己的模板），返回第一个错误或最后一条的结果
     */
    @Override
    public SmsResponse sendSms(List<SmsRequest> smsRequests, Consumer<String> callback) {
        SmsResponse smsResponse = null;
        for (SmsRequest smsRequest : smsRequests) {
            smsResponse = sendSms(smsRequest, callback);
            // E.g. for three requests where the second is not OK, the third is never sent and the
            // second's response is returned; an empty list returns null.
            if (!"OK".equals(smsResponse.getCode())) {
                break;
            }
        }
        return smsResponse;
    }
}
