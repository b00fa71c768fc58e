/*
 * Implements the ICommonBusinessService submit, approval and withdrawal callbacks for pick return
 * bills, registered as the bean pickReturn. Before submit, it rejects a bill that has no detail
 * lines or whose confirm status is rejected. After approval, it checks the details again, runs
 * checkReturnNum, marks the bill as awaiting confirmation, saves it and pushes it. Before
 * withdrawal, it blocks a confirmed bill and otherwise deletes the pushed bill. A non-blank
 * message from the push or the delete becomes the error response, and the other callbacks simply
 * return success.
 */
package com.lorlalio.business.zdssupbusiness.picout.service.impl;

import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnEntity;
import com.lorlalio.business.zdssupbusiness.picout.enums.ProsubSignStatusEnum;
import com.lorlalio.business.zdssupbusiness.picout.service.IPickReturnService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pickReturn")
public class PickReturnBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IPickReturnService service;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        PickReturnEntity pickReturnEntity = service.selectById(billId);
        // The detail check comes first, so a bill with no lines gets the empty-detail message even
        // when it is also rejected.
        if (CollectionUtils.isEmpty(pickReturnEntity.getPickReturnDetailList())) {
            return CommonResponse.error("明细为空，不能提交单据！");
        }
        // Only a confirm status equal to the 已驳回 code blocks submission; any other status passes,
        // including null, because equals on the code returns false.
        if (pickReturnEntity != null && ProsubSignStatusEnum.已驳回.getCode().equals(pickReturnEntity.getConfirmStatus())) {
            return CommonResponse.error("已驳回退库单不能提交！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * This hook and the next three return success unconditionally, so these steps are never
     * blocked by this bean.
     */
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
        // Loads the approved bill by id; an empty detail list ends the hook with an error before
        // any status change, save or push.
        PickReturnEntity pickReturnEntity = service.selectById(billId);
        if (CollectionUtils.isEmpty(pickReturnEntity.getPickReturnDetailList())) {
            return CommonResponse.error("物资明细为空，不允许提交！");
        }
        // checkReturnNum returns nothing, so it can only stop the flow by throwing; because it
        // runs before the save, a throw leaves the stored status unchanged.
        service.checkReturnNum(pickReturnEntity);
        // The status is set to the 待确认 code and saved before the push. The stored bill therefore
        // keeps that status even when the push then returns an error message.
        pickReturnEntity.setConfirmStatus(ProsubSignStatusEnum.待确认.getCode());
        service.saveOrUpdate(pickReturnEntity, false);
        String msg = service.pushPickReturnBill(pickReturnEntity);
        // A non-blank push message is returned as the error text; null, empty or whitespace-only
        // text means success.
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        } else {
            return CommonResponse.success();
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PickReturnEntity pickReturnEntity = service.selectById(billId);
        // Withdrawal is refused once the confirm status equals the 已确认 code. A null bill skips
        // this check and is handed on to deletePickReturnBill as null.
        if (pickReturnEntity != null && ProsubSignStatusEnum.已确认.getCode().equals(pickReturnEntity.getConfirmStatus())) {
            return CommonResponse.error("已被确认的退库单无法撤回！");
        }
        // The pushed bill is deleted inside the before-withdrawal hook, so a non-blank message
        // from that delete becomes this hook's error response.
        String msg = service.deletePickReturnBill(pickReturnEntity);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }
}
