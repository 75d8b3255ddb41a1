package top.mideren.starter.log.server;

import org.springframework.context.annotation.Import;

import top.mideren.starter.log.advice.ExceptionAdvice;

/**
 * @description: 异常注册
 */
@Import(ExceptionAdvice.class)
public class ErrorLogServer {}
