package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.PlanIndexEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName PlanIndexMapper
 * @Description 营销计划主表Mapper
 */
@Mapper
public interface PlanIndexMapper extends BaseCrudMapper<PlanIndexEntity> {
}
