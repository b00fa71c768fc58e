/*
 * MyBatis mapper for release unit settings entities, with every operation inherited from
 * BaseCrudMapper for that type.
 */
package com.lorlalio.business.quatity.mapper;

import com.lorlalio.business.quatity.entity.ReleaseUnitSettingsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReleaseUnitSettingsMapper extends BaseCrudMapper<ReleaseUnitSettingsEntity> {

}
