/*
 * Workflow hook bean for manager-assignment bills, registered as prjmanagerAssign. Nine of its ten
 * ICommonBusinessService callbacks return success at once, and only afterApprovalProcessor acts.
 * That callback reads the approved bill through IPrjmanagerAssignService and folds its detail rows
 * into one ProjectRegisterVO carrying the bill's project id. It then hands that object to
 * IProjectApi.updProject, so the project's staff fields take values from the bill only after
 * approval.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.prjdocs.bean.PrjmanagerAssignDetailEntity;
import com.lorlalio.business.prjdocs.bean.PrjmanagerAssignEntity;
import com.lorlalio.business.prjdocs.service.IPrjmanagerAssignService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("prjmanagerAssign")
public class PrjmanagerAssignBpmServiceImpl implements ICommonBusinessService {
    /**
     * Target of the single project update issued after approval.
     */
    @Autowired
    private IProjectApi projectApi;
    /**
     * Loads the assignment bill whose detail list drives the project update.
     */
    @Autowired
    private IPrjmanagerAssignService service;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state,String billTypeCode) {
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
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode,String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state,String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * After approval, writes the assigned staff (by post code) back to the project register.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill read here supplies both the target project id and the staff rows.
        PrjmanagerAssignEntity prjmanagerAssignEntity = service.selectById(billId);
        List<PrjmanagerAssignDetailEntity> list = prjmanagerAssignEntity.getPrjmanagerAssignDetailList();
        // A null or empty detail list skips the update entirely and leaves the project untouched,
        // while the method still reports success.
        if(CollectionUtils.isNotEmpty(list)){
            // The object is built fresh on each call, and only the id and the staff fields matched
            // below are set on it.
            ProjectRegisterVO projectRegisterVO = new ProjectRegisterVO();
            projectRegisterVO.setId(prjmanagerAssignEntity.getProjectId());
            // Rows are applied in list order, so when two rows share a post the later one wins.
            // For example, rows [xmjl→A, xmjl→B] leave B as project manager.
            for(PrjmanagerAssignDetailEntity prjmanagerAssignDetailEntity : list){
                // A switch on a null String throws NullPointerException, so rows with no post are
                // skipped here instead.
                if (null != prjmanagerAssignDetailEntity.getPost()) {
                    // Post codes other than the three cases match nothing and leave the object
                    // unchanged. Matching is exact and case-sensitive, so "XMJL" is ignored.
                    switch (prjmanagerAssignDetailEntity.getPost()) {
                        case "xmjl":
                            projectRegisterVO.setProjectManager(prjmanagerAssignDetailEntity.getEmployeeId());
                            projectRegisterVO.setProjectManagerName(prjmanagerAssignDetailEntity.getEmployeeName());
                            break;
                        case "fzr":
                            projectRegisterVO.setTechnologyId(prjmanagerAssignDetailEntity.getEmployeeId());
                            projectRegisterVO.setTechnologyName(prjmanagerAssignDetailEntity.getEmployeeName());
                            break;
                        case "aqy":
                            projectRegisterVO.setSecurityId(prjmanagerAssignDetailEntity.getEmployeeId());
                            projectRegisterVO.setSecurityName(prjmanagerAssignDetailEntity.getEmployeeName());
                            break;
                    }
                }
            }
            // The update is sent once per approval, after all rows are processed. If no row
            // carried a matching post, the object holds only the project id. The call's return
            // value is not examined.
            projectApi.updProject(projectRegisterVO);
        }
        // Success is returned whether or not an update was sent.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
