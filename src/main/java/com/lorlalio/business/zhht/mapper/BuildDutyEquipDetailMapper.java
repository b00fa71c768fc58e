/*
 * MyBatis mapper for BuildDutyEquipDetailEntity; all of its operations are inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zhht.mapper;

import com.lorlalio.business.zhht.bean.BuildDutyEquipDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BuildDutyEquipDetailMapper extends BaseCrudMapper<BuildDutyEquipDetailEntity> {
}
