/*
 * Workflow callbacks for contact change bills, registered under the name "linkerChange". Before
 * submission they check that the supplier has approvers, that no other contact is a legal
 * representative and that the contact is not already being changed; after submission they mark the
 * bill as in approval. A rejection after the flow ends resets the contact's change marker. Final
 * approval runs in one transaction: it checks the legal representative again, marks the bill
 * approved, pushes it back when its source type is "2", copies the change into the contact,
 * updates the supplier's legal person if needed and syncs to ERP. A non-blank error from the push
 * or the ERP sync throws, which rolls back the writes. Withdrawal is always refused.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerChangeService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.google.common.base.Stopwatch;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 分包商联系人变更单据流程回调
 */
@Service("linkerChange")
public class LinkerChangeBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ILinkerChangeService service;
    @Autowired
    private ILinkerService linkerService;
    @Autowired
    private ISupplierService supplierService;
    @Autowired
    private SessionManager sessionManager;

    /**
     * 分包商联系人变更提交前校验
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        LinkerChangeEntity entity = service.selectById(billId);
        // Approvers come from the supplier; an empty array blocks submission, and queryApproveUser
        // uses the same lookup.
        JSONArray resp = supplierService.getSupplierApprList(entity.getSupplierId());
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，该分包商的发展专业或主导专业未设置审核人！");
        }
        SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        if(PlanConstant.INTEGER_YES.equals(entity.getUserType())){
            // Counts the supplier's other legal-representative contacts, leaving out the contact
            // being changed; for example, if linker 5 is the legal representative, a change to
            // linker 5 counts 0 and passes, while a change to linker 7 counts 1 and is refused.
            Integer legalNum = (int)supplier.getLinkerList().stream().filter(x-> PlanConstant.INTEGER_YES.equals(x.getUserType()) && !x.getId().equals(entity.getLinkerId())).count();
            if(legalNum > 0){
                return CommonResponse.error("联系人类型为法定代表人最多只能有一条！");
            }
        }
        // A true result means linkerChangeStatus reports the contact as under a change, so
        // submission is refused.
        boolean b = linkerService.linkerChangeStatus(entity.getLinkerId(),entity.getId());
        if (b) {
            return CommonResponse.error("当前联系人正在变更中，请稍后重试！");
        }
        return CommonResponse.success();
    }

    // 发起后
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        LinkerChangeEntity entity = service.selectById(billId);
        // The receive status records that the bill is in approval.
        entity.setReceiveStatus(SupLinkerEnum.审批中.getCode());
        service.saveOrUpdate(entity, false);
        return CommonResponse.success();
    }

    // 流程走完，在驳回之前
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    //流程走完，在驳回之后
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        LinkerChangeEntity entity = service.selectById(billId);
        LinkerEntity linker = linkerService.selectById(entity.getLinkerId());
        //未变更
        linker.setChangeId(null);
        linker.setChangeStatus(SupLinkerEnum.未变更.getCode());
        linkerService.saveOrUpdate(linker, false);
        return CommonResponse.success();
    }

    //审核中，在驳回之前
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    //审核中，在提交之前
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The in-change check runs only when the state equals the committed state code; other
        // states pass straight through.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)) {
            LinkerChangeEntity entity = service.selectById(billId);
            boolean b = linkerService.linkerChangeStatus(entity.getLinkerId(),entity.getId());
            if (b) {
                return CommonResponse.error("当前联系人正在变更中，请稍后重试！");
            }
        }
        return CommonResponse.success();
    }

    // 流程走完，在提交之后 同步变更的数据到正式数据 并推送erp
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Times the whole approval callback for the info log at the end.
        Stopwatch start = Stopwatch.createStarted();
        LinkerChangeEntity entity = service.selectById(billId);
        SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        if(PlanConstant.INTEGER_YES.equals(entity.getUserType())){
            // The legal-representative rule is checked again at approval, since other contacts may
            // have changed after submission; it returns an error before anything is written.
            Integer legalNum = (int)supplier.getLinkerList().stream().filter(x-> PlanConstant.INTEGER_YES.equals(x.getUserType()) && !x.getId().equals(entity.getLinkerId())).count();
            if(legalNum > 0){
                return CommonResponse.error("联系人类型为法定代表人最多只能有一条！");
            }
        }
        entity.setReceiveStatus(SupLinkerEnum.审批通过.getCode());
        // Bills whose source type is "2" are pushed back first; a non-blank result is an error
        // message and aborts before the save.
        if(entity.getSourceType().equals("2")){
            String s = service.pushBill(entity);
            if (StringUtils.isNotBlank(s)) {
                throw new BusinessException(s);
            }
        }
        // Saved only after a successful push, so a failed push leaves the receive status unsaved.
        service.saveOrUpdate(entity, false);
        //同步分包联系人变更审核通过数据到联系人档案中
        linkerService.upLinkerChangeStatus(entity.getLinkerId(), SupLinkerEnum.已变更.getCode(), entity);
        UserContext user = sessionManager.getUserContext();
        // 变更单为法人变更时 同步修改分包商法人
        if(null != entity.getUserType() && entity.getUserType() == 1){
            supplierService.update((Wrapper) ((UpdateWrapper) new UpdateWrapper()
                    .eq("id", entity.getSupplierId()))
                    .set("legal_person", entity.getUserName()));
        }
        // The ERP sync runs last and uses the session user; a non-blank message throws, and
        // rollbackFor Exception then undoes the bill, contact and supplier writes made above.
        String msg = supplierService.syncSupplierChangeToErp(new SupplierSyncErpParamVO(entity.getSupplierId(),
                entity.getLinkerId(), "linkerChange", billId, true, user.getUserId(),user.getUserName()));
        if (StringUtils.isNotBlank(msg)) {
            throw new BusinessException(msg);
        }
        Stopwatch stop = start.stop();
        logger.info("分包联系人变更单id-{}审批通过 回调耗时：{}秒", billId, stop.elapsed(TimeUnit.SECONDS));
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Withdrawal is refused both before and after, so an approval flow can't be withdrawn.
        return CommonResponse.error("无法撤回!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("无法撤回!");
    }

    /**
     * 查询审核人
     *
     * @param billId
     * @param billTypeCode
     * @param sign
     * @param other
     * @return com.lorlalio.framework.core.response.CommonResponse<com.alibaba.fastjson.JSONArray>
     */
    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        // Returns the same supplier approver list that beforeSubmitProcessor checks, with the same
        // error when it is empty.
        LinkerChangeEntity entity = service.selectById(billId);
        JSONArray resp = supplierService.getSupplierApprList(entity.getSupplierId());
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，该分包商的发展专业或主导专业未设置审核人！");
        }
        return CommonResponse.success(resp);
    }

}
