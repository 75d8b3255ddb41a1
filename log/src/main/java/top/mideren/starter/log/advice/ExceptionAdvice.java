/*
 * Turns any exception from a controller into a 500 reply with code and msg, after publishing an
 * error-log event carrying the exception class, its message and the request path.
 */
package top.mideren.starter.log.advice;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import top.mideren.starter.log.event.ErrorLogEvent;

/**
 * 异常处理：发布异常日志事件，返回 code 和 msg
 */
@RestControllerAdvice
public class ExceptionAdvice {

    @Resource
    private ApplicationEventPublisher publisher;

    @ExceptionHandler(Exception.class)
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    public Map<String, Object> handle(Exception e, HttpServletRequest request) {
        // Kept apart from the reply body so class name and path go only to the log event.
        Map<String, Object> map = new HashMap<>();
        map.put("exception", e.getClass().getName());
        map.put("message", e.getMessage());
        map.put("path", request.getRequestURI());
        publisher.publishEvent(new ErrorLogEvent(map));
        Map<String, Object> body = new HashMap<>();
        body.put("code", HttpStatus.INTERNAL_SERVER_ERROR.value());
        // Null when the exception has no message; in the log test it is "boom".
        body.put("msg", e.getMessage());
        return body;
    }
}
