/*
 * Spring service that reacts to workflow events on supplier year-evaluation bills and keeps the
 * supplier account's evaluation grade in step with them. Most hooks return success without doing
 * anything. After approval, the bill is loaded by its id and its supplier id and grade are pushed
 * through the account API. After abstaining, the newest other qualifying evaluation of that
 * supplier supplies the grade, or null if there is none. Both active hooks return a fixed error
 * text when the bill is missing or the API call reports failure.
 */
package com.lorlalio.business.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.supplier.bean.SupplierYearEvaluateEntity;
import com.lorlalio.business.supplier.service.ISupplierYearEvaluateService;
import com.lorlalio.foundation.supplier.api.ISupplierAccountApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierYearEvaluate")
public class SupplierYearEvaluateBpmServiceImpl implements ICommonBusinessService {
    
    /**
     * Target of every write-back; syEvaluationGrade takes a supplier id and a grade.
     */
    @Autowired
    private ISupplierAccountApi supplierAccountApi;

    /**
     * Loads evaluation bills by id and runs the candidate query used after abstaining.
     */
    @Autowired
    private ISupplierYearEvaluateService yearEvaluateService;

    /**
     * This and the other empty hooks ignore their arguments and return success unconditionally.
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

    // Writes the approved evaluation grade back to the supplier account
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill id is the evaluation entity's primary key, so the bill is fetched directly.
        SupplierYearEvaluateEntity supplierYearEvaluateEntity = yearEvaluateService.selectById(billId);
        if (supplierYearEvaluateEntity!=null){
            // Grade and supplier id are passed exactly as stored on the bill, with no check for a
            // null grade.
            CommonResponse<String> stringCommonResponse = supplierAccountApi.syEvaluationGrade(supplierYearEvaluateEntity.getSupplierId(), supplierYearEvaluateEntity.getEvaluationGrade());
            // Only the success flag is read, and any message from the API is replaced by a fixed
            // text.
            if (stringCommonResponse.isSuccess()){
                return CommonResponse.success();
            }else {
                return CommonResponse.error("回写失败！");
            }
        }else {
            // A missing bill returns an error without calling the account API.
            return CommonResponse.error("此单据不存在！");
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    // Writes back the grade of the most recently updated remaining approved evaluation
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The replacement grade comes from the other evaluations of the same supplier in the
        // current tenant that have dr 0 and bill state 1 or 3.
        SupplierYearEvaluateEntity abandoned = yearEvaluateService.selectById(billId);
        // The abandoned bill must exist because its supplier id drives the replacement query.
        if (abandoned == null){
            return CommonResponse.error("此单据不存在！");
        }
        LambdaQueryWrapper<SupplierYearEvaluateEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(BaseEntity::getDr, 0);
        lambda.eq(SupplierYearEvaluateEntity::getSupplierId, abandoned.getSupplierId());
        // The tenant comes from the current invocation context, so only bills of the calling
        // tenant are considered.
        lambda.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        lambda.in(SupplierYearEvaluateEntity::getBillState,1,3);
        // Newest update comes first, so list.get(0) is the supplier's most recently updated
        // evaluation.
        lambda.orderByDesc(BaseEntity::getUpdateTime);
        // This excludes the abandoned bill itself, which keeps its own grade from being rewritten
        // even if its state is still 1 or 3.
        lambda.ne(BaseEntity::getId,billId);
        List<SupplierYearEvaluateEntity> list = yearEvaluateService.list(lambda);
        // When no other evaluation qualifies, the account API is called with the supplier and a
        // null grade.
        CommonResponse<String> stringCommonResponse;
        if (CollectionUtils.isEmpty(list)){
            stringCommonResponse = supplierAccountApi.syEvaluationGrade(abandoned.getSupplierId(),null);
        }else {
            // The supplier id here equals the abandoned bill's supplier id because of the equality
            // filter.
            stringCommonResponse = supplierAccountApi.syEvaluationGrade(list.get(0).getSupplierId(),list.get(0).getEvaluationGrade());
        }
        // A failed write-back is reported with the same fixed message as on approval.
        if (!stringCommonResponse.isSuccess()){
            return CommonResponse.error("回写失败！");
        }
        return CommonResponse.success();
    }
}
