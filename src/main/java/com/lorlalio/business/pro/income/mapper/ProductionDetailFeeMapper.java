/*
 * MyBatis mapper typed to ProductionDetailFeeEntity; it adds no methods and uses only inherited
 * BaseCrudMapper operations.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ProductionDetailFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProductionDetailFeeMapper extends BaseCrudMapper<ProductionDetailFeeEntity> {
}
