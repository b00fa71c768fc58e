/*
 * MyBatis mapper for ChangePurchaseContractDetailedEntity rows; it declares nothing itself, so
 * every operation comes from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChangePurchaseContractDetailedMapper extends BaseCrudMapper<ChangePurchaseContractDetailedEntity> {

}
