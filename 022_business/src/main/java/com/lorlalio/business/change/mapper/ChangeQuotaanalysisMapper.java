package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangeQuotaanalysisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设计定额分析优化报告表Mapper接口
 */
@Mapper
public interface ChangeQuotaanalysisMapper extends BaseCrudMapper<ChangeQuotaanalysisEntity> {
}
