package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.PlanIndexDeteailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName PlanIndexDeteailMapper
 * @Description 营销计划指标分解明细Mapper
 */
@Mapper
public interface PlanIndexDeteailMapper extends BaseCrudMapper<PlanIndexDeteailEntity> {

}
