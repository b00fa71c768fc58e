/*
 * Wraps each public method of a class whose name ends in Controller under the dc.controller
 * package and that carries @RequestMapping. Before the call it logs the class, the method and the
 * first argument, and after the call it logs the elapsed milliseconds. The argument is rendered as
 * JSON, except uploaded files, which are logged only by their type.
 */
package com.lorlalio.business.dc.aspect;

import com.alibaba.fastjson.JSON;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * controller资源访问进行拦截打印日志
 */
@Aspect
@Component
public class LogAspect {

    private static final Logger log = LoggerFactory.getLogger(LogAspect.class);

    /**
     * 切点
     */
    @Pointcut("execution(public * com.lorlalio.business.dc.controller..*Controller.*(..)) " +
        "&& (@annotation(org.springframework.web.bind.annotation.RequestMapping))")
    public void privilege() { }

    /**
     * 执行切点
     */
    @Around("privilege()")
    public Object around(ProceedingJoinPoint pjd) throws Throwable {
        long startTime = System.currentTimeMillis();
        String className = pjd.getTarget().getClass().getName();
        String methodName = pjd.getSignature().getName();
        Object[] args = pjd.getArgs();
        if (args.length > 0) {
            try {
                String params;
                // Only args[0] is inspected. Multipart uploads are replaced by a type label, so
                // file content never reaches the JSON serializer.
                if (args[0] instanceof MultipartFile) {
                    params = "(MultipartFile)";
                } else if (args[0] instanceof MultipartFile[]) {
                    params = "(MultipartFile[])";
                } else {
                    params = JSON.toJSONString(args[0]);
                }
                log.info("{}.{}()【请求入参】：{}", className, methodName, params);
            } catch (Exception e) {
                log.info("{}.{}()【请求入参打印失败】：{}", className, methodName, e);
            }
        } else {
            log.info("{}.{}()【请求无参数】", className, methodName);
        }
        // If proceed throws, the exception propagates unchanged and no timing line is written.
        Object result = pjd.proceed();
        // Wall-clock difference in milliseconds: a start of 1000 and an end of 1250 logs "250 ms".
        long time = System.currentTimeMillis() - startTime;
        log.info("{}.{}()【执行时长为】：{}{}", className, methodName, time, " ms");
        return result;
    }

}
