/*
 * MyBatis mapper for OutAppearanceSubEntity; @Mapper registers it, and its CRUD operations come
 * from BaseCrudMapper without additions.
 */
package com.lorlalio.business.proequipmentcorpout.appearance.mapper;

import com.lorlalio.business.proequipmentcorpout.appearance.bean.OutAppearanceSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutAppearanceSubMapper extends BaseCrudMapper<OutAppearanceSubEntity> {

}
