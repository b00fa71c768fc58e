package com.lorlalio.business.dc.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图纸分发控制表流程服务实现类
 *
 */
@Service("dcChangemanageDrawinfo")
public class DcChangemanageDrawinfoBpmServiceImpl implements ICommonBusinessService {

    /**
     * Required injection: startup fails if no IBillTypeApi bean exists in the context, even though
     * every hook below returns success without calling it.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * 流程提交前业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor( Long billId, Integer state,String billTypeCode) {
        //TODO 流程提交前检查业务单据是否具备提交条件，是否能正常提交流程
        return CommonResponse.success();
    }

    /**
     * 流程提交后业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor( Long billId, Integer state, String billTypeCode) {

        //TODO 可根据实际业务情况完成额外的业务
        return CommonResponse.success();
    }


    /**
     * 流程打回前业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {

        //TODO 流程打回前可进行业务检查
        return CommonResponse.success();
    }



    /**
     * 流程打回后业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {

        //TODO 流程打回后业务操作
        return CommonResponse.success();
    }



    /**
     * 流程审批中撤回前业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state,String billTypeCode, String sign) {
        //TODO 审批中撤回前可进行业务检查
        return CommonResponse.success();
    }


    /**
     * 审批前业务完成,审批前触发且审批完成后触发
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //TODO 审批前触发且审批完成后触发
        return CommonResponse.success();
    }

    /**
     * 审批后业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        //TODO 审批通过
        return CommonResponse.success();
    }

    /**
     * 流程作废前业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // Always success, so this hook never holds back voiding of a distribution control bill.
        return CommonResponse.success();
    }

    /**
     * 流程作废后业务完成
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // Nothing is reverted after voiding; the bill's data stays as approval left it.
        return CommonResponse.success();
    }
}
