/*
 * Hooks the offline salary payment bill into the bill-state flow under the bean name offlinePay.
 * After approval it loads the bill through offlinePayService, gathers the oldId of each detail
 * line and passes that list to salarySystemApi.changeSalaryDetailState, turning a failed remote
 * answer into an error response. Abstaining is always refused, and the other seven hooks return
 * success without doing any work.
 */
package com.lorlalio.business.salary.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.financeintegration.PMSalary.api.IPMSalarySystemApi;
import com.lorlalio.business.salary.bean.OfflinePayDetailEntity;
import com.lorlalio.business.salary.bean.OfflinePayEntity;
import com.lorlalio.business.salary.service.IOfflinePayService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: OfflinePayBpmServiceImpl
 * @Description: 线下支付工资
 **/
@Service("offlinePay")
public class OfflinePayBpmServiceImpl implements ICommonBusinessService {

    /**
     * Records the id list sent to the salary system, so a failed state change can be matched to
     * its input.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOfflinePayService offlinePayService;

    @Autowired
    private IPMSalarySystemApi salarySystemApi;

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

    /**
     * The bill and its detail lines are read fresh by billId; the state argument plays no part in
     * the outcome.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        OfflinePayEntity offlinePayEntity = offlinePayService.selectById(billId);
        // A bill with no detail lines skips the remote call and returns success.
        if(CollectionUtils.isNotEmpty(offlinePayEntity.getOfflinePayDetailList())){
            // One entry per detail line, in list order: lines with oldIds x and y send [x, y],
            // which is also what gets logged as a JSON array.
            List<String> oldIdCollect = offlinePayEntity.getOfflinePayDetailList().stream().map(OfflinePayDetailEntity::getOldId).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(oldIdCollect)){
                logger.info("salarySystemApi.changeSalaryDetailState--oldIdCollect--{}",JSON.toJSONString(oldIdCollect));
                CommonResponse<JSONObject> jsonObjectCommonResponse = salarySystemApi.changeSalaryDetailState(oldIdCollect);
                // On failure the remote msg is appended to the error text, so the caller sees the
                // salary system's reason.
                if(!jsonObjectCommonResponse.isSuccess()){
                    return CommonResponse.error("修改状态失败--"+jsonObjectCommonResponse.getMsg());
                }
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Refuses every abstaining request regardless of billId or state, with a message that
        // offline salary already paid may not be withdrawn.
        return CommonResponse.error("线下支付工资已经发放，不允许撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
