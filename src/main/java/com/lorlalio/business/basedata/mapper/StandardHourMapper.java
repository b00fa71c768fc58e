/*
 * MyBatis mapper for StandardHourEntity that adds no methods to those of BaseCrudMapper.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.StandardHourEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StandardHourMapper extends BaseCrudMapper<StandardHourEntity> {
}
