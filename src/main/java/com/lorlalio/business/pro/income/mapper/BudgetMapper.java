/*
 * MyBatis mapper for budget entities: it inherits CRUD and adds one count-style check over
 * comprehensive coefficient ids.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 预算基本信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface BudgetMapper extends BaseCrudMapper<BudgetEntity> {

	/**
	 * Takes the id list bound as "compositiveCoefficientIds" and returns a single Long.
	 */
	Long checkQuote(@Param("compositiveCoefficientIds") List<Long> compositiveCoefficientIds);
}
