package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProSubBatPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProSubBatPlanMapper
 * @Description 分包批量计划Mapper
 **/
@Mapper
public interface ProSubBatPlanMapper extends BaseCrudMapper<ProSubBatPlanEntity> {

}
