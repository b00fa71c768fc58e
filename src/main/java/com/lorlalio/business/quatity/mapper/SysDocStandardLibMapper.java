/*
 * MyBatis mapper for standard-library system document entities; its entity is imported from the
 * quality entity package.
 */
package com.lorlalio.business.quatity.mapper;

import com.lorlalio.business.quality.entity.SysDocStandardLibEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysDocStandardLibMapper extends BaseCrudMapper<SysDocStandardLibEntity> {

}
