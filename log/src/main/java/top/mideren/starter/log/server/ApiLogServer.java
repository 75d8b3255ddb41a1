package top.mideren.starter.log.server;

import org.springframework.context.annotation.Import;

import top.mideren.starter.log.aspect.ApiLogAspect;

/**
 * @description: 接口日志注册
 */
@Import(ApiLogAspect.class)
public class ApiLogServer {}
