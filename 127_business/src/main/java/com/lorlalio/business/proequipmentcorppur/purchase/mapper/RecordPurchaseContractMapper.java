/*
 * MyBatis mapper for RecordPurchaseContractEntity rows; it declares nothing itself, so every
 * operation comes from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.RecordPurchaseContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordPurchaseContractMapper extends BaseCrudMapper<RecordPurchaseContractEntity> {

}
