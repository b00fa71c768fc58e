/*
 * Workflow hooks for project overview bills, most of which return success and do nothing else.
 * After approval with state 1 or 3, afterApprovalProcessor loads the overview through
 * projoverviewService and looks for countersignature rows of the same project whose dr is "0".
 * Only when there are none does it create one from the overview's project id, name, agent and org,
 * a bill code drawn from BILL_CODE for the current tenant, and change state "1". Before
 * withdrawal, beforeAbstainingProcessor lets billTypeApi.checkQuote refuse the request and passes
 * its message back as an error.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.busniessplan.bean.CountersignatureEntity;
import com.lorlalio.business.busniessplan.bean.ProjoverviewEntity;
import com.lorlalio.business.busniessplan.service.ICountersignatureService;
import com.lorlalio.business.busniessplan.service.IProjoverviewService;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "projoverview")
public class ProjoverviewBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * The countersignature service, read and written only in afterApprovalProcessor.
     */
    @Autowired
    private ICountersignatureService service;
    @Autowired
    private IProjoverviewService projoverviewService;
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule code passed with the tenant id to getCodeBatchByRuleCode; the returned data becomes the
     * new countersignature's bill code.
     */
    private final static String BILL_CODE = "busniessplan-countersignature";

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
        // state is unboxed for the comparison, so a null state throws NullPointerException; any
        // value other than 1 or 3 skips straight to success.
        if(state == 1 || state == 3) {
            ProjoverviewEntity entity = projoverviewService.selectById(billId);

            QueryWrapper<CountersignatureEntity> queryWrapper = new QueryWrapper();
            queryWrapper.eq("project_id", entity.getProjectId());
            queryWrapper.eq("dr", "0");
            List<CountersignatureEntity> countersignatureList = service.list(queryWrapper);
            // A row is created only when no matching row exists, so approving an overview for
            // project 42 a second time finds the row made the first time (while its dr is still
            // "0") and adds nothing; a null list counts as empty.
            if (countersignatureList == null || countersignatureList.size() == 0) {
                CountersignatureEntity resEntity = new CountersignatureEntity();
                resEntity.setProjectId(entity.getProjectId());
                resEntity.setPlanningName(entity.getProjectName());
                resEntity.setAgentId(entity.getAgentId());
                resEntity.setOrgId(entity.getOrgId());
                //获取自定义编码
                CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
                // A failed code request throws BusinessException before saveOrUpdate runs, so no
                // countersignature is ever written without a bill code.
                if (!billCode.isSuccess()){
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                resEntity.setBillCode(billCode.getData());
                resEntity.setChangeState("1");
                service.saveOrUpdate(resEntity, false);
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // checkQuote receives the bill type code and bill id; on failure the refusal is logged and
        // the error response carries checkQuote's own message, otherwise success is returned.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        if(!resp.isSuccess()){
            logger.info("该单据已被“商务策划会签”引用，不允许撤回！");
            return CommonResponse.error(resp.getMsg());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
