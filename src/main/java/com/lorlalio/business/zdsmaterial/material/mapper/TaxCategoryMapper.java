/*
 * MyBatis mapper for TaxCategoryEntity with no methods of its own; it relies on BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.TaxCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TaxCategoryMapper extends BaseCrudMapper<TaxCategoryEntity> {

}
