/*
 * MyBatis mapper for BuildDutyProSubDetailEntity; all of its operations are inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zhht.mapper;

import com.lorlalio.business.zhht.bean.BuildDutyProSubDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BuildDutyProSubDetailMapper extends BaseCrudMapper<BuildDutyProSubDetailEntity> {
}
