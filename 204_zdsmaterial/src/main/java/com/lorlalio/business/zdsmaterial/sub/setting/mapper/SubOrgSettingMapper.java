/*
 * MyBatis mapper for SubOrgSettingEntity rows; it adds no queries, so every database operation
 * comes from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.setting.mapper;

import com.lorlalio.business.zdsmaterial.sub.setting.bean.SubOrgSettingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubOrgSettingMapper extends BaseCrudMapper<SubOrgSettingEntity> {

}
