/*
 * MyBatis mapper for AppearanceEntity, taking all of its CRUD operations from BaseCrudMapper with
 * nothing added.
 */
package com.lorlalio.business.proequipmentcorprent.appearance.mapper;

import com.lorlalio.business.proequipmentcorprent.appearance.bean.AppearanceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AppearanceMapper extends BaseCrudMapper<AppearanceEntity> {
}
