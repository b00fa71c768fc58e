package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.SchemePlanDetailHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 策划计划明细历史 Mapper接口
 * 
 */
@Mapper
public interface SchemePlanDetailHistoryMapper extends BaseCrudMapper<SchemePlanDetailHistoryEntity> {

}
