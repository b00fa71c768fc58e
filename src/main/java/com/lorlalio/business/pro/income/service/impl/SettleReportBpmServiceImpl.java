/*
 * Ties settlement-pool and project-status side effects to the settlement report bill's workflow as
 * an ICommonBusinessService bean named settleReport. Before approval, the report is mapped to a
 * SettleReportVO and pushed into the settlement pool; after approval, the project's status is
 * changed through IProjectSetApi. Before abstaining, the bill must pass a reference check and have
 * no other open report on its contract before its pool entry is deleted. The other hooks return
 * success untouched.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.pro.income.bean.SettleReportEntity;
import com.lorlalio.business.pro.income.service.ISettleReportService;
import com.lorlalio.business.pro.income.vo.SettleReportVO;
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

/**
 * @Description  结算报审BPM接口实现类
 * @ClassNmae SettleReportBpmServiceImpl
 */
@Service("settleReport")
public class SettleReportBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Loads reports by id, lists other reports of a contract, and pushes to or deletes from the
     * settlement pool.
     */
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
        // A false result from the pool push becomes an error response rather than an exception, so
        // this hook reports the failure with a message instead of throwing.
        SettleReportEntity entity = service.selectById(billId);
        SettleReportVO settlementVO = BeanMapper.map(entity, SettleReportVO.class);
        boolean pool = service.pushSettleToPool(settlementVO);
        if (!pool) {
            return CommonResponse.error("推送结算池失败");
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SettleReportEntity entity =  service.selectById(billId);
        // Only the project id and the status code "8" are passed, every other argument null; a
        // failed call is logged and then thrown as a BusinessException, unlike the error responses
        // the other hooks return.
        CommonResponse<String> res = projectSetApi.changeProjectStatus(entity.getProjectId(), null, null,  "8", null, null);
        if(!res.isSuccess()){
            logger.info("结算报审【{}】更新【项目池】结算状态为结算中失败，失败原因：{}",entity.getBillCode(),res.getMsg());
            throw new BusinessException("结算报审【"+entity.getBillCode() + "】更新【项目池】结算状态为结算中失败，失败原因："+res.getMsg());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //先查询是否被引用
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        // The reference check runs first, so a referenced bill is refused, with the platform's
        // message passed through, before any query or pool deletion.
        if(!res.isSuccess()){
            return CommonResponse.error(res.getMsg());
        }
       //校验是否允许弃审
        // 查询结算报审的信息
        SettleReportEntity settleReportEntity = service.selectById(billId);
        //根据状态和合同查询数据
        LambdaQueryWrapper<SettleReportEntity> lambda = new LambdaQueryWrapper();
        // Finds other reports of the same tenant and contract with Dr equal to 0, a different id,
        // and bill state neither 1 nor 3; for example, a second report on this contract in state 2
        // makes the list non-empty.
        lambda.eq(SettleReportEntity::getTenantId, InvocationInfoProxy.getTenantid());
        lambda.eq(SettleReportEntity::getDr, 0);
        lambda.ne(SettleReportEntity::getId, billId);
        lambda.eq(SettleReportEntity::getContractId, settleReportEntity.getContractId());
        lambda.notIn(SettleReportEntity::getBillState,new Object[]{1,3});

        List<SettleReportEntity> list = service.list(lambda);
        // Any such report blocks the withdrawal by exception, so the pool deletion below runs only
        // when none exists.
        if (CollectionUtils.isNotEmpty(list)) {
            throw new BusinessException("当前合同下存在非审批通过态的结算报审，不允许撤回!");
        }

        //弃审，删除结算池数据
        boolean pool = service.delSettleFromPool(billId);
        // Pool deletion comes last, so a refused withdrawal leaves the pool entry in place.
        if (!pool) {
            return CommonResponse.error("弃审推送结算池失败");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }
}
