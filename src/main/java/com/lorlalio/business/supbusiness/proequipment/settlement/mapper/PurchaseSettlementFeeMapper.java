package com.lorlalio.business.supbusiness.proequipment.settlement.mapper;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.PurchaseSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 采购结算费用项目 Mapper 接口
 *
 */
@Mapper
public interface PurchaseSettlementFeeMapper extends BaseCrudMapper<PurchaseSettlementFeeEntity> {

}
