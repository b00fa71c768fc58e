/*
 * Ties sale bills into a bill-state workflow so that final approval posts stock outflows and
 * abandoning approval reverses them. The workflow calls the before/after hooks around submit,
 * withdrawal, approval and abandon steps, and all but two of them simply return success.
 * afterApprovalProcessor loads the bill, turns each detail row into a stock flow record, sends
 * them all in one inOutStore call and then stamps the approval time. afterAbstainingProcessor asks
 * the stock module to roll back whatever was posted under the bill's id. Both hooks return an
 * error response, carrying the stock module's message, when the stock call fails.
 */
package com.lorlalio.business.promaterial.sale.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.sale.bean.SaleEntity;
import com.lorlalio.business.promaterial.sale.service.ISaleService;
import com.lorlalio.business.store.api.IStoreManageApi;
import com.lorlalio.business.store.consts.InOutTypeEnum;
import com.lorlalio.business.store.util.StoreManageUtil;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.business.store.vo.StoreManageVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sale")
public class SaleBpmServiceImpl implements ICommonBusinessService {

	@Autowired
	private IBillTypeApi billTypeApi;
    @Autowired
    private ISaleService service;
	@Autowired
	private IStoreManageApi storeManageApi;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billTypeCode, String nextNodeApprover) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The loaded bill must carry its detail list, because the rows below are built only from
        // getSaleDetailList, and its header supplies the store for the whole request.
        SaleEntity saleEntity = service.selectById(billId);
		StoreManageVO storeManageVO = new StoreManageVO();
		storeManageVO.setStoreId(saleEntity.getStoreId());
		storeManageVO.setSourceId(saleEntity.getId());
		storeManageVO.setInOutTypeEnum(InOutTypeEnum.销售出库);
		// The rollback hook sets the same in/out type and flag, so that the reversal request
		// describes the same kind of movement.
		storeManageVO.setOutEffectiveON(true);
		List<FlowVO> flowVOS = new ArrayList<>();
		saleEntity.getSaleDetailList().forEach(t->{
			// Each detail row becomes one flow record, starting from the utility's sales-outbound
			// template and then filled with header fields (store, project, org, handler) and row
			// fields (material, unit, prices, amounts).
			FlowVO flowVO = StoreManageUtil.getFlowVO(InOutTypeEnum.销售出库, 0);
			flowVO.setStoreId(saleEntity.getStoreId());
			flowVO.setStoreName(saleEntity.getStoreName());
			flowVO.setProjectId(saleEntity.getProjectId());
			flowVO.setProjectName(saleEntity.getProjectName());
			flowVO.setOrgId(saleEntity.getOrgId());
			flowVO.setOrgName(saleEntity.getOrgName());
			flowVO.setParentOrgId(saleEntity.getParentOrgId());
			flowVO.setParentOrgName(saleEntity.getParentOrgName());
			flowVO.setEmployeeId(saleEntity.getHandleId());
			flowVO.setEmployeeName(saleEntity.getHandleName());
			flowVO.setMaterialCategoryId(t.getMaterialCategoryId());
			flowVO.setMaterialCategoryName(t.getMaterialCategoryName());
			flowVO.setMaterialId(t.getMaterialId());
			flowVO.setMaterialName(t.getMaterialName());
			flowVO.setRequirePlanDetailId(t.getRequirePlanDetailId());
			flowVO.setMemo(t.getMemo());
			flowVO.setInvoiceTypeId(t.getInvoiceTypeId());
			flowVO.setCheckDetailId(t.getCheckDetailId());
			flowVO.setMaterialSpec(t.getSpec());
			flowVO.setModel(t.getModel());
			flowVO.setDef1(t.getDef1());
			flowVO.setMaterialUnitId(t.getUnitId());
			flowVO.setMaterialUnitName(t.getUnit());
			flowVO.setSourceBillDetailRemark(t.getMemo());
			flowVO.setTaxPrice(t.getTaxPrice());
			flowVO.setPrice(t.getPrice());
			flowVO.setNum(t.getNum());
			// The tax-inclusive amount is money plus output tax, or money alone when the tax is
			// null; for example, money 100 with tax 13 gives 113, and money 100 with a null tax
			// gives 100.
			flowVO.setTaxMny(t.getOutTax() == null ? t.getMoney() : t.getMoney().add(t.getOutTax()));
			flowVO.setMny(t.getMoney());
			flowVO.setTax(t.getOutTax());
			// Every flow records the bill id as its source id and the detail row id as its source
			// detail id. The rollback below passes the same bill id.
			flowVO.setSourceId(saleEntity.getId());
			flowVO.setSourceDetailId(t.getId());
			flowVO.setSourceBillCode(saleEntity.getBillCode());
			flowVO.setSourceBillDate(saleEntity.getCreateTime());
			flowVO.setSourceBillTypeCode("BT240923000000001");
			flowVO.setSourceBillTypeName("销售出库");
			flowVO.setRowState(t.getRowState());
			flowVO.setSourceBillRemark(saleEntity.getMemo());
			// The detail's own source detail id is passed through as the store surplus id.
			flowVO.setStoreSurplusId(t.getSourceDetailId());
			flowVOS.add(flowVO);
		});
		storeManageVO.setFlowVOList(flowVOS);
		logger.info("销售出库终审参数：————" + JSONObject.toJSONString(storeManageVO));
		// All rows go to the stock module in a single call. If the response is not a success, the
		// hook returns early and the bill is left untouched.
		CommonResponse<StoreManageVO> response = storeManageApi.inOutStore(storeManageVO);
		logger.info("库存结果" + JSONObject.toJSONString(response));
		if (!response.isSuccess()) {
			return CommonResponse.error("调用库存管理失败,错误信息：" + response.getMsg());
		}
		// The approval time is set only after stock posting succeeds, so a failed posting leaves
		// the bill without one.
		saleEntity.setApproveTime(new Date());
		service.updateById(saleEntity);
		return CommonResponse.success("");
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        SaleEntity saleEntity = service.selectById(billId);
		// The rollback is keyed only on the bill id, matching the source id given to every flow at
		// approval. The detail rows are not needed here, and the loaded bill supplies only the
		// store id.
		List<Long> ids = new ArrayList<>();
		ids.add(billId);
		StoreManageVO storeManageVO = new StoreManageVO();
		storeManageVO.setStoreId(saleEntity.getStoreId());
		storeManageVO.setSourceIdsForRollBack(ids);
		storeManageVO.setInOutTypeEnum(InOutTypeEnum.销售出库);
		storeManageVO.setOutEffectiveON(true);
		logger.info("材料出库弃审后调用库存参数：————" + JSONObject.toJSONString(storeManageVO));
		CommonResponse<StoreManageVO> response = storeManageApi.inOutStoreRollback(storeManageVO);
		logger.info("库存结果" + JSONObject.toJSONString(response));
		if (!response.isSuccess()) {
			return CommonResponse.error("调用库存管理失败,错误信息：" + response.getMsg());
		}
		return CommonResponse.success();
	}
}
