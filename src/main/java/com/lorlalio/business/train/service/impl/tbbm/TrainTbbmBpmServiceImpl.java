package com.lorlalio.business.train.service.impl.tbbm;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * bpm回调接口实现
 * </p>
 *
 */
@Service("trainTbbm")
public class TrainTbbmBpmServiceImpl implements ICommonBusinessService {
    /**
     * Used only by beforeAbstainingProcessor, to ask whether this bill is referenced.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * 单据提交前调用
     *
     * @param billId        单据id
     * @param state         单据状态
     * @param billTypeCode  当前模板编码
     * @return              返回执行结果
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns success without reading its arguments; only abstaining is ever refused by this
        // class.
        return CommonResponse.success();
    }

    /**
     * 单据提交后调用
     *
     * @param billId        单据id
     * @param state         单据状态
     * @param billTypeCode  当前模板编码
     * @return              返回执行结果
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 单据撤回前调用
     *
     * @param billId        单据id
     * @param state         单据状态
     * @param billTypeCode  当前模板编码
     * @return              返回执行结果
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
        // Withdrawal is not refused even for a referenced bill; only abstaining runs the reference
        // check.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * 审批中单据撤回前调用
     *
     * @param billId        单据id
     * @param state         单据状态
     * @param billTypeCode  当前模板编码
     * @param sign          标识
     * @return              返回执行结果
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign){
        return CommonResponse.success();
    }

    /**
     * 单据审批前调用
     *
     * @param billId        单据id
     * @param state         单据状态
     * @param billTypeCode  模板编码
     * @return              返回执行结果，正常返回success，发生错误返回error
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }
    /**
     * 单据审批后调用
     *
     * @param billId        单据id
     * @param state         单据状态
     * @param billTypeCode  模板编码
     * @return              返回执行结果，正常返回success，发生错误返回error
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }

    /**
     * 单据弃审前调用，单据已被引用时不允许弃审
     *
     * @param billId        单据id
     * @param state         单据状态
     * @param billTypeCode  模板编码
     * @return              返回执行结果，正常返回success，发生错误返回error
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        // The check is keyed by billTypeCode and billId alone; state is not consulted, so a
        // referenced bill is refused whatever its state.
        CommonResponse<String> res=billTypeApi.checkQuote(billTypeCode,billId);
        // A fresh success is returned, so any message or data in res is dropped on this path.
        if (res.isSuccess()){
            return CommonResponse.success();
        }
        // Only the message of the check is passed on; any data in res is lost, and the caller sees
        // just the reason the bill cannot be abstained.
        return CommonResponse.error(res.getMsg());
    }
    /**
     * 单据弃审后调用
     *
     * @param billId        单据id
     * @param state         单据状态
     * @param billTypeCode  模板编码
     * @return              返回执行结果，正常返回success，发生错误返回error
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        return CommonResponse.success();
    }
}
