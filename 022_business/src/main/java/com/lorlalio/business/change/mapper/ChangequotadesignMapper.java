package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangequotadesignEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 指标分析优化报告Mapper接口
 */
@Mapper
public interface ChangequotadesignMapper extends BaseCrudMapper<ChangequotadesignEntity> {
}
