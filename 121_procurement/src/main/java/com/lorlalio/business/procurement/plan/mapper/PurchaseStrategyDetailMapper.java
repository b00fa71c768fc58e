/*
 * Declares the MyBatis mapper for PurchaseStrategyDetailEntity; all of its operations come from
 * BaseCrudMapper, with nothing declared locally.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseStrategyDetailMapper extends BaseCrudMapper<PurchaseStrategyDetailEntity> {

}
