/*
 * Declares the MyBatis mapper for PurchaseStrategyRecordEntity; every method it exposes is
 * inherited from BaseCrudMapper, with none declared here.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseStrategyRecordMapper extends BaseCrudMapper<PurchaseStrategyRecordEntity> {

}
