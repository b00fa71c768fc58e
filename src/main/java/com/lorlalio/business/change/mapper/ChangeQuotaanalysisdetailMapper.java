package com.lorlalio.business.change.mapper;

import com.lorlalio.business.bedget.bean.ChangeQuotaanalysisdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设计定额分析优化计算表Mapper接口
 */
@Mapper
public interface ChangeQuotaanalysisdetailMapper extends BaseCrudMapper<ChangeQuotaanalysisdetailEntity> {
}
