/*
 * MyBatis mapper for budget detail entities: it inherits CRUD from BaseCrudMapper and adds one
 * lookup keyed by budget id.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.BudgetDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 预算明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface BudgetDetailMapper extends BaseCrudMapper<BudgetDetailEntity> {

	/**
	 * Takes the budget id bound as "budgetId" and returns detail ids as Longs.
	 */
	List<Long> getHasSubjectDetailIds(@Param("budgetId") Long budgetId);


}
