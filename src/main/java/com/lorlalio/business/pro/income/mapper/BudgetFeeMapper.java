/*
 * MyBatis mapper typed to BudgetFeeEntity; it declares nothing beyond what BaseCrudMapper already
 * provides.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.BudgetFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BudgetFeeMapper extends BaseCrudMapper<BudgetFeeEntity> {
}
