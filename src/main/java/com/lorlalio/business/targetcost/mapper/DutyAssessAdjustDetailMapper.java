/*
 * MyBatis mapper for DutyAssessAdjustDetailEntity that takes all of its operations from
 * BaseCrudMapper.
 */
package com.lorlalio.business.targetcost.mapper;

import com.lorlalio.business.targetcost.bean.DutyAssessAdjustDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DutyAssessAdjustDetailMapper extends BaseCrudMapper<DutyAssessAdjustDetailEntity> {

}
