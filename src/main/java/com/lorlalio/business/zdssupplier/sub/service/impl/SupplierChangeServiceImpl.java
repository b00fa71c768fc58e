/*
 * Handles subcontractor change bills in five ways: it blocks concurrent changes, takes in bills
 * pushed from the supplier side, records each status change as a flow row, finds approvers, and
 * mails the subcontractor's linkers. saveSyncBill calls validateRunning before anything is stored,
 * then has PushSupUtil store the bill with its rows, and only afterwards sets the code, source
 * type and state. updateBillStatus writes the status on the bill and a matching flow row through
 * the flow service. getSupplierApprList turns profession ids into approver JSON through the
 * subtype manager service. sendMsg gathers the linkers' mailboxes and sends through PushSupUtil.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zds.archive.bean.SubTypeManagerEntity;
import com.lorlalio.business.zds.archive.service.ISubTypeManagerService;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeFlowEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierChangeMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierChangeFlowService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierChangeService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分包商变更单：审核人（主导专业的，否则发展专业的）、进行中的变更校验、状态与流水、供方平台推送的单据
 * （supplierChange/saveSyncBill）。单据的保存、对比、天眼查与历史在程序中无调用方。
 */
@Service("supplierChangeService")
public class SupplierChangeServiceImpl extends BaseServiceImpl<SupplierChangeMapper, SupplierChangeEntity> implements ISupplierChangeService {

    /**
     * Looks up the managers of a subtype, which getSupplierApprList turns into approvers.
     */
    @Autowired
    private ISubTypeManagerService subTypeManagerService;

    /**
     * Stores the flow rows that updateBillStatus writes for each status change.
     */
    @Autowired
    private ISupplierChangeFlowService flowService;

    /**
     * Supplies the operator's user name for flow rows; the user id comes from InvocationInfoProxy
     * instead.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Stores pushed bills with their rows, and provides the login link and the mail sending that
     * sendMsg uses.
     */
    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * Gives the subcontractor's linkers, whose mailboxes sendMsg collects.
     */
    @Autowired
    private ILinkerService linkerService;

    @Override
    public SupplierChangeVO saveOrUpdate(SupplierChangeVO supplierChangeVO) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public SupplierChangeVO saveChangeBySupplierId(Long id) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public SupplierChangeVO TYCDetail(String socialUnifiedCreditCode, Long orgId, Long id) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    /**
     * Another change bill of the subcontractor in approval (submitted or approving) refuses this one.
     */
    @Override
    public Boolean validateRunning(Long supplierId, Long id) {
        // The three listed bill states count as running; an uncommitted bill, or one in any other
        // state, does not block a new change.
        QueryWrapper<SupplierChangeEntity> wrapper = new QueryWrapper<SupplierChangeEntity>().eq("supplier_id", supplierId)
                .in("bill_state", BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                        BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode());
        // Excluding the bill's own id lets a bill already in the workflow pass its own check; with
        // a null id, as for a newly pushed bill, every running bill of the subcontractor counts.
        if (id != null) {
            wrapper.ne("id", id);
        }
        List<SupplierChangeEntity> running = super.list(wrapper);
        if (!running.isEmpty()) {
            // Refusal is by exception, so callers never get false; when several bills are running,
            // only the first in the returned list is named in the message.
            throw new BusinessException("该分包商存在进行中的变更单【" + running.get(0).getCode() + "】，不允许重复变更！");
        }
        return true;
    }

    /**
     * The change bill that the suppliers' side pushes, with its rows and files: refused while another change of the
     * subcontractor is in the workflow; it comes in uncommitted, of source type "2".
     */
    @Override
    public Long saveSyncBill(HttpServletRequest request) {
        // The check runs before anything is stored, so a refused push leaves no bill or rows
        // behind; supplierId is read from the JSON in the transData request parameter.
        validateRunning(JSONObject.parseObject(request.getParameter("transData")).getLong("supplierId"), null);
        SupplierChangeEntity entity = pushSupUtil.saveSyncBillWithRows(request, SupplierChangeEntity.class, this, BillTypeEnum.分包供应商变更.getCode());
        // Code, source type and state are set after the helper returns and written by updateById,
        // which relies on the id the helper put on the entity; the state is forced to uncommitted
        // whatever the pushed data held.
        entity.setCode(EntityUtil.createBillCode(entity, "ZDS_SUB_SUPPLIER_CHANGE"));
        entity.setSourceType("2");
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        super.updateById(entity);
        return entity.getId();
    }

