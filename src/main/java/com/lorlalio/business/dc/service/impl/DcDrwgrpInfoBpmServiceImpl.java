/*
 * Workflow callbacks for the drawing package bill, registered under the bean name dcDrwgrpInfo and
 * keyed by the bill id. After a submit, the package's flow state becomes ONE. After a withdrawal,
 * it returns to ZERO. After final approval, the package status becomes Y and the flow state TWO.
 * That update must touch exactly one row, and the package is then pushed to the settlement centre
 * as drawing settlement records. The remaining before and after hooks do nothing and return
 * success.
 */
package com.lorlalio.business.dc.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.basem.bean.ActRuTaskPo;
import com.lorlalio.business.basem.service.impl.ActRuTaskService;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;
import com.lorlalio.business.dc.enumUtils.DrwgrpStsEnum;
import com.lorlalio.business.dc.enumUtils.TzFlowStateEnum;
import com.lorlalio.business.dc.mapper.DcDrwgrpInfoMapper;
import com.lorlalio.business.settle.api.ISettlementCenterDcDrwgrpInfoApi;
import com.lorlalio.business.settle.bean.SettlementCenterDcDrwgrpInfoVO;
import com.lorlalio.business.settle.bean.SettlementCenterDrawPlanDetailVO;
import com.lorlalio.business.settle.enums.SettleFlowStateEnum;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("dcDrwgrpInfo")
public class DcDrwgrpInfoBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Reads the running workflow tasks of a bill; their description is used only as the node type
     * in log messages.
     */
    @Autowired
    ActRuTaskService actRuTaskService;
    @Autowired
    private DcDrwgrpInfoMapper dcDrwgrpInfoMapper;
    /**
     * Remote settlement centre API. It supplies the project's settlement plan details and receives
     * the saved drawing settlement records.
     */
    @Autowired
    private ISettlementCenterDcDrwgrpInfoApi settlementCenterDcDrwgrpInfoApi;
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Performs no checks and no writes; it only returns success.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The node type stays "ERROR" when the bill has no running task. It appears only in the
        // log line and does not change the update below.
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType = "ERROR";
        if(ToolUtil.isNotEmpty(actRuTaskPos)){
            nodeType = actRuTaskPos.get(0).getDescription();
        }
        logger.info("beforeSubmitProcessor，开始回写状态，nodeType:"+nodeType+"    billId:"+billId+"    state:"+state+"   billTypeCode:"+billTypeCode);
        UpdateWrapper<DcDrwgrpInfoEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda()
                .eq(DcDrwgrpInfoEntity::getId, billId)
                .set(DcDrwgrpInfoEntity::getFlowState, TzFlowStateEnum.ONE.getCode())
                .set(DcDrwgrpInfoEntity::getFlowStateName, TzFlowStateEnum.ONE.getName());
        // With a null entity, only the set clauses of the wrapper are written. No check is made on
        // how many rows changed, so an unknown id still returns success.
        dcDrwgrpInfoMapper.update(null,updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Resets the flow state to ZERO when the submitted bill is taken back. Like the submit hook,
     * it ignores the row count.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        UpdateWrapper<DcDrwgrpInfoEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda()
                .eq(DcDrwgrpInfoEntity::getId, billId)
                .set(DcDrwgrpInfoEntity::getFlowState, TzFlowStateEnum.ZERO.getCode())
                .set(DcDrwgrpInfoEntity::getFlowStateName, TzFlowStateEnum.ZERO.getName());
        dcDrwgrpInfoMapper.update(null,updateWrapper);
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
     * The final approval callback is the only hook here that can fail the call.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType = "ERROR";
        if(ToolUtil.isNotEmpty(actRuTaskPos)){
            nodeType = actRuTaskPos.get(0).getDescription();
        }
        logger.info("afterApprovalProcessor图纸库数据终审后回调，开始回写状态，nodeType:"+nodeType+"    billId:"+billId+"    state:"+state+"   billTypeCode:"+billTypeCode);
        // If no package has this id, nothing is written or pushed, and the callback still returns
        // success.
        DcDrwgrpInfoEntity dcDrwgrpInfoEntity = dcDrwgrpInfoMapper.selectById(billId);
        if(null != dcDrwgrpInfoEntity){
            /* 回写状态 */
            UpdateWrapper<DcDrwgrpInfoEntity> updateWrapper = new UpdateWrapper<>();
            updateWrapper.lambda()
                .eq(DcDrwgrpInfoEntity::getId, dcDrwgrpInfoEntity.getId())
                .set(DcDrwgrpInfoEntity::getDrwgrpSts, DrwgrpStsEnum.Y.getCode())
                .set(DcDrwgrpInfoEntity::getFlowState, TzFlowStateEnum.TWO.getCode())
                .set(DcDrwgrpInfoEntity::getFlowStateName, TzFlowStateEnum.TWO.getName());
            /* 更新记录 */
            int update = dcDrwgrpInfoMapper.update(null, updateWrapper);
            // Anything other than exactly one changed row raises a BusinessException before the
            // settlement push, so settlement data is never sent for a package whose status was not
            // written.
            if (update != 1){
                throw new BusinessException("更新数据失败!");
            }
            // 图纸包单据终审通过后，向结算中心推送图纸结算信息
            pushSettlementInfo(dcDrwgrpInfoEntity);
        }
        return CommonResponse.success();
    }

    /**
     * Called after approval with the entity as it was read before the status update, so its own
     * fields hold the pre-approval status.
     */
    public void pushSettlementInfo(DcDrwgrpInfoEntity dcDrwgrpInfoEntity) {
        CommonResponse<List<SettlementCenterDrawPlanDetailVO>> commonResponse = settlementCenterDcDrwgrpInfoApi.queryListByProjectId(dcDrwgrpInfoEntity.getProjectId());
        // A failed or empty lookup ends the push silently; approval has already been recorded by
        // then.
        if (!commonResponse.isSuccess() || commonResponse.getData() == null) {
            return;
        }
        for (SettlementCenterDrawPlanDetailVO datum : commonResponse.getData()) {
            // A plan detail matches when its package code is a substring of this package's code.
            // Example: package code "AB-01-X" matches details "AB-01" and "AB". Each match
            // produces one save call, so several records can be sent for one package.
            if (StringUtils.isNotEmpty(datum.getDrwgrpCode()) && StringUtils.isNotEmpty(dcDrwgrpInfoEntity.getDrwgrpCode()) && dcDrwgrpInfoEntity.getDrwgrpCode().contains(datum.getDrwgrpCode())) {
                SettlementCenterDcDrwgrpInfoVO settlementCenterDcDrwgrpInfoVO = new SettlementCenterDcDrwgrpInfoVO();
                settlementCenterDcDrwgrpInfoVO.setDcDrwgrpInfoId(dcDrwgrpInfoEntity.getId());
                settlementCenterDcDrwgrpInfoVO.setDrawArriveDate(dcDrwgrpInfoEntity.getDrawArriveDate());
                settlementCenterDcDrwgrpInfoVO.setDrwgrpVsn(dcDrwgrpInfoEntity.getDrwgrpVsn());
                settlementCenterDcDrwgrpInfoVO.setSourceUnitid(dcDrwgrpInfoEntity.getSourceUnitid() == null ? "" : dcDrwgrpInfoEntity.getSourceUnitid().toString());
                settlementCenterDcDrwgrpInfoVO.setSourceUnitname(dcDrwgrpInfoEntity.getSourceUnitname());
                // The first node time is the moment of the push, not the approval time stored
                // anywhere else.
                settlementCenterDcDrwgrpInfoVO.setFirstNodeTime(new Date());
                settlementCenterDcDrwgrpInfoVO.setOrgId(dcDrwgrpInfoEntity.getOrgId());
                settlementCenterDcDrwgrpInfoVO.setOrgCode(dcDrwgrpInfoEntity.getOrgCode());
                settlementCenterDcDrwgrpInfoVO.setOrgName(dcDrwgrpInfoEntity.getOrgName());
                settlementCenterDcDrwgrpInfoVO.setParentOrgId(dcDrwgrpInfoEntity.getParentOrgId());
                settlementCenterDcDrwgrpInfoVO.setParentOrgCode(dcDrwgrpInfoEntity.getParentOrgCode());
                settlementCenterDcDrwgrpInfoVO.setParentOrgName(dcDrwgrpInfoEntity.getParentOrgName());
                settlementCenterDcDrwgrpInfoVO.setProjectId(dcDrwgrpInfoEntity.getProjectId());
                settlementCenterDcDrwgrpInfoVO.setProjectCode(dcDrwgrpInfoEntity.getProjectCode());
                settlementCenterDcDrwgrpInfoVO.setProjectName(dcDrwgrpInfoEntity.getProjectName());
                settlementCenterDcDrwgrpInfoVO.setDcDrwgrpInfoCode(dcDrwgrpInfoEntity.getDrwgrpCode());
                // Every pushed record starts in settlement flow state ONE with whetherUpgrade set
                // to 0.
                settlementCenterDcDrwgrpInfoVO.setFlowState(SettleFlowStateEnum.ONE.getCode());
                settlementCenterDcDrwgrpInfoVO.setFlowStateName(SettleFlowStateEnum.ONE.getName());
                settlementCenterDcDrwgrpInfoVO.setDcDrwgrpInfoName(dcDrwgrpInfoEntity.getDrwgrpName());
                settlementCenterDcDrwgrpInfoVO.setWhetherUpgrade(0);
                settlementCenterDcDrwgrpInfoVO.setTenantId(InvocationInfoProxy.getTenantid());
                // The plan detail's pid is sent as the system id, and its major as the major id.
                settlementCenterDcDrwgrpInfoVO.setSystemId(datum.getPid());
                settlementCenterDcDrwgrpInfoVO.setMajorId(datum.getSettlementCenterMajor() == null ? null : datum.getSettlementCenterMajor().toString());
                settlementCenterDcDrwgrpInfoVO.setSettlementCenterMajorName(datum.getSettlementCenterMajorName());
                // The response of the save call is not read, so a failed save neither stops the
                // loop nor reaches the caller.
                settlementCenterDcDrwgrpInfoApi.saveOrUpdateSettlementCenterDcDrwgrpInfo(settlementCenterDcDrwgrpInfoVO);
            }
        }
    }
    /**
     * Performs nothing on abstention and returns success.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }
}
