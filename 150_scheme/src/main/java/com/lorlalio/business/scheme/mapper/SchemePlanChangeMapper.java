package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.SchemePlanChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 策划任务计划单表变更 Mapper接口
 * 
 */
@Mapper
public interface SchemePlanChangeMapper extends BaseCrudMapper<SchemePlanChangeEntity> {

}
