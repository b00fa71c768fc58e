/*
 * MyBatis mapper for appearance child rows, offering only the CRUD operations inherited from the
 * base mapper.
 */
package com.lorlalio.business.appearance.mapper;

import com.lorlalio.business.appearance.bean.AppearanceSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AppearanceSubMapper extends BaseCrudMapper<AppearanceSubEntity> {

}
