/*
 * Wraps each method annotated @Distribution in a lock named by the annotation value, taken before
 * the call and released after it returns or throws, so calls sharing a key run one at a time.
 */
package top.mideren.starter.distribution.aspect;

import javax.annotation.Resource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import top.mideren.starter.distribution.annotation.Distribution;
import top.mideren.starter.distribution.service.ILockService;

/**
 * 分布式锁切面处理
 */
@Aspect
public class DistributionAspect {

    @Resource
    private ILockService lockService;

    /**
     * 声明切点.
     */
    @Pointcut("@annotation(top.mideren.starter.distribution.annotation.Distribution)")
    public void pointcut() {
    }

    @Around("pointcut()")
    public Object doAround(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        // The key comes from the resolved method's own annotation, e.g. "square-test" on the
        // test's Worker.
        String key = signature.getMethod().getDeclaredAnnotation(Distribution.class).value();
        // Locking stays outside the try, so a failing lock call never reaches unLock.
        lockService.lock(key);
        try {
            return joinPoint.proceed();
        } finally {
            lockService.unLock(key);
        }
    }
}
