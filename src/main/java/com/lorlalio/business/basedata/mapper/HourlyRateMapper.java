/*
 * MyBatis mapper for HourlyRateEntity that adds no methods beyond those of BaseCrudMapper.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.HourlyRateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HourlyRateMapper extends BaseCrudMapper<HourlyRateEntity> {
}
