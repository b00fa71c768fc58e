/*
 * Applies an approved duty-assessment adjustment bill to the assessment detail records, as the
 * bill-state workflow handler for bills of this kind. The workflow framework calls the
 * before/after hooks around submit, return, approval and withdrawal. Every hook only returns
 * success except two: the after-approval hook writes data, and the pre-withdrawal hook always
 * returns an error. After approval, each detail row of the bill is replayed against the assessment
 * detail service. No state is kept between calls.
 */
package com.lorlalio.business.targetcost.service.impl;

import com.lorlalio.business.targetcost.bean.AssessDetailEntity;
import com.lorlalio.business.targetcost.bean.DutyAssessAdjustDetailEntity;
import com.lorlalio.business.targetcost.bean.DutyAssessAdjustEntity;
import com.lorlalio.business.targetcost.service.IAssessDetailService;
import com.lorlalio.business.targetcost.service.IDutyAssessAdjustService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("dutyAssessAdjust")
public class DutyAssessAdjustBpmServiceImpl implements ICommonBusinessService{

    @Autowired
    private IDutyAssessAdjustService adjustService;
    @Autowired
    private IAssessDetailService assessDetailService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer currentState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer currentState, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer currentState, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Loads the adjustment bill with its detail rows; an unknown billId skips every write but
        // the hook still reports success.
        DutyAssessAdjustEntity dutyAssessAdjustEntity = adjustService.selectById(billId);
        if(dutyAssessAdjustEntity != null) {
            List<DutyAssessAdjustDetailEntity> dutyAssessAdjustDetailList = dutyAssessAdjustEntity.getDutyAssessAdjustDetailList();
            for (DutyAssessAdjustDetailEntity dutyAssessAdjustDetailEntity : dutyAssessAdjustDetailList) {
                // adjustType is matched against three Chinese markers meaning add, modify and
                // delete; any other value, including null, leaves the row untouched because the
                // literal is the receiver of equals.
                if("新增".equals(dutyAssessAdjustDetailEntity.getAdjustType())){
                    // Add builds a fresh record: its assess time is the row's adjust time, and its
                    // parent is the bill's duty id, so it lands under the duty being adjusted.
                    // Project id and name come from the bill header.
                    AssessDetailEntity assessDetailEntity = new AssessDetailEntity();
                    assessDetailEntity.setAssessName(dutyAssessAdjustDetailEntity.getAssessName());
                    assessDetailEntity.setAssessTime(dutyAssessAdjustDetailEntity.getAdjustTime());
                    assessDetailEntity.setMemo(dutyAssessAdjustDetailEntity.getMemo());
                    assessDetailEntity.setParentId(dutyAssessAdjustEntity.getDutyId());
                    assessDetailEntity.setProjectId(dutyAssessAdjustEntity.getProjectId());
                    assessDetailEntity.setProjectName(dutyAssessAdjustEntity.getProjectName());
                    assessDetailService.saveOrUpdate(assessDetailEntity);
                }else if("修改".equals(dutyAssessAdjustDetailEntity.getAdjustType())){
                    // Modify rewrites only name, time and memo on the record found by assessId, so
                    // parent and project stay as they were; a missing record is skipped silently.
                    AssessDetailEntity assessDetailEntity = assessDetailService.selectById(dutyAssessAdjustDetailEntity.getAssessId());
                    if(assessDetailEntity != null) {
                        assessDetailEntity.setAssessName(dutyAssessAdjustDetailEntity.getAssessName());
                        assessDetailEntity.setAssessTime(dutyAssessAdjustDetailEntity.getAdjustTime());
                        assessDetailEntity.setMemo(dutyAssessAdjustDetailEntity.getMemo());
                        assessDetailService.saveOrUpdate(assessDetailEntity);
                    }
                }else if("删除".equals(dutyAssessAdjustDetailEntity.getAdjustType())){
                    // Delete removes by assessId without loading or checking the record first.
                    assessDetailService.removeById(dutyAssessAdjustDetailEntity.getAssessId());
                }
            }
        }
        return CommonResponse.success("成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Always refuses withdrawal, because approval has already written the changes into the
        // assessment details. The message tells the user that target cost data was changed and
        // that an adjustment request must be made instead.
        return CommonResponse.error("已修改目标成本数据！不允许撤回！如需修改请制作调整申请单！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
