package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.AssessScopeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 考核范围设置 Mapper 接口
 */
@Mapper
public interface AssessScopeMapper extends BaseCrudMapper<AssessScopeEntity> {
}
