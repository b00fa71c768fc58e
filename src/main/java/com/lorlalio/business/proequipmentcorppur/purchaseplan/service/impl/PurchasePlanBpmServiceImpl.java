/*
 * Workflow hook bean named purchasePlan that implements ICommonBusinessService for purchase plans.
 * Most hooks return success without doing anything. Two hooks do real work.
 * beforeAbstainingProcessor refuses the step when a live purchase contract detail line or contract
 * change detail line points at one of the plan's detail lines, or when the bill type API reports
 * the bill as quoted. getBpmVariable loads the plan, runs the service's parameter check and
 * exposes the outcome as the priceFlag variable.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseplan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangePurchaseContractDetailedService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractDetailedService;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.bean.PurchasePlanDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.bean.PurchasePlanEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.service.IPurchasePlanService;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.vo.PurchasePlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchasePlan")
public class PurchasePlanBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads the plan with its detail list and runs checkParams for the process variable.
     */
    @Autowired
    private IPurchasePlanService service;

    /**
     * Queried by source_id to find contract detail lines built from this plan's detail lines.
     */
    @Autowired
    private IPurchaseContractDetailedService detailedService;

    /**
     * Same lookup as detailedService, but against contract change detail lines.
     */
    @Autowired
    private IChangePurchaseContractDetailedService changeDetailedService;

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * The submission hooks have no checks, so this bean never blocks a submit.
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

    /**
     * The sign argument is ignored, and this step is always allowed.
     */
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

    /**
     * Returns an error to refuse the step and success to allow it. The checks run in order from
     * cheapest block to external call.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        PurchasePlanEntity planEntity = service.selectById(billId);
        List<PurchasePlanDetailedEntity> subEntityList = planEntity.getDetailList();

        // A null or empty detail list skips every check, including the quote check, so a plan
        // without detail lines always passes.
        if (CollectionUtils.isNotEmpty(subEntityList)) {
            // Downstream lines store the id of the plan detail line they came from in source_id,
            // so matching is done on these ids.
            List<Long> batchIds = subEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList());

            QueryWrapper<PurchaseContractDetailedEntity> queryDetaile = new QueryWrapper<>();
            queryDetaile.in("source_id", batchIds);
            // Counts only rows whose dr column is 0, so rows flagged otherwise do not block.
            queryDetaile.eq("dr", 0);
            List<PurchaseContractDetailedEntity> equipmentList = detailedService.list(queryDetaile);

            QueryWrapper<ChangePurchaseContractDetailedEntity> queryChangeDetaile = new QueryWrapper<>();
            queryChangeDetaile.in("source_id", batchIds);
            queryChangeDetaile.eq("dr", 0);
            List<ChangePurchaseContractDetailedEntity> changeEquipmentList = changeDetailedService.list(queryChangeDetaile);

            // For example, with detail ids 1 and 2 and one contract line whose source_id is 2,
            // equipmentList is non-empty and the step is refused.
            if (CollectionUtils.isNotEmpty(equipmentList) || CollectionUtils.isNotEmpty(changeEquipmentList)) {
                return CommonResponse.error("清单被下游单据引用，不允许回退!");
            }

            // Reached only when no downstream line matched. Any non-success response is replaced
            // by a fixed message, so the API's own message is not passed on.
            CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
            if (!resp.isSuccess()) {
                return CommonResponse.error("单据被引用不能撤回！");
            }
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The entity is mapped to a VO first because checkParams takes a PurchasePlanVO.
     */
    @Override
    public CommonResponse<JSONObject> getBpmVariable(Long billId, String billTypeCode) {
        PurchasePlanEntity e = service.selectById(billId);
        ParamsCheckVO paramsCheckVO = service.checkParams(BeanMapper.map(e, PurchasePlanVO.class));
        JSONObject object = new JSONObject();
        // The null test runs first so getDataSource is never called on a null result. For example,
        // three entries give 是, and none give 否.
        if (null != paramsCheckVO && paramsCheckVO.getDataSource().size() > 0) {
            object.put("priceFlag", "是");
        } else {
            object.put("priceFlag", "否");
        }

        return CommonResponse.success(object);
    }
}
