/*
 * Runs a sample web app with Activiti, distributed locking and SMS enabled, where each GET
 * endpoint exercises one feature: an operator-logged greeting, a thrown exception, an SMS send to
 * one or more numbers, and a job held under a distributed lock.
 */
package top.mideren.starter.example;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import top.mideren.starter.activiti.annotation.EnableActiviti;
import top.mideren.starter.distribution.annotation.Distribution;
import top.mideren.starter.distribution.annotation.EnableDistribution;
import top.mideren.starter.log.annotations.OperatorLogAnnotation;
import top.mideren.starter.sms.annotation.EnableSms;
import top.mideren.starter.sms.entity.SmsRequest;
import top.mideren.starter.sms.entity.SmsResponse;
import top.mideren.starter.sms.service.ISmsService;

/**
 * 示例应用，每个接口对应一个功能
 */
@SpringBootApplication
@EnableActiviti
@EnableDistribution
@EnableSms
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @RestController
    public static class ExampleController {

        @Resource
        private ISmsService smsService;

        @Resource
        private LockedJob lockedJob;

        @OperatorLogAnnotation("say hello")
        @GetMapping("/hello")
        public String hello(String name) {
            return "hello " + name;
        }

        @GetMapping("/fail")
        public String fail() {
            throw new IllegalStateException("example failure");
        }

        /**
         * Each phone value becomes one request with the same sign name, template and code
         * parameter; one number takes the single-send path, several take the list path, which
         * stops at the first non-OK reply, e.g. phone=a&phone=b sends a, then b only if a got OK.
         */
        @GetMapping("/sms")
        public SmsResponse sms(@RequestParam List<String> phone, String code) throws Throwable {
            List<SmsRequest> requests = phone.stream().map(number -> new SmsRequest(number, "Square", "SMS_0001",
                    Collections.singletonMap("code", code))).collect(Collectors.toList());
            return requests.size() == 1 ? smsService.sendSms(requests.get(0)) : smsService.sendSms(requests);
        }

        @GetMapping("/lock")
        public String lock() throws InterruptedException {
            // Called through the injected bean so the lock advice applies.
            return lockedJob.run();
        }
    }

    @Component
    public static class LockedJob {

        /**
         * Two overlapping /lock requests share key "example", so the second waits and its reported
         * start comes after the first's end.
         */
        @Distribution("example")
        public String run() throws InterruptedException {
            long start = System.currentTimeMillis();
            Thread.sleep(2000);
            return "held from " + start + " to " + System.currentTimeMillis() + "\n";
        }
    }
}
