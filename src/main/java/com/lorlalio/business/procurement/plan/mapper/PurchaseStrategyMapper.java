/*
 * Declares the MyBatis mapper for PurchaseStrategyEntity, adding no methods beyond those inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseStrategyMapper extends BaseCrudMapper<PurchaseStrategyEntity> {

}
