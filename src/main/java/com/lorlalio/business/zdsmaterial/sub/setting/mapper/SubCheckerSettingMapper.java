/*
 * MyBatis mapper for SubCheckerSettingEntity that relies on BaseCrudMapper for all its database
 * access.
 */
package com.lorlalio.business.zdsmaterial.sub.setting.mapper;

import com.lorlalio.business.zdsmaterial.sub.setting.bean.SubCheckerSettingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubCheckerSettingMapper extends BaseCrudMapper<SubCheckerSettingEntity> {

}
