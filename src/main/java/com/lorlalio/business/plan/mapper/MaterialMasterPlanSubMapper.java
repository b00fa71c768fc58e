/*
 * MyBatis mapper for MaterialMasterPlanSubEntity, adding nothing to what it inherits from
 * BaseCrudMapper.
 */
package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.MaterialMasterPlanSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialMasterPlanSubMapper extends BaseCrudMapper<MaterialMasterPlanSubEntity> {

}
