/*
 * MyBatis mapper for OutAppearanceEntity; its CRUD operations are inherited from BaseCrudMapper,
 * and @Mapper registers it.
 */
package com.lorlalio.business.proequipmentcorpout.appearance.mapper;

import com.lorlalio.business.proequipmentcorpout.appearance.bean.OutAppearanceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutAppearanceMapper extends BaseCrudMapper<OutAppearanceEntity> {

}
