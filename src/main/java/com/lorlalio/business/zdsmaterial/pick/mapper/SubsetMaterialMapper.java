/*
 * MyBatis mapper for SubsetMaterialEntity; it declares nothing of its own and relies wholly on
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.pick.mapper;

import com.lorlalio.business.zdsmaterial.pick.bean.SubsetMaterialEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubsetMaterialMapper extends BaseCrudMapper<SubsetMaterialEntity> {

}
