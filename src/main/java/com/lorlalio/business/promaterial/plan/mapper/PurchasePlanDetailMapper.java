/*
 * MyBatis mapper for PurchasePlanDetailEntity with two extra statements: one deletes detail rows
 * by plan using a raw HashMap of parameters, and the other loads them by a parent entity. Both
 * declare Exception, so every caller must catch or rethrow it.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.HashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchasePlanDetailMapper extends BaseCrudMapper<PurchasePlanDetailEntity> {
	/**
	 * 删除采购清单关联数据
	 */
	void deletePlanDetailListByPlanId(HashMap params)throws Exception;
	/**
	 * 根据采购清单查询子表数据
	 */
	List<PurchasePlanDetailEntity> getPlanDetailListByPlanId(PurchasePlanDetailEntity parentEntity)throws Exception;
}
