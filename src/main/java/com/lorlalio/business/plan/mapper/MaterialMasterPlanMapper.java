/*
 * MyBatis mapper for MaterialMasterPlanEntity that declares no statements beyond those
 * BaseCrudMapper brings.
 */
package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.MaterialMasterPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialMasterPlanMapper extends BaseCrudMapper<MaterialMasterPlanEntity> {

}
