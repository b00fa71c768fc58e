/*
 * Hooks this bill type into workflow callbacks as the Spring bean "recipetApply", with each
 * callback answering with a CommonResponse. Only two callbacks do work. Before the final approval
 * node, one writes back the actual received amount with flag true. Before withdrawal, the other
 * checks references, draft bills and recency on the same contract, then writes back with flag
 * false. The injected service supplies both the queries and the write-back.
 */
package com.lorlalio.business.pro.recipetApply.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.pro.recipetApply.bean.RecipetApplyEntity;
import com.lorlalio.business.pro.recipetApply.service.IRecipetApplyService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 单据提交前后处理类，在启动流程前后处理一些业务处理，在前面报错后面就无法执行
 */
@Service("recipetApply")
public class RecipetApplyBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IRecipetApplyService service;
    /**
     * Returns success without any check, as the other empty callbacks do, so this class never
     * blocks a submit.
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
     * 节点审批同意前处理方法
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 进入最后一个节点前处理方法（该节点审批同意前处理方法）
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        /**回写实际收款金额**/
        service.wbActualReceivedMny(billId , true);
        // Reached once the write-back returns; its String result is not examined, so approval is
        // not refused here.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Asks the platform whether this bill is referenced elsewhere; only a successful answer
        // lets the checks below run.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (res.isSuccess()) {
            RecipetApplyEntity entity = service.selectById(billId);
            //查询自由态
            QueryWrapper<RecipetApplyEntity> listQuery = new QueryWrapper<>();
            listQuery.eq("contract_id", entity.getContractId());
            // A single draft bill on the same contract is enough to block withdrawal, so the count
            // only has to be above zero.
            listQuery.eq("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            long resultCount = service.count(listQuery);
            if (resultCount > 0) {
                return CommonResponse.error("当前合同已存在自由态的收款申请单,不能弃审/撤回！");
            }
            // 查询出所有通过或审批中状态的单据
            QueryWrapper<RecipetApplyEntity> listQueryOrderByTime = new QueryWrapper<>();
            listQueryOrderByTime.eq("contract_id", entity.getContractId());
            // Only passed and in-approval bills compete, and ordering by create_time descending
            // puts the newest first. Example: bills A then B on one contract, both passed;
            // withdrawing A fails because get(0) is B, while withdrawing B proceeds.
            listQueryOrderByTime.in("bill_state", new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()});
            listQueryOrderByTime.orderByDesc("create_time");
            List<RecipetApplyEntity> listOrderByTime = service.list(listQueryOrderByTime);
            // An empty list or a null first element skips this check and lets the withdrawal
            // continue.
            if (CollectionUtils.isNotEmpty(listOrderByTime)
                    && null != listOrderByTime.get(0)
                    && !listOrderByTime.get(0).getId().equals(billId)) {
                return CommonResponse.error("当前单据不是最新的收款申请单,不能弃审/撤回！");
            }

            // Runs only after both checks pass, with flag false, where the final-approval callback
            // passes true.
            service.wbActualReceivedMny(billId,false);

            return CommonResponse.success();
        }

        // Returns the platform's reference message unchanged as the error.
        return CommonResponse.error(res.getMsg());
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
