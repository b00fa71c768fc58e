/*
 * Declares the MyBatis mapper for purchase-apply detail entities, adding nothing to the CRUD
 * operations inherited from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseApply.mapper;

import com.lorlalio.business.proequipmentcorppur.purchaseApply.bean.PurchaseApplyDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseApplyDetailedMapper extends BaseCrudMapper<PurchaseApplyDetailedEntity> {

}
