/*
 * MyBatis mapper for DutyAssessAdjustEntity that inherits its CRUD operations from BaseCrudMapper.
 */
package com.lorlalio.business.targetcost.mapper;

import com.lorlalio.business.targetcost.bean.DutyAssessAdjustEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DutyAssessAdjustMapper extends BaseCrudMapper<DutyAssessAdjustEntity> {

}
