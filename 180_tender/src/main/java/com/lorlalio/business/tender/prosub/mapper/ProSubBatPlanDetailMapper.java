package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProSubBatPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProSubBatPlanDetailMapper
 * @Description 分包批量计划明细Mapper
 **/
@Mapper
public interface ProSubBatPlanDetailMapper extends BaseCrudMapper<ProSubBatPlanDetailEntity> {

}
