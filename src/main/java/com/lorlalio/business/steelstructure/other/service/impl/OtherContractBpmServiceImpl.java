/*
 * Workflow hooks for an other-contract bill, registered as the Spring bean "otherContract" and
 * called with the bill id, status and form code. Most hooks return success and do nothing else.
 * Before approval, the contract row's status is set to "2". After approval, the row is loaded,
 * pushed as an OtherContractVO with false as the second argument, and the push outcome is stored
 * in billPushFlag. Before abstaining, supplement agreements are refused and billTypeApi is asked
 * whether the bill is referenced; only then is the contract removed from the pool and its status
 * and push flag reset.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.steelstructure.income.enums.BillPushStatusEnum;
import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.steelstructure.other.service.IOtherContractService;
import com.lorlalio.business.other.vo.OtherContractVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 其他合同
 */
@Service("otherContract")
public class OtherContractBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by beforeAbstainingProcessor, to ask the platform whether other bills reference
     * this one.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IOtherContractService service;

    /**
     * The submit and return hooks do no work and return success, so the workflow carries on
     * unchanged at those steps.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String formCode) {
        //审批回退前
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String formCode) {
        //审批回退后
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String formCode, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String formCode) {
        //审批通过前
        logger.info("提交回写合同状态开始");
        // This is a partial update that sets only contractStatus for the matching id. The boolean
        // result is logged, but the hook returns success either way.
        LambdaUpdateWrapper<OtherContractEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.set(OtherContractEntity::getContractStatus, "2");
        wrapper.eq(BaseEntity::getId, id);
        boolean update = service.update(wrapper);
        logger.info("提交回写合同状态结束");
        logger.info("提交回写合同状态结果：" + update);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String formCode) {
        //审批通过后
        OtherContractEntity contractEntity = service.selectById(id);

        // The relieve hooks push with true as the second argument; this hook passes false.
        boolean pushResult = service.pushContract(BeanMapper.map(contractEntity,OtherContractVO.class),false);
        if(pushResult){
            contractEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());//已推送
        }else {
            contractEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());//未推送
        }
        // Writes the loaded entity back with its new billPushFlag. A failed push is recorded as
        // not pushed, but approval is not blocked.
        service.saveOrUpdate(contractEntity);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String formCode) {
        //审批弃权
        OtherContractEntity entity = service.selectById(id);
        // A supplement agreement (supplementFlag 1) is rejected before the reference check, so
        // neither the pool delete nor the status write runs for it.
        if(entity.getSupplementFlag() == 1){
            return CommonResponse.error("补充协议暂不支持回退功能!");
        }
        //查询是否被引用
        CommonResponse<String> res = billTypeApi.checkQuote(formCode, id);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        // A failed checkQuote reply passes the platform's message back as the error and leaves the
        // contract row untouched.
        if(res.isSuccess()){
            LambdaUpdateWrapper<OtherContractEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.set(OtherContractEntity::getContractStatus, "1");
            wrapper.eq(BaseEntity::getId, id);
            //合同弃权时 同步删除数据池相关合同
            boolean delResult = service.delContractFromPool(id);
            // Status 1 and the not-pushed flag are written only when the pool delete succeeds. If
            // the delete fails, the contract keeps its old status and abstain returns an error.
            if(delResult){
                wrapper.set(OtherContractEntity::getBillPushFlag, BillPushStatusEnum.未成功推送.getStatus());//未推送
                // One update writes both status "1" and the push flag, matched on id.
                service.update(wrapper);
            }else {
                return CommonResponse.error("数据池合同删除失败，暂不能弃权!");
            }
            return CommonResponse.success();
        }else {
            return CommonResponse.error(res.getMsg());
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String formCode) {
        //审批弃权后
        return CommonResponse.success();
    }
}
