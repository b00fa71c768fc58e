/*
 * MyBatis mapper for StandardHourDetailEntity, registered through @Mapper, with every operation
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.StandardHourDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StandardHourDetailMapper extends BaseCrudMapper<StandardHourDetailEntity> {
}
