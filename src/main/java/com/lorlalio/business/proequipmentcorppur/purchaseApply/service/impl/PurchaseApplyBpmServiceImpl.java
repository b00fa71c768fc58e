/*
 * Supplies the workflow hooks for purchase-apply bills. Most hooks return success without reading
 * their arguments. Only the before-abstaining check and the process-variable builder do work.
 * Before abstaining, the bill's detail line ids are searched for in purchase contract details and
 * contract-change details by source_id. Any match, or a failed bill-type quote check, refuses the
 * step. The process variable priceFlag comes from the service's parameter check on the bill,
 * mapped into a view object.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseApply.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangePurchaseContractDetailedService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractDetailedService;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.bean.PurchaseApplyDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.bean.PurchaseApplyEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.service.IPurchaseApplyService;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.vo.PurchaseApplyVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name purchaseApply, separate from the detail handler's
 * purchaseApplyDetailed.
 */
@Service("purchaseApply")
public class PurchaseApplyBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IPurchaseApplyService service;
    @Autowired
    private IPurchaseContractDetailedService detailedService;
    @Autowired
    private IChangePurchaseContractDetailedService changeDetailedService;
    @Autowired
    private IBillTypeApi billTypeApi;


    /**
     * Reports success without inspecting the bill; every hook down to afterApprovalProcessor
     * likewise does nothing.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billtypeCode) {
        PurchaseApplyEntity planEntity = service.selectById(billId);
        // The detail lines read from the loaded bill decide whether any check runs: a bill with no
        // lines is let through with success.
        List<PurchaseApplyDetailedEntity> subEntityList = planEntity.getDetailList();
        if(CollectionUtils.isNotEmpty(subEntityList)){
            // Collects the detail line ids, which are matched against the source_id column of both
            // downstream tables.
            List<Long> batchIds = subEntityList.stream().map(PurchaseApplyDetailedEntity::getId).collect(Collectors.toList());
            // 查询下游单据
            QueryWrapper<PurchaseContractDetailedEntity> queryDetaile = new QueryWrapper<>();
            queryDetaile.in("source_id", batchIds);
            // Only rows whose dr column is 0 count as references.
            queryDetaile.eq("dr", 0);
            List<PurchaseContractDetailedEntity> equipmentList = detailedService.list(queryDetaile);

            QueryWrapper<ChangePurchaseContractDetailedEntity> queryChangeDetaile = new QueryWrapper<>();
            queryChangeDetaile.in("source_id", batchIds);
            queryChangeDetaile.eq("dr", 0);
            List<ChangePurchaseContractDetailedEntity> changeEquipmentList = changeDetailedService.list(queryChangeDetaile);

            // One matching row in either table is enough to refuse. For example, a single contract
            // detail whose source_id equals a line id returns this error even when no change
            // detail exists.
            if(CollectionUtils.isNotEmpty(equipmentList) || CollectionUtils.isNotEmpty(changeEquipmentList)){
                return CommonResponse.error("清单被下游单据引用，不允许回退!");
            }
            // The bill-type quote check runs only after both line-level queries find nothing, and
            // only when the bill has lines. A bill with no lines therefore skips this check as
            // well.
            CommonResponse<String> resp = billTypeApi.checkQuote(billtypeCode, billId);
            if(!resp.isSuccess()){
                return CommonResponse.error("单据被引用不能撤回！");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billtypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<JSONObject> getBpmVariable(Long billId, String billTypeCode) {
        // 查询采购计划并校验参数，结果作为流程变量 priceFlag
        PurchaseApplyEntity e = service.selectById(billId);
        // The entity is mapped into a PurchaseApplyVO because the service's parameter check
        // accepts only that view type.
        ParamsCheckVO paramsCheckVO = service.checkParams(BeanMapper.map(e, PurchaseApplyVO.class));
        JSONObject object = new JSONObject();
        // priceFlag is 是 only when the check returns a result whose data source holds at least one
        // item. A null result or an empty list gives 否.
        if(null != paramsCheckVO && paramsCheckVO.getDataSource().size()>0){
            object.put("priceFlag", "是");
        }else{
            object.put("priceFlag", "否");
        }
        return CommonResponse.success(object);
    }
}
