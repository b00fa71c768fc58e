/*
 * Handles the workflow callbacks for the contact-person change bill, registered as bean
 * "matLinkerChange". Submission requires that approvers can be found, that at most one legal
 * representative remains and that no other change is in progress for the contact. After
 * submission, the bill's receive status is set to the in-approval code. Rejection frees the
 * contact by clearing its changeId and restoring the unchanged status. Approval pushes the change
 * into the archive unless sourceType is "1", marks the contact changed, updates the legal person
 * and syncs to ERP, all in one transaction. Withdrawal is refused in both its hooks.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerChangeService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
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
 * 物资联系人变更回调
 */
@Service("matLinkerChange")
public class MatLinkerChangeBpmServiceImpl implements ICommonBusinessService{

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
        // 校验审核人数及审核人信息，若审核人配置缺失提示
        MatLinkerChangeEntity entity = service.selectById(billId);
        // getApprUserList is the same lookup that queryApproveUser serves, so an empty result here
        // stops submission before the workflow asks for approvers.
        JSONArray resp = supplierService.getApprUserList(entity.getSupplierId());
        if(resp.size() == 0){
            return CommonResponse.error("操作失败，联系人所属供应商的供货内容物资分类未设置审核人信息！");
        }

        // 法定代表人校验：当人员类型选择“法定代表人”时，最多只能提交一条，其他人都为“代理人”
        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        if(PlanConstant.INTEGER_YES.equals(entity.getUserType())){
            // Counts the supplier's other legal representatives, leaving out the contact being
            // changed. For example, if contact A is already legal representative and this change
            // makes B one, the count is 1 and submission throws. Editing A itself counts 0 and
            // passes.
            Integer legalNum = (int) supplier.getLinkerList().stream()
                .filter(x -> PlanConstant.INTEGER_YES.equals(x.getUserType()) && !x.getId().equals(entity.getLinkerId()))
                .count();
            if(legalNum > 0){
                throw new BusinessException("联系人类型为法定代表人最多只能有一条！");
            }
        }

        // 不允许存在变更中的数据
        boolean b = linkerService.linkerChangeStatus(entity.getLinkerId(), entity.getId());
        if(b){
            return CommonResponse.error("当前联系人正在变更中，请稍后重试！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // 接收状态为审批中
        MatLinkerChangeEntity entity = service.selectById(billId);
        entity.setReceiveStatus(SupLinkerEnum.审批中.getCode());
        // The second argument false is passed on every saveOrUpdate call in this class, for both
        // change bills and contacts.
        service.saveOrUpdate(entity,false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // 联系人变更状态恢复为未变更
        MatLinkerChangeEntity entity = service.selectById(billId);
        MatLinkerEntity linker = linkerService.selectById(entity.getLinkerId());
        // Clearing changeId together with the status lets the rejected contact take a new change
        // bill at the next submit check.
        linker.setChangeId(null);
        linker.setChangeStatus(SupLinkerEnum.未变更.getCode());
        linkerService.saveOrUpdate(linker,false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The concurrency check repeats only when the incoming state equals the committed-state
        // code; approvals in any other state skip it.
        if(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)){
            // 不允许存在变更中的数据
            MatLinkerChangeEntity entity = service.selectById(billId);
            boolean b = linkerService.linkerChangeStatus(entity.getLinkerId(), entity.getId());
            if(b){
                return CommonResponse.error("当前联系人正在变更中，请稍后重试！");
            }
        }
        return CommonResponse.success();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        Stopwatch start = Stopwatch.createStarted();
        MatLinkerChangeEntity entity = service.selectById(billId);
        // The approved receive status is only set in memory here and is saved after pushBill and
        // upLinkerChangeStatus, so a pushBill error leaves nothing written.
        entity.setReceiveStatus(SupLinkerEnum.审批通过.getCode());
        // 数据维护到联系人存档中
        if(!"1".equals(entity.getSourceType())){
            String s = service.pushBill(entity);
            if(StringUtils.isNotBlank(s)){
                throw new BusinessException(s);
            }
        }
        linkerService.upLinkerChangeStatus(entity.getLinkerId(), SupLinkerEnum.已变更.getCode(), entity);
        service.saveOrUpdate(entity,false);
        // The session user is passed to the ERP sync as the operator, so approval has to run with
        // a user context.
        UserContext user = sessionManager.getUserContext();

        // 当法人为上传的法人时，则更新成法人
        if(null != entity.getUserType() && entity.getUserType() == 1){
            supplierService.update(new UpdateWrapper<MatSupplierEntity>().eq("id", entity.getSupplierId())
                    .set("legal_person", entity.getUserName()));
        }
        // 推送至ERP
        String msg = supplierService.syncSupplierChangeToErp(new SupplierSyncErpParamVO(entity.getSupplierId(),
            entity.getLinkerId(), "linkerChange", billId, true, user.getUserId(), user.getUserName()));
        // Throwing here also rolls back the contact status, the saved receive status and the
        // legal_person update made above.
        if(StringUtils.isNotBlank(msg)){
            throw new BusinessException(msg);
        }
        Stopwatch stop = start.stop();
        logger.info("物资联系人变更单id-{}审批通过 回调耗时：{}秒", billId, stop.elapsed(TimeUnit.SECONDS));
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Withdrawal is rejected with the same message both before and after, so neither hook lets
        // it through.
        return CommonResponse.error("无法撤回!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("无法撤回!");
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        JSONArray resp = new JSONArray();
        // 根据变更单所属供应商获取审核人信息
        MatLinkerChangeEntity entity = service.selectById(billId);
        // The empty array created above is replaced by the supplier's approver list. Only an empty
        // result is reported as an error.
        resp = supplierService.getApprUserList(entity.getSupplierId());
        if(resp.size() == 0){
            return CommonResponse.error("操作失败，联系人所属供应商下供货内容的物资分类未设置审核人信息！");
        }
        return CommonResponse.success(resp);
    }
}
