/*
 * Handles workflow hooks for a contract register bill, identified by billId, using the injected
 * register service and the platform bill-type API. Most hooks just return success. The approval
 * pair first writes ContractStatusEnum.履约中 onto the row, then reloads it, pushes it through
 * pushContract and stores the outcome in the bill push flag. The abstaining hook refuses
 * supplement bills and proceeds only if the platform's checkQuote succeeds. It then removes the
 * bill from the contract pool, and only after that resets the status to 未签订 and the push flag to
 * 未成功推送.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.income.enums.ContractStatusEnum;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractRegister")
public class ContractRegisterBpmServiceImpl implements ICommonBusinessService{
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IContractRegisterService service;
    /**
     * The submit and back hooks, including beforeInApprovalBack, do no work and return success, so
     * these workflow steps pass through unchanged for this bill type.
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
        logger.info("提交回写合同状态开始");
        //筛选条件
        LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
        //更新条件
        wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.履约中.getCode());
        wrapper.eq(ContractRegisterEntity::getId, billId);
        service.update(wrapper);
        logger.info("提交回写合同状态结束");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The whole row is reloaded so the push sends every field, and the later save writes it
        // back with only the push flag changed.
        ContractRegisterEntity contractEntity = service.selectById(billId);
        //推送接口数据
        boolean pushResult = service.pushContract(BeanMapper.map(contractEntity, ContractRegisterVO.class), false);
        // The push outcome decides the flag: true stores 推送成功 and false stores 未成功推送. In both
        // cases the hook still reports success, so a failed push does not block approval.
        if(pushResult){
            contractEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }else {
            contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        service.saveOrUpdate(contractEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ContractRegisterEntity entity = this.service.selectById(billId);
        // Bills with supplement flag 1 are rejected here, before the platform check or any write.
        if (entity.getSupplementFlag()==1){
            return CommonResponse.error("补充协议暂不支持回退功能!");
        }
        //调用平台接口，确认状态
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if (res.isSuccess()){
            LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
            // Status 未签订 and, below, the push flag are both set on this one wrapper, so a single
            // update writes them together for the row with id billId.
            wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.未签订.getCode());
            wrapper.eq(ContractRegisterEntity::getId, billId);
            //从合同池中删除
            boolean delResult = this.service.delContractFromPool(billId);
            //从合同池中删除成功，则更新状态
            if (delResult){
                // Status and push flag change only after removal from the pool succeeds. If
                // removal fails, nothing is written and an error is returned.
                wrapper.set(ContractRegisterEntity::getBillPushFlag, BillPushStatusEnum.未成功推送.getStatus());
                service.update(wrapper);
            }else {
                return CommonResponse.error("从合同池中删除失败!");
            }
            return CommonResponse.success();
        }else {
            return CommonResponse.error(res.getMsg());
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
