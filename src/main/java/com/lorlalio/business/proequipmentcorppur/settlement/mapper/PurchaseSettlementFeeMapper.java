/*
 * MyBatis mapper for settlement fee entities, relying solely on the generic CRUD statements
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.mapper;

import com.lorlalio.business.proequipmentcorppur.settlement.bean.PurchaseSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseSettlementFeeMapper extends BaseCrudMapper<PurchaseSettlementFeeEntity> {

}
