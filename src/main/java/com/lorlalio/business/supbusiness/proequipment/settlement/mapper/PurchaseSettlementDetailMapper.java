package com.lorlalio.business.supbusiness.proequipment.settlement.mapper;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.PurchaseSettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 采购结算明细 Mapper 接口
 *
 */
@Mapper
public interface PurchaseSettlementDetailMapper extends BaseCrudMapper<PurchaseSettlementDetailEntity> {

}
