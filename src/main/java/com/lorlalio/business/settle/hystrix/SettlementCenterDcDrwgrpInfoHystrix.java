/*
 * Implements the settlement centre drawing-group API as a Spring component in which every method
 * ignores its arguments and at once returns an error CommonResponse with a fixed message. Nothing
 * is saved, deleted or fetched here, so a caller that gets one of these responses receives no
 * payload and the requested operation has not happened.
 */
package com.lorlalio.business.settle.hystrix;

import com.lorlalio.business.settle.api.ISettlementCenterDcDrwgrpInfoApi;
import com.lorlalio.business.settle.bean.SettlementCenterBudgetFeeVO;
import com.lorlalio.business.settle.bean.SettlementCenterBudgetMeasureVO;
import com.lorlalio.business.settle.bean.SettlementCenterBudgetOtherVO;
import com.lorlalio.business.settle.bean.SettlementCenterBudgetSubVO;
import com.lorlalio.business.settle.bean.SettlementCenterDcDrwgrpInfoVO;
import com.lorlalio.business.settle.bean.SettlementCenterDrawPlanDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SettlementCenterDcDrwgrpInfoHystrix implements ISettlementCenterDcDrwgrpInfoApi {

    /**
     * The argument is never read, so a null, empty or valid VO all get the same error response.
     */
    @Override
    public CommonResponse<SettlementCenterDcDrwgrpInfoVO> saveOrUpdateSettlementCenterDcDrwgrpInfo(SettlementCenterDcDrwgrpInfoVO saveOrUpdateVO) {
        return CommonResponse.error("保存结算中心卷册信息失败");
    }

    @Override
    public CommonResponse<SettlementCenterBudgetFeeVO> saveOrUpdateSettlementCenterBudgetFee(SettlementCenterBudgetFeeVO saveOrUpdateVO) {
        return CommonResponse.error("保存其他费用失败");
    }

    @Override
    public CommonResponse<SettlementCenterBudgetMeasureVO> saveOrUpdateSettlementCenterBudgetMeasure(SettlementCenterBudgetMeasureVO saveOrUpdateVO) {
        return CommonResponse.error("保存设备及安装工程失败");
    }

    @Override
    public CommonResponse<SettlementCenterBudgetOtherVO> saveOrUpdateSettlementCenterBudgetOther(SettlementCenterBudgetOtherVO saveOrUpdateVO) {
        return CommonResponse.error("保存建筑工程失败");
    }

    @Override
    public CommonResponse<SettlementCenterBudgetSubVO> saveOrUpdateSettlementCenterBudgetSub(SettlementCenterBudgetSubVO saveOrUpdateVO) {
        return CommonResponse.error("保存施工辅助工程失败");
    }

    @Override
    public CommonResponse<String> deleteForDrwgrp(List<Long> dcDrwgrpId) {
        return CommonResponse.error("保存施工辅助工程失败");
    }

    @Override
    public CommonResponse<List<SettlementCenterDrawPlanDetailVO>> queryListByProjectId(Long projectId) {
        return CommonResponse.error("查询结算中心图纸计划失败");
    }
}
