/*
 * Wraps each method carrying OperatorLogAnnotation and gathers its arguments as JSON, declaring
 * class, method name, annotation value and run time in milliseconds into one map. It then hands
 * that map and the return value to ApiPublish and returns the result unchanged.
 */
package top.mideren.starter.log.aspect;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.Order;

import top.mideren.starter.log.annotations.OperatorLogAnnotation;
import top.mideren.starter.log.listener.api.ApiPublish;
import top.mideren.starter.tools.tools.json.impl.FJsonUtil;

/**
 * @description: 接口日志切面处理
 */
@Aspect
@Order(1)
public class ApiLogAspect {

    /**
     * 声明切点.
     */
    @Pointcut("@annotation(top.mideren.starter.log.annotations.OperatorLogAnnotation)")
    public void pointcut() {
    }


    @Around("pointcut()")
    public Object doAround(ProceedingJoinPoint joinPoint) throws Throwable {
        Map<String, Object> map = new HashMap<>();
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        // Arguments are serialised before the call proceeds, so the serialisation cost stays out
        // of execTime and the JSON shows the inputs as they were on entry.
        map.put("params", FJsonUtil.INSTANCE.toJson(joinPoint.getArgs()));
        map.put("className", signature.getDeclaringTypeName());
        map.put("methodName", signature.getName());
        map.put("value", signature.getMethod().getDeclaredAnnotation(OperatorLogAnnotation.class).value());

        long start = System.currentTimeMillis();
        // If the target throws, the exception propagates from here, so execTime is never set and
        // nothing is published for that call.
        Object result = joinPoint.proceed();
        map.put("execTime", System.currentTimeMillis() - start);
        ApiPublish.publish(map, result);
        return result;
    }
}
