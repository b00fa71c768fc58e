/*
 * Hooks called around workflow steps for settle report bills, registered under the bean name
 * settleReport. Each hook gets the bill id, its state and the bill type code, and answers with a
 * CommonResponse. The submit, return and approval hooks end with a success response. Only the
 * abstain (withdraw) hook can block. It first asks the bill type platform whether the bill is
 * referenced elsewhere. It then refuses while another bill on the same contract is still outside
 * states 1 and 3.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.steelstructure.income.bean.SettleReportEntity;
import com.lorlalio.business.steelstructure.income.service.ISettleReportService;
import com.lorlalio.business.steelstructure.income.vo.SettleReportVO;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("settleReport")
public class SettleReportBpmServiceImpl implements ICommonBusinessService {

    /**
     * Within this class it serves only the abstain hook, to check whether other bills reference
     * this one.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ISettleReportService service;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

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
        SettleReportEntity entity = service.selectById(billId);
        SettleReportVO settlementVO = BeanMapper.map(entity, SettleReportVO.class);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SettleReportEntity entity = service.selectById(billId);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // A failed reference check stops the withdrawal here. The platform's message goes back as
        // an error response instead of an exception.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if(!res.isSuccess()){
            return CommonResponse.error(res.getMsg());
        }
        // The bill is loaded to learn its contract. The query then looks for other bills with dr 0
        // and the current tenant on that contract, excluding this bill itself, whose billState is
        // anything but 1 or 3.
        SettleReportEntity settleReportEntity = service.selectById(billId);
        LambdaQueryWrapper<SettleReportEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(SettleReportEntity::getTenantId, InvocationInfoProxy.getTenantid());
        lambda.eq(SettleReportEntity::getDr, 0);
        lambda.ne(SettleReportEntity::getId,billId);
        lambda.eq(SettleReportEntity::getContractId,settleReportEntity.getContractId());
        lambda.notIn(SettleReportEntity::getBillState,1,3);
        List<SettleReportEntity> list = service.list(lambda);
        // Any such bill blocks the withdrawal with a BusinessException rather than an error
        // response, so the caller sees an exception. For example, a sibling bill in state 2 on the
        // same contract triggers it.
        if(CollectionUtils.isNotEmpty(list)){
            throw new BusinessException("当前合同下存在非审批通过态的结算报审，不允许撤回!");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }
}
