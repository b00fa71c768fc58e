/*
 * MyBatis mapper typed to BudgetSubEntity; it adds no methods and uses only the inherited
 * BaseCrudMapper operations.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.BudgetSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BudgetSubMapper extends BaseCrudMapper<BudgetSubEntity> {
}
