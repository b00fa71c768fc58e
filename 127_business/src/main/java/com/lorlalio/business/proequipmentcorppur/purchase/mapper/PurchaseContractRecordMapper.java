package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 物资采购-合同登记主表
 */
@Mapper
public interface PurchaseContractRecordMapper extends BaseCrudMapper<PurchaseContractRecordEntity> {

}
