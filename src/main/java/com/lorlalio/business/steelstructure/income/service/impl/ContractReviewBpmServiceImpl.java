/*
 * Workflow hooks for contract review bills, exposed as the "contractReview" bean through
 * ICommonBusinessService. Most hooks just return success. After approval, the bill's project is
 * updated through projectSetService.updateIncomeContractReview with value 1. Before a bill is
 * rolled back, the hook refuses in two cases: when supplementary agreements point at this bill as
 * their main contract, or when the bill is itself a supplementary agreement. Otherwise it asks
 * billTypeApi whether the bill is referenced elsewhere, and only then updates the project and lets
 * the rollback go ahead.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.sealm.api.IInstoreApi;
import com.lorlalio.business.steelstructure.income.bean.ContractReviewEntity;
import com.lorlalio.business.steelstructure.income.service.IContractReviewService;
import com.lorlalio.business.steelstructure.income.service.IProjectSetService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractReview")
public class ContractReviewBpmServiceImpl  implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IContractReviewService service;

    @Autowired
    private IInstoreApi iInstoreApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IProjectSetService projectSetService;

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
        // The bill is loaded again by id so that its project id is read from stored data; if no
        // row exists, the project is left untouched and success is still returned.
        ContractReviewEntity contractReviewEntity = service.selectById(billId);
        if (contractReviewEntity != null){
            // Passes 1 for the bill's project, so approving any review bill, whether main or
            // supplementary, sets the same value on its project.
            projectSetService.updateIncomeContractReview(contractReviewEntity.getProjectId(),1);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ContractReviewEntity contractReviewEntity = service.selectById(billId);

        // Finds supplementary agreements (supplementFlag 1) whose mainContractId is this bill's
        // id. A main contract with any such child cannot be rolled back until they are dealt with.
        LambdaQueryWrapper<ContractReviewEntity> entityQuery = new LambdaQueryWrapper<>();
        entityQuery.eq(ContractReviewEntity::getMainContractId,billId);
        entityQuery.eq(ContractReviewEntity::getSupplementFlag,1);
        List<ContractReviewEntity> contractReviewList = service.list(entityQuery);

        if (ListUtil.isNotEmpty(contractReviewList)){
            return CommonResponse.error("存在补充协议，暂不支持回退功能!");
        }
         // The second guard covers the opposite direction: a bill that is itself a supplementary
         // agreement is refused as well, so only a main contract with no supplements reaches the
         // reference check.
         if (contractReviewEntity.getSupplementFlag() == 1){
             return CommonResponse.error("补充协议暂不支持回退功能!");
         }
        // The platform checks whether other bills reference this one under the given bill type;
        // its message is logged and, on failure, passed back unchanged as the rollback refusal.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if (res.isSuccess()) {
            // Reloaded by id before the project update; a missing row skips the update but still
            // allows the rollback.
            ContractReviewEntity contractReviewEntity1 = service.selectById(billId);
            if (contractReviewEntity1 != null){
                projectSetService.updateIncomeContractReview(contractReviewEntity1.getProjectId(),1);
            }
            return CommonResponse.success();
        } else {
            return CommonResponse.error(res.getMsg());
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
