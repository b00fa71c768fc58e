/*
 * Declares the settlement bill service used by the approval handler, along with save, delete and
 * parameter-check operations. After approval the handler calls pushSettleToPool, targetCost,
 * costPush and pushBillToSupCenter in that order. After approval is withdrawn it calls
 * delSettleFromPool, targetCost again and, when needed, updatePushBill.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.service;

import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.vo.TemporarySettlementVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface ITemporarySettlementService extends IBaseService<TemporarySettlementEntity> {

	TemporarySettlementVO saveOrUpdate(TemporarySettlementVO temporarySettlementVO);

	void delete(List<TemporarySettlementVO> temporarySettlementVOList);

	CommonResponse<Map> getDateMny(Long contractId);

	/**
	 * A false result makes the approval handler throw before any target cost or cost push.
	 */
	boolean pushSettleToPool(TemporarySettlementVO temporarySettlementVO);

	/**
	 * A false result makes the withdrawal handler throw before target cost and cost data are
	 * removed.
	 */
	boolean delSettleFromPool(Long billId);

	/**
	 * The approval handler sends the whole result to aggPush. The withdrawal handler sends only
	 * its total part to aggDel.
	 */
	ExecutionVO targetCost(TemporarySettlementEntity settlementEntity);


	CommonResponse<TemporarySettlementVO> pushCost(TemporarySettlementVO temporarySettlementVO);

	void costPush(TemporarySettlementEntity temporarySettlementVO);

	 /**
	  * The boolean result is stored on the bill as its push flag, so a failure here does not abort
	  * approval.
	  */
	 boolean pushBillToSupCenter(TemporarySettlementEntity temporarySettlementVO, String billTypeCode);

	/**
	 * Called on withdrawal only for bills flagged as pushed successfully. A failed response aborts
	 * the withdrawal.
	 */
	CommonResponse<String> updatePushBill(TemporarySettlementEntity temporarySettlementVO, String billTypeCode);

	/**
	 * @param request 参数
	 * @return 响应
	 */
	String updateBillSupSignSyncInfo(HttpServletRequest request);

	CommonResponse<String> pushTargetCost(Long billId);

	ParamsCheckVO checkParams(TemporarySettlementVO param);
	List<ParamsCheckVO> checkParamsMny(TemporarySettlementVO param);
	List<ParamsCheckVO> checkParamsSupplierMny(TemporarySettlementVO suppliers);

	List<ParamsCheckVO> checkParamsConstruction(TemporarySettlementVO construction);
}
