/*
 * Workflow hooks for a contract finalization bill, which records its seal date and guards
 * withdrawal. Before approval, the bill gets a seal date of the current time if it has none and is
 * saved. After withdrawal, the other finalization bills of the same contract are queried. The hook
 * throws when any of them has a numerically higher finalStage. The remaining hooks return success
 * without changes.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.steelstructure.income.bean.FinalizedEntity;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.service.IFinalizedService;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 合同终审状态标识接口
 */
@Service("finalized")
public class FinalizedBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IFinalizedService service;

    @Autowired
    private IContractRegisterService registerService;

    @Autowired
    private IProjectSetApi projectSetApi;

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
        // A seal date already present is kept, so repeated approvals do not move it; only a
        // missing date is stamped and saved.
        logger.info("终审回写合同状态开始");
        FinalizedEntity entity=service.selectById(billId);
        logger.info("终审回写合同结束");
        if(entity.getSealDate()==null){
            entity.setSealDate(new Date());
            service.saveOrUpdate(entity);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        FinalizedEntity entity=service.selectById(billId);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
            return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("撤回回写合同终审标识开始");
        FinalizedEntity entity=service.selectById(billId);
        // Selects the other bills on the same contract, excluding this one, to compare their
        // stages against this bill's stage.
        LambdaQueryWrapper<FinalizedEntity> wrapper = new LambdaQueryWrapper<>();
        // The project filter is added only when this bill has a projectId; without one, bills from
        // any project on the contract are compared.
        if (!Objects.equals(null,entity.getProjectId())){
            wrapper.eq(FinalizedEntity::getProjectId, entity.getProjectId());
        }
        wrapper.eq(FinalizedEntity::getContractId, entity.getContractId());
        wrapper.ne(BaseEntity::getId, entity.getId());
        List<FinalizedEntity> list = service.list(wrapper);
        // 同一合同下存在更后的定案阶段时不允许撤回
        long count = list.stream().filter(e -> !e.getFinalStage().equals(entity.getFinalStage())).filter(e ->
                Integer.parseInt(e.getFinalStage()) > Integer.parseInt(entity.getFinalStage()))
                .count();
        // finalStage values are compared as integers, so each must parse as a number. For example,
        // withdrawing stage "2" while a stage "3" bill exists gives a count of 1 and throws.
        if (count>0){
            throw new BusinessException("当前合同存在其他定案阶段，不允许撤回！");
        }
        logger.info("撤回回写合同终审标识开始");
        return CommonResponse.success();
    }
}
