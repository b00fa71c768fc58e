/*
 * MyBatis mapper for ProductionDetailEntity rows; it inherits every operation from BaseCrudMapper
 * and declares none.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ProductionDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProductionDetailMapper extends BaseCrudMapper<ProductionDetailEntity> {
}
