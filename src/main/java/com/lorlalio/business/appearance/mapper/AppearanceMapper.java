/*
 * MyBatis mapper for appearance bills; besides the inherited CRUD it deletes one bill and, through
 * the LEFT JOIN, any child rows whose pid equals its id.
 */
package com.lorlalio.business.appearance.mapper;

import com.lorlalio.business.appearance.bean.AppearanceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AppearanceMapper extends BaseCrudMapper<AppearanceEntity> {

    //删除主子表
    @Delete("DELETE m,s FROM ejc_proequipment_appearance m LEFT JOIN ejc_proequipment_appearance_sub s ON m.id = s.pid WHERE m.id = #{id}")
    Boolean delById(Long id);

}
