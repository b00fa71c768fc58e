/*
 * Approval callbacks for transfer bills, bean "transfer". The bill's allotOutId decides the
 * direction. Without it, the bill is treated as 调入; with it, as 调出. Approval pushes a transfer
 * flow of that type with YES. Withdrawal is handled entirely in the pre-hook, which deletes the 调入
 * flows or pushes a 调出 flow with TWO. The post-withdrawal hook and the rest only return success.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.TransferEntity;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.consts.TransFlowTypeEnum;
import com.lorlalio.business.rmat.service.ITransferFlowService;
import com.lorlalio.business.rmat.service.ITransferService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("transfer")
public class TransferBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ITransferService service;

    @Autowired
    private ITransferFlowService flowService;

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
        // Boolean.FALSE.equals counts only an explicit false as failure, so a null returned by
        // insertTransferFlow is treated as success.
        TransferEntity entity = service.selectById(billId);
        // 无调出单来源时按调入推送，否则按调出推送
        if (Boolean.FALSE.equals(flowService.insertTransferFlow(entity, entity.getAllotOutId() == null ? TransFlowTypeEnum.调入.getFlowType() : TransFlowTypeEnum.调出.getFlowType(), RmatCommonConsts.YES))) {
            return CommonResponse.error("单据推送流水失败！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // For a bill with no allotOutId, its 调入 flows are deleted by id, and the delete result is
        // not checked. Otherwise a 调出 flow is pushed with RmatCommonConsts.TWO, where approval
        // passed YES, and an explicit false blocks the withdrawal.
        TransferEntity entity = service.selectById(billId);
        List<Long> ids = new ArrayList<>();
        ids.add(entity.getId());
        if (entity.getAllotOutId() == null) {
            flowService.delete(ids, TransFlowTypeEnum.调入.getFlowType());
        } else {
            if (Boolean.FALSE.equals(flowService.insertTransferFlow(entity, TransFlowTypeEnum.调出.getFlowType(), RmatCommonConsts.TWO))) {
                return CommonResponse.error("单据推送流水失败！");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
