/*
 * MyBatis mapper for BuildDutyEntity; all of its operations come from BaseCrudMapper.
 */
package com.lorlalio.business.zhht.mapper;

import com.lorlalio.business.zhht.bean.BuildDutyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BuildDutyMapper extends BaseCrudMapper<BuildDutyEntity> {
}
