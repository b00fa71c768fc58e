/*
 * MyBatis mapper typed to ProductionDetailOtherEntity; it declares nothing itself and relies
 * entirely on BaseCrudMapper's operations.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ProductionDetailOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProductionDetailOtherMapper extends BaseCrudMapper<ProductionDetailOtherEntity> {
}
