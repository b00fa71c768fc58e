/*
 * MyBatis mapper for MaterialBasePriceAbstainingDetailEntity. It only offers the CRUD operations
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceAbstainingDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialBasePriceAbstainingDetailMapper extends BaseCrudMapper<MaterialBasePriceAbstainingDetailEntity> {

}
