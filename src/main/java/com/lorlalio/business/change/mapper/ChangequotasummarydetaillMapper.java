package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangequotasummarydetaillEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 指标汇总表Mapper接口
 */
@Mapper
public interface ChangequotasummarydetaillMapper extends BaseCrudMapper<ChangequotasummarydetaillEntity> {
}
