/*
 * MyBatis mapper for ChangePurchaseContractEntity rows; it declares nothing itself, so every
 * operation comes from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChangePurchaseContractMapper extends BaseCrudMapper<ChangePurchaseContractEntity> {

}
