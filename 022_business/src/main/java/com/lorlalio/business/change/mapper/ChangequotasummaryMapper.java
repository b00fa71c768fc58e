package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangequotasummaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 指标汇总Mapper接口
 */
@Mapper
public interface ChangequotasummaryMapper extends BaseCrudMapper<ChangequotasummaryEntity> {
}
