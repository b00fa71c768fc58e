/*
 * Bill-state callback registered under the bean name stopApply. It loads the stop application by
 * bill id through IStopApplyService, then flags the matching information tracking bills as stopped
 * through IInfoTrackService.
 */
package com.lorlalio.business.bid.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bid.bean.InfoTrackEntity;
import com.lorlalio.business.bid.bean.StopApplyEntity;
import com.lorlalio.business.bid.consts.BidCommonConsts;
import com.lorlalio.business.bid.service.IInfoTrackService;
import com.lorlalio.business.bid.service.IStopApplyService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 投标停止申请的单据状态回调：审批通过后，申请停止的项目（信息跟踪单，编码为 engineeringCode）标为已停止。
 */
@Service("stopApply")
public class StopApplyBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IStopApplyService service;

    @Autowired
    private IInfoTrackService infoTrackService;

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        StopApplyEntity entity = service.selectById(billId);
        if (entity == null) {
            return CommonResponse.error("停止申请不存在");
        }
        LambdaUpdateWrapper<InfoTrackEntity> wrapper = new LambdaUpdateWrapper<>();
        // Every tracking row whose billCode equals the application's engineeringCode is updated.
        // The row count is not checked, so success is returned even when no row matched.
        wrapper.eq(InfoTrackEntity::getBillCode, entity.getEngineeringCode());
        wrapper.set(InfoTrackEntity::getIsStop, BidCommonConsts.YES);
        infoTrackService.update(wrapper);
        return CommonResponse.success();
    }
}
