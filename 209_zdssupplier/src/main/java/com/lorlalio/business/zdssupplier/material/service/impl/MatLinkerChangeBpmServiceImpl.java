/*
 * Handles workflow hooks for a contact change bill (bean "matLinkerChange"), and each hook that
 * acts loads the MatLinkerChangeEntity by billId. Submission is blocked unless
 * supplierService.getApprUserList finds at least one approver for the supplier, and
 * queryApproveUser returns that same list. The entity's receiveStatus moves to SupLinkerEnum.审批中
 * after submit and to 审批通过 on final approval. Final approval also applies the change to the
 * original linker and syncs it to ERP. Both abstain hooks return an error, so withdrawal is
 * refused before and after.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerChangeService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("matLinkerChange")
public class MatLinkerChangeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IMatLinkerChangeService service;

    @Autowired
    private IMatLinkerService linkerService;

    @Autowired
    private IMatSupplierService supplierService;

    @Autowired
    private SessionManager sessionManager;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Checking for approvers at submit keeps a bill out of the flow when queryApproveUser
        // would find no approvers at that moment.
        MatLinkerChangeEntity entity = service.selectById(billId);
        // 获取审核人信息
        JSONArray resp = supplierService.getApprUserList(entity.getSupplierId());
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，联系人所属供应商的供货内容物资分类未设置审核人信息！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        MatLinkerChangeEntity entity = service.selectById(billId);
        entity.setReceiveStatus(SupLinkerEnum.审批中.getCode());
        service.saveOrUpdate(entity, false);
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

    @Transactional(rollbackFor=Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatLinkerChangeEntity entity = service.selectById(billId);
        // receiveStatus is only set in memory here and is saved further down, after pushBill and
        // upLinkerChangeStatus. A failure thrown by either of them therefore leaves this entity
        // unsaved.
        entity.setReceiveStatus(SupLinkerEnum.审批通过.getCode());
        // Bills whose sourceType is "1" skip pushBill. For any other value, a non-blank message
        // from pushBill aborts the approval with that message.
        if(!"1".equals(entity.getSourceType())){
            String s = service.pushBill(entity);
            if(StringUtils.isNotBlank(s)){
                throw new BusinessException(s);
            }
        }

        // 更新原联系人信息的变更状态
        linkerService.upLinkerChangeStatus(entity.getLinkerId(), SupLinkerEnum.已变更.getCode(), entity);
        service.saveOrUpdate(entity, false);

        // The ERP sync is attributed to the current session user, whereas the admission handler
        // passes the inviter. A non-blank result throws, and rollbackFor Exception rolls back the
        // transaction's database writes, including the save above.
        UserContext user = sessionManager.getUserContext();
        // 同步供应商变更至ERP
        String msg = supplierService.syncSupplierChangeToErp(new SupplierSyncErpParamVO(entity.getSupplierId(), entity.getLinkerId(), "linkerChange", billId, true, user.getUserId(), user.getUserName()));
        if(StringUtils.isNotBlank(msg)){
            throw new BusinessException(msg);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("无法撤回!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("无法撤回!");
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        // The empty array created here is replaced by the result of getApprUserList. An empty
        // result becomes an error, matching the check in beforeSubmitProcessor.
        JSONArray resp = new JSONArray();
        MatLinkerChangeEntity entity = service.selectById(billId);

        // 获取审核人信息
        resp = supplierService.getApprUserList(entity.getSupplierId());
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，联系人所属供应商下供货内容的物资分类未设置审核人信息！");
        }
        return CommonResponse.success(resp);
    }
}
