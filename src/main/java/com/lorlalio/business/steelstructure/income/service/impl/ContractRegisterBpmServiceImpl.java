/*
 * Hook bean registered as "contractRegister" for contract register bills. Before approval it sets
 * the bill's contract status to 履约中. After approval it marks the source review as filed unless the
 * bill is an estimation, refreshes the customer's income figures through supplierService, and sets
 * the project's income-contract value to 1. Before abstaining it refuses supplement agreements
 * with an error and otherwise sets that value back to 0. The remaining hooks return success
 * without side effects.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.bean.ContractReviewEntity;
import com.lorlalio.business.steelstructure.income.enums.ContractStatusEnum;
import com.lorlalio.business.steelstructure.income.mapper.ContractRegisterMapper;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.service.IContractReviewService;
import com.lorlalio.business.steelstructure.income.service.IProjectSetService;
import com.lorlalio.business.steelstructure.income.service.ISupplierService;
import com.lorlalio.foundation.support.vo.CustomerIncomeInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractRegister")
public class ContractRegisterBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only to mark the start and end of the status write-back in beforeApprovalProcessor.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractRegisterService service;

    @Autowired
    private IContractReviewService reviewService;

    @Autowired
    private ContractRegisterMapper contractRegisterMapper;

    @Autowired
    private ISupplierService supplierService;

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
        logger.info("提交回写合同状态开始");
        // Only contractStatus is written, on the row whose id is billId. If no row matches,
        // nothing changes and success is still returned.
        LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.履约中.getCode());
        wrapper.eq(BaseEntity::getId, billId);
        service.update(wrapper);
        logger.info("提交回写合同状态结束");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //回写评审单中为"是否存档"字段
        ContractRegisterEntity contractEntity = service.selectById(billId);
        // Filing runs only when the bill came from a review and isEstimation is not 1. Example:
        // reviewId 42 and isEstimation 0 give review 42 filingFlag 1, filingId set to this bill's
        // id and filingDate set to now. With isEstimation 1 the review is left untouched.
        if (contractEntity.getReviewId() != null && contractEntity.getIsEstimation() != 1) {
            LambdaUpdateWrapper<ContractReviewEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.set(ContractReviewEntity::getFilingFlag, 1);
            wrapper.set(ContractReviewEntity::getFilingId, contractEntity.getId());
            wrapper.set(ContractReviewEntity::getFilingDate, new Date());
            wrapper.eq(BaseEntity::getId, contractEntity.getReviewId());
            reviewService.update(wrapper);
        }
        // The income figures are queried by the bill's customer id. That id is then set on the VO,
        // because updateIncomeMny receives only the VO.
        CustomerIncomeInfoVO customerInfoVO = service.queryCustomerInfo(contractEntity.getCustomerId());
        customerInfoVO.setCustomerId(contractEntity.getCustomerId());
        supplierService.updateIncomeMny(customerInfoVO);

        // 保证金警戒线更新；已签
        ContractRegisterEntity contractRegisterEntity = service.selectById(billId);
        if (contractRegisterEntity != null) {
            projectSetService.updateIncomeContract(contractRegisterEntity.getProjectId(), 1);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ContractRegisterEntity entity = service.selectById(billId);
        // Supplement agreements, with supplementFlag 1, stop here with an error, and this is the
        // only hook in the class that blocks its step. In that case the project value stays at 1.
        if (entity.getSupplementFlag() == 1) {
            return CommonResponse.error("补充协议暂不支持回退功能!");
        }
        // For any other bill the project value goes back to 0, which undoes the 1 written in
        // afterApprovalProcessor.
        if (entity != null) {
            // 保证金警戒线更新;未签
            projectSetService.updateIncomeContract(entity.getProjectId(), 0);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
