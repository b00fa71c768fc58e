/*
 * MyBatis mapper for SettingEntity; all queries come from BaseCrudMapper, and @Mapper registers
 * it.
 */
package com.lorlalio.business.procost.mapper;

import com.lorlalio.business.procost.bean.SettingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettingMapper extends BaseCrudMapper<SettingEntity> {
}
