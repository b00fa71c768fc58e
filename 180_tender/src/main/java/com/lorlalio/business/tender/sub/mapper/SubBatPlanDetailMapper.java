package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubBatPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30招标计划 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubBatPlanDetailMapper extends BaseCrudMapper<SubBatPlanDetailEntity> {

}
