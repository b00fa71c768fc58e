/*
 * Runs before calls in the cloudstore packages and, only for methods carrying @OperationLog,
 * serializes the arguments to JSON and logs them with the current user id. It then builds a record
 * of user id, user code and the annotation's events, and passes it with the JSON to the
 * IOperationLogService bean named by handlerName.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.config;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.cloudstore.apply.service.IOperationLogService;
import com.lorlalio.business.zdsmaterial.cloudstore.order.vo.AllotOrderOperationRecordVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class OperationLogAspect {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Matches execution of any method in com.lorlalio.business.zdsmaterial.cloudstore and its
     * subpackages; the body stays empty because the method only names the pointcut.
     */
    @Pointcut(value = "execution(* com.lorlalio.business.zdsmaterial.cloudstore..*(..)))")
    public void logPointcut() {

    }

    @Before("logPointcut()")
    public void beforeLogger(JoinPoint joinPoint){
    	//连接点签名
		MethodSignature sig = (MethodSignature) joinPoint.getSignature();
		//获取当前切面注解方法
		Method method = sig.getMethod();
		// The annotation is read from the method in the join point's signature; a null result
		// means the call gets no logging at all.
		OperationLog operationLog = method.getAnnotation(OperationLog.class);
		IOperationLogService operationLogService = null;
		if(operationLog != null){
			//参数
			String params = JSONObject.toJSONString(joinPoint.getArgs());
			
			logger.info("--------请求前置日志输出开始--------");
			logger.info("请求参数列表: {}", params);
			logger.info("操作人ID: {}", InvocationInfoProxy.getUserid());
			
			String handlerName = operationLog.handlerName();
			
			try{
				// A failed lookup is caught and logged so the intercepted call still proceeds; the
				// record is still built and logged, but no handler receives it.
				operationLogService = (IOperationLogService) ContextUtil.getBean(handlerName, IOperationLogService.class);
			}catch (Exception e){
				logger.error("获取操作日志处理类：{}实例异常", handlerName, e);
			}
			//操作记录
			AllotOrderOperationRecordVO operationRecord = AllotOrderOperationRecordVO.getInstance();
			operationRecord.setOprUserId(InvocationInfoProxy.getUserid());
			operationRecord.setEvent(operationLog.events());
			operationRecord.setOprUserCode(InvocationInfoProxy.getUsercode());
			logger.info("操作记录：请求参数：{}, 事件：{}, 用户Id：{}, handlerName：{}", params, operationRecord.getEvent(),
					operationRecord.getOprUserId(), handlerName);
			// Covers the failed-lookup case above, where operationLogService is still null.
			if(null != operationLogService){
				operationLogService.handleOperationLog(params, operationRecord);
			}
		}
    }
}
