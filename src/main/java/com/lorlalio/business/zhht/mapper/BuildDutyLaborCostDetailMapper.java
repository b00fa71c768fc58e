/*
 * MyBatis mapper for BuildDutyLaborCostDetailEntity; all of its operations are inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zhht.mapper;

import com.lorlalio.business.zhht.bean.BuildDutyLaborCostDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BuildDutyLaborCostDetailMapper extends BaseCrudMapper<BuildDutyLaborCostDetailEntity> {
}
