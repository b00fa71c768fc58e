/*
 * MyBatis mapper for DutyAssessPlanDetailEntity that declares no methods and relies only on what
 * BaseCrudMapper provides.
 */
package com.lorlalio.business.costplan.mapper;

import com.lorlalio.business.costplan.bean.DutyAssessPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DutyAssessPlanDetailMapper extends BaseCrudMapper<DutyAssessPlanDetailEntity> {

}
