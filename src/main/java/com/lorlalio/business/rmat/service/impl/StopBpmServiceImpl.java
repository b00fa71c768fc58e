/*
 * Approval callbacks for the stop-rent bill, bean "stop". On approval the bill is pushed to the
 * rmat flow with YES, then to the price flow. Withdrawal first passes a pre-hook that refuses
 * referenced bills, runs the time validation, and refuses when a start bill for the same project
 * and contract is not earlier than this stop. The post-hook deletes the price flow and pushes the
 * rmat flow with NO. Other hooks only return success.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.rmat.bean.StartEntity;
import com.lorlalio.business.rmat.bean.StopEntity;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.service.IPriceFlowService;
import com.lorlalio.business.rmat.service.IRmatFlowService;
import com.lorlalio.business.rmat.service.IStartService;
import com.lorlalio.business.rmat.service.IStopService;
import com.lorlalio.business.rmat.vo.StopVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 停租单审批回调处理类
 */
@Service("stop")
public class StopBpmServiceImpl implements ICommonBusinessService {

    /**
     * The logger traces the platform reference check and the price-flow deletion.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IRmatFlowService rmatFlowService;

    @Autowired
    private IStopService service;

    @Autowired
    private IPriceFlowService priceFlowService;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IStartService startService;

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
        // The rmat flow is pushed before the price flow; a false from the first returns the error
        // without trying the second.
        StopEntity entity = service.selectById(billId);

        if (!rmatFlowService.insertStopFlow(entity, billTypeCode, RmatCommonConsts.YES)) {
            return CommonResponse.error("审批回调失败，单据推送流水失败！");
        }

        if (!priceFlowService.insertStopFlow(entity, billTypeCode)) {
            return CommonResponse.error("审批回调失败，单据推送流水失败！");
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Any non-success answer from checkQuote blocks withdrawal. The platform's message goes
        // only to the log, and the caller gets a fixed text.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        StopEntity entity = service.selectById(billId);
        // The entity is mapped to a StopVO for validateTime. Its result is not read, so only an
        // exception can stop the withdrawal here.
        service.validateTime(BeanMapper.map(entity, StopVO.class), "弃审");

        // 同项目同合同下最近一张启租单不得晚于本停租单
        LambdaQueryWrapper<StartEntity> query = new LambdaQueryWrapper<>();
        // Start bills are matched on both the project and the contract of this stop bill. last()
        // appends a raw "limit 1", so with the descending sort only the newest start time is
        // fetched.
        query.eq(StartEntity::getProjectId, entity.getProjectId());
        query.eq(StartEntity::getContractId, entity.getContractId());
        query.orderByDesc(StartEntity::getStartTime);
        query.last("limit 1");
        StartEntity startEntity = startService.getOne(query, false);
        if (null != startEntity) {
            // Withdrawal is refused unless the stop time is strictly after the newest start time.
            // Equal times give compareTo 0 and are blocked, while a start time one day before the
            // stop time passes. With no matching start bill, the check is skipped.
            if (entity.getStopTime().compareTo(startEntity.getStartTime()) <= 0) {
                return CommonResponse.error("撤回失败，该单据已存在下游停租启租单！");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        StopEntity entity = service.selectById(billId);

        // The single id is wrapped for delFlow. The price flow is deleted before the rmat flow is
        // pushed with NO, and a failed delete returns first.
        List<Long> ids = new ArrayList<>();
        ids.add(billId);
        if (!priceFlowService.delFlow(ids, billTypeCode)) {
            return CommonResponse.error("撤回失败，单据推送流水失败！");
        }


        logger.info("删除单价流水成功--" + billId + billTypeCode);

        if (!rmatFlowService.insertStopFlow(entity, billTypeCode, RmatCommonConsts.NO)) {
            return CommonResponse.error("撤回失败，单据推送流水失败！");
        }

        return CommonResponse.success();
    }


}
