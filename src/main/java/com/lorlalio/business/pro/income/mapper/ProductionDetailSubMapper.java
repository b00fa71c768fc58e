/*
 * MyBatis mapper for ProductionDetailSubEntity rows; every operation is inherited from
 * BaseCrudMapper and none is added.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ProductionDetailSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProductionDetailSubMapper extends BaseCrudMapper<ProductionDetailSubEntity> {
}
