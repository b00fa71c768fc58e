/*
 * MyBatis mapper for HolidayEntity; it declares nothing and uses only BaseCrudMapper's methods.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.HolidayEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HolidayMapper extends BaseCrudMapper<HolidayEntity> {
}
