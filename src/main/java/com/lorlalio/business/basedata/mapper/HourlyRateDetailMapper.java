/*
 * MyBatis mapper for HourlyRateDetailEntity, registered through @Mapper, with all operations taken
 * from BaseCrudMapper.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.HourlyRateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HourlyRateDetailMapper extends BaseCrudMapper<HourlyRateDetailEntity> {
}
