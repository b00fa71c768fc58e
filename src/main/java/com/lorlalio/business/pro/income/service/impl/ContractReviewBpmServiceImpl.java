/*
 * Supplies the workflow callbacks for contract review bills. Most hooks return success at once.
 * Submit and approval pass the bill id to IXiaoeService, and the in-approval back and abstain
 * hooks run checks that can veto the step. Each hook receives only the bill id and reloads the
 * ContractReviewEntity through IContractReviewService when it needs it, so nothing is kept between
 * calls apart from the injected services.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.pro.income.bean.ContractReviewEntity;
import com.lorlalio.business.pro.income.service.IContractReviewService;
import com.lorlalio.business.pro.income.service.IXiaoeService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractReview")
public class ContractReviewBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IXiaoeService xiaoeService;

    @Autowired
    private IContractReviewService service;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        xiaoeService.openXiaoe(billId);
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
     * The check applies only when the sign string contains agent_flag. agentUser holds a JSON
     * array of user ids, and the current user from InvocationInfoProxy must appear in it. A null
     * parse result counts as not viewed.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        ContractReviewEntity e = service.selectById(billId);
        Long userid = InvocationInfoProxy.getUserid();
        String agentUser = e.getAgentUser();

        // With the agent flag set, the current user must have viewed the risk identification first
        if(sign != null && sign.contains("agent_flag")){
            JSONArray jsonArray = JSONArray.parseArray(agentUser);
            if(jsonArray == null || !jsonArray.contains(userid)){
                return CommonResponse.error("请先查看风险识别");
            }
        }

       return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();

    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        xiaoeService.uploadOpinionAsync(billId);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ContractReviewEntity entity = service.selectById(billId);
        LambdaQueryWrapper<ContractReviewEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ContractReviewEntity::getMainContractId,billId);
        wrapper.eq(ContractReviewEntity::getSupplementFlag,1);
        List<ContractReviewEntity> list = service.list(wrapper);
        if(ListUtil.isNotEmpty(list)){
            return CommonResponse.error("存在补充协议，暂不支持回退功能!");
        }
        if(entity.getSupplementFlag()==1){
            return CommonResponse.error("补充协议暂不支持回退功能!");
        }
        // The platform's message is logged with the success flag and forwarded as the error text,
        // so the user sees why checkQuote refused.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if(res.isSuccess()){
            return CommonResponse.success();
        }else{
            return CommonResponse.error(res.getMsg());
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
