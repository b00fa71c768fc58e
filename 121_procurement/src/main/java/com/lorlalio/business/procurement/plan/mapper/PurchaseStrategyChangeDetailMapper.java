/*
 * Declares the MyBatis mapper for PurchaseStrategyChangeDetailEntity, whose whole interface is
 * inherited from BaseCrudMapper, with no methods added here.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseStrategyChangeDetailMapper extends BaseCrudMapper<PurchaseStrategyChangeDetailEntity> {

}
