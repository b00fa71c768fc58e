/*
 * Service contract for contract-record master entities; besides the inherited base operations it
 * exposes queryDetail, which returns a PurchaseContractVO for a single record id.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractRecordEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.PurchaseContractVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 物资采购-合同登记主表
 */
public interface IPurchaseContractRecordService extends IBaseService<PurchaseContractRecordEntity> {

	PurchaseContractVO queryDetail(Long id);
}
