/*
 * MyBatis mapper for settlement detail entities; it declares nothing itself, so every statement it
 * offers comes from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.mapper;

import com.lorlalio.business.proequipmentcorppur.settlement.bean.PurchaseSettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseSettlementDetailMapper extends BaseCrudMapper<PurchaseSettlementDetailEntity> {

}
