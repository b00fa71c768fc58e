package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherBatPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 产品招采计划表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherBatPlanMapper extends BaseCrudMapper<OtherBatPlanEntity>{

}
