package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.SchemePlanHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 策划计划审批历史表 Mapper接口
 * 
 */
@Mapper
public interface SchemePlanHistoryMapper extends BaseCrudMapper<SchemePlanHistoryEntity> {

}
