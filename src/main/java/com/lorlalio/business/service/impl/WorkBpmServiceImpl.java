package com.lorlalio.business.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Every hook returns success without reading its arguments, so approval of these bills is never
 * stopped or changed here. Behaviour matches the workAssign and workHistory hook classes; only the
 * bean name differs.
 */
@Service("work")
public class WorkBpmServiceImpl implements ICommonBusinessService {

    /**
     * @description: 提交审批之前业务处理，根据业务需求需要可以修改提交单据的状态等
     * @param billId
     * @param state
     * @param billTypeCode
     * @return: CommonResponse<String> success
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // A null billId, state or billTypeCode still yields success, since none of them is
        // dereferenced.
        return CommonResponse.success();
    }

    /**
     * @description: 提交审批后业务处理 例：获取审批工作流信息，设置流程信息
     * @param id
     * @param state
     * @param billTypeCode
     * @return: CommonResponse<String> success
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billTypeCode) {
        // No workflow information is fetched or saved after submission.
        return CommonResponse.success();
    }


    /**
     * @description: 撤回之前业务处理 只有发起状态可以撤回
     * @param id
     * @param state
     * @param billTypeCode
     * @return: CommonResponse<String> success
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @description: 撤回之后业务处理
     * @param id
     * @param state
     * @param billTypeCode
     * @return: CommonResponse<String> success
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billTypeCode) {
        // Nothing is undone after a withdrawal; only success is reported.
        return CommonResponse.success();
    }


    /**
     * @description: 终止审批之前业务处理
     * @param id
     * @param state
     * @param billTypeCode
     * @param sign  发起时调用/前端审批调用（1-审批通过；2-审批不通过-流程终止；3-审批中-流程取消）
     * @return: CommonResponse<String> success
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billTypeCode, String sign) {
        // sign is ignored, so approval, termination and cancellation are handled alike.
        return CommonResponse.success();
    }

    /**
     * @description: 通过审批之前业务处理
     * @param id
     * @param state
     * @param billTypeCode
     * @return: CommonResponse<String> success
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @description: 通过审批之后业务处理
     * @param id
     * @param state
     * @param billTypeCode
     * @return: CommonResponse<String> success
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @description: 驳回之前业务处理
     * @param id
     * @param state
     * @param billTypeCode
     * @return: CommonResponse<String> success
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @description: 驳回之后业务处理
     * @param id
     * @param state
     * @param billTypeCode
     * @return: CommonResponse<String> success
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        // A rejection triggers no change to the bill from this class.
        return CommonResponse.success();
    }
}
