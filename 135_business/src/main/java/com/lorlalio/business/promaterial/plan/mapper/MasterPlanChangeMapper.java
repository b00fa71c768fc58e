/*
 * MyBatis mapper for MasterPlanChangeEntity, offering only the CRUD operations inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.MasterPlanChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MasterPlanChangeMapper extends BaseCrudMapper<MasterPlanChangeEntity> {

}
