/*
 * MyBatis mapper for StandardHourSubtableConfigEntity; its empty body leaves BaseCrudMapper to
 * supply every operation.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.StandardHourSubtableConfigEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StandardHourSubtableConfigMapper extends BaseCrudMapper<StandardHourSubtableConfigEntity> {
}