    /**
     * Stores the new status and records it as a flow row (flowType, else the status) by the caller.
     */
    @Override
    public String updateBillStatus(SupplierChangeVO supplierChangeVO) {
        SupplierChangeEntity entity = super.selectById(supplierChangeVO.getId());
        entity.setStatus(supplierChangeVO.getStatus());
        super.updateById(entity);
        SupplierChangeFlowEntity flow = new SupplierChangeFlowEntity();
        flow.setChangeId(entity.getId());
        // An empty or null flowType falls back to the status, so a call with status 3 and no
        // flowType records a flow row of type 3.
        flow.setFlowType(StringUtils.isNotEmpty(supplierChangeVO.getFlowType()) ? supplierChangeVO.getFlowType() : supplierChangeVO.getStatus());
        // The operator id and name are read from the current call's context and session at the
        // moment the row is written.
        flow.setOperatorId(InvocationInfoProxy.getUserid());
        flow.setOperatorName(sessionManager.getUserContext().getUserName());
        flow.setOperateTime(new Date());
        flowService.saveOrUpdate(flow, false);
        // The result is null in every case; callers learn of failure only through an exception.
        return null;
    }

    @Override
    public String updateBillStatus(SupplierChangeVO supplierChangeVO, Boolean isPass) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public JSONObject contrast(Long id) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public Boolean pushToHistory(Long id, Long orgId) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public JSONArray getSupplierApprList(Long id) {
        // Loads the bill and applies the entity overload to it.
        return getSupplierApprList(super.selectById(id));
    }

    /**
     * The approvers of the bill's leading profession (its first id), else of its development profession; empty when
     * neither has any.
     */
    @Override
    public JSONArray getSupplierApprList(SupplierChangeEntity changeEntity) {
        JSONArray resp = new JSONArray();
        // Order matters: getDepProfessionId is tried first, and the resp.isEmpty() guard skips
        // getProfessionId once any approver has been found.
        for (String professionIds : Arrays.asList(changeEntity.getDepProfessionId(), changeEntity.getProfessionId())) {
            if (resp.isEmpty() && StringUtils.isNotBlank(professionIds)) {
                // Only the first id of a comma-separated list is used, trimmed, so a value of
                // 12,34 gives subtype 12; a non-numeric first entry throws NumberFormatException.
                for (SubTypeManagerEntity manager : subTypeManagerService.getAllBySubTypeIds(
                        Arrays.asList(Long.parseLong(professionIds.split(",")[0].trim())))) {
                    JSONObject obj = new JSONObject();
                    obj.put("userId", manager.getManagerId());
                    obj.put("userName", manager.getManagerName());
                    resp.add(obj);
                }
            }
        }
        return resp;
    }

    /**
     * Mails the subcontractor's linkers that the change bill the suppliers' side pushed moved on (template "1", the
     * only one the hooks send: the bill's progress), as the material side does; a failed send is logged.
     */
    @Override
    public void sendMsg(SupplierChangeEntity changeEntity, String change_finished) {
        // Blank mailboxes are dropped and duplicates removed, so two linkers sharing a mailbox
        // plus one without a mailbox yield a single receiver.
        String[] receivers = linkerService.getAllBySupplierIds(Collections.singletonList(changeEntity.getSupplierId())).stream()
                .map(LinkerEntity::getElectronicMail).filter(StringUtils::isNotBlank).distinct().toArray(String[]::new);
        // With no receivers, nothing is composed or sent.
        if (receivers.length == 0) {
            return;
        }
        // defaultString turns a missing code into an empty string, so the text never shows the
        // word null.
        String content = changeEntity.getName() + "，您好，您的供应商信息变更单" + StringUtils.defaultString(changeEntity.getCode())
                + "已有新的进展，请登录供方平台查看：" + pushSupUtil.getLoginUrl();
        JSONObject params = new JSONObject();
        params.put("userEmails", String.join(",", receivers));
        params.put("userNames", changeEntity.getName());
        // The receivers go both as the array and, comma-joined, inside params, together with the
        // bill type name and the bill's tenant id.
        pushSupUtil.sendEmail(receivers, "notice", BillTypeEnum.分包供应商变更.getName(), content, params, null, changeEntity.getTenantId());
    }
}
