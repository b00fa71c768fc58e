package com.lorlalio.business.zdsmaterial.cloudstore.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * @ClassName: OperationLog
 * @Description: 定义一个记录操作日志的注解
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OperationLog{

	/**
	 * 获取操作日志处理对应的handlerName
	 */
	String handlerName();
	
	/**
	 * 每个操作日志事件对应接口
	 */
	String events();
}
