/*
 * Handles supplier change bills. Only one change per supplier may be in the workflow, and
 * saveSyncBill runs that check before storing a pushed bill with its rows and files.
 * updateBillStatus sets the new status, writes it back first for bills of source type "2", updates
 * the status column, then adds a flow row stamped with the session user. getApprUserList gathers
 * the distinct material ids of the bill's supply rows for the static getApprUsers, which asks
 * zdsmaterial for the auditors. sendMsg mails every linker of the supplier with a mail address.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMatSupManagerApi;
import com.lorlalio.business.zdsmaterial.material.vo.MatSupplierManagerVO;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeFlowEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierChangeMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeFlowService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeMaterialInfoService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物资供应商变更单。Its approvers are the auditors zdsmaterial sets for the material categories of its supply
 * rows; a status move is written back to the suppliers' side for the bills that came from there (source type
 * "2", at its matSupplierChange/syncBill) and kept as a flow row; the bills the suppliers' side pushes
 * (matSupplierChange/saveSyncBill) come in with their rows and files.
 */
@Service("matSupplierChangeService")
public class MatSupplierChangeServiceImpl extends BaseServiceImpl<MatSupplierChangeMapper, MatSupplierChangeEntity> implements IMatSupplierChangeService {

    private static final Logger logger = LoggerFactory.getLogger(MatSupplierChangeServiceImpl.class);

    /**
     * Passed as it stands to PushSupUtil.updateBillStatus with each write-back.
     */
    private static final String SYSTEM_ID = "systemId";
    /**
     * The bill type code used when storing pushed bills and when writing status back.
     */
    private static final String BILL_TYPE = BillTypeEnum.物资供应商变更.getCode();
    /**
     * The bill name used in write-backs and as the mail subject.
     */
    private static final String BILL_NAME = BillTypeEnum.物资供应商变更.getName();
    /**
     * Write-back path on the suppliers' side for status changes.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matSupplierChange/syncBill";

    @Autowired
    private IMatSupplierChangeMaterialInfoService materialInfoService;
    @Autowired
    private IMatSupplierChangeFlowService flowService;
    @Autowired
    private IMatLinkerService linkerService;
    @Autowired
    private IZDSMatSupManagerApi izdsMatSupManagerApi;
    @Autowired
    private PushSupUtil pushSupUtil;
    @Autowired
    private SessionManager sessionManager;

    /**
     * Refuses the bill when another change bill of the supplier is in the workflow.
     */
    @Override
    public Boolean validateRunning(Long supplierId, Long paramId) {
        // Committed and both approving states count as running; uncommitted and finished bills do
        // not.
        QueryWrapper<MatSupplierChangeEntity> wrapper = new QueryWrapper<MatSupplierChangeEntity>().eq("dr", BaseVO.DR_UNDELETE)
                .eq("supplier_id", supplierId)
                .in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),
                        BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
        // A bill being rechecked is excluded, so it never blocks itself.
        if (paramId != null) {
            wrapper.ne("id", paramId);
        }
        // Throws rather than returning false, so callers need not test the result.
        if (super.count(wrapper) > 0) {
            throw new BusinessException("操作失败，该供应商存在审批中的变更单！");
        }
        return true;
    }

    /**
     * The change bill that the suppliers' side pushes, with its rows and files: refused while another change of the
     * supplier is in the workflow; it comes in uncommitted, of source type "2".
     */
    @Override
    public Long saveSyncBill(HttpServletRequest request) {
        // Only the supplier id is read from transData for this check; the bill is stored
        // afterwards from the request.
        validateRunning(JSONObject.parseObject(request.getParameter("transData")).getLong("supplierId"), null);
        MatSupplierChangeEntity entity = pushSupUtil.saveSyncBillWithRows(request, MatSupplierChangeEntity.class, this, BILL_TYPE);
        // A new local code replaces any code in the pushed data. updateById then writes the code,
        // source type and state together.
        entity.setCode(EntityUtil.createBillCode(entity, "ZDS_MAT_SUPPLIER_CHANGE"));
        entity.setSourceType("2");
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        super.updateById(entity);
        return entity.getId();
    }

    @Override
    public String updateBillStatus(MatSupplierChangeVO changeVO) {
        MatSupplierChangeEntity entity = super.selectById(changeVO.getId());
        // Set on the loaded entity before it is serialised, so the write-back carries the new
        // status.
        entity.setStatus(changeVO.getStatus());
        // Only bills from the suppliers' side (source type "2") are written back; locally made
        // bills just get the local update.
        if ("2".equals(entity.getSourceType())) {
            pushSupUtil.updateBillStatus((JSONObject) JSONObject.toJSON(entity), "status", SYSTEM_ID, BILL_TYPE, BILL_NAME,
                    BILL_WITER_BACK_SERVER_URL, null);
        }
        // Updates only the status column by id, so the other columns of the loaded entity are not
        // rewritten.
        super.update(new UpdateWrapper<MatSupplierChangeEntity>().eq("id", entity.getId()).set("status", changeVO.getStatus()));

        // Needs a session user; the flow row is stamped with that user's id and name.
        UserContext user = sessionManager.getUserContext();
        MatSupplierChangeFlowEntity flow = new MatSupplierChangeFlowEntity();
        flow.setChangeId(entity.getId());
        // A blank flowType falls back to the status. For example, an empty flowType with status
        // "3" stores flow type "3".
        flow.setFlowType(StringUtils.isNotEmpty(changeVO.getFlowType()) ? changeVO.getFlowType() : changeVO.getStatus());
        flow.setOperatorId(user.getUserId());
        flow.setOperatorName(user.getUserName());
        flow.setOperateTime(new Date());
        flowService.saveOrUpdate(flow, false);
        // Always returns null once the steps above finish; failures surface only as exceptions
        // from the calls.
        return null;
    }

    @Override
    public JSONArray getApprUserList(Long changeId) {
        // Null material ids are dropped and duplicates removed. For example, rows with materials
        // 5, 5, null, 8 give [5, 8].
        List<Long> categoryIds = materialInfoService.getAllByChangeId(changeId).stream()
                .map(MatSupplierChangeMaterialInfoEntity::getMaterialId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        return getApprUsers(izdsMatSupManagerApi, categoryIds);
    }

    /**
     * The auditors (userId, userName) of the material categories; none when there is no category or the lookup
     * fails.
     */
    static JSONArray getApprUsers(IZDSMatSupManagerApi api, Collection<Long> categoryIds) {
        JSONArray resp = new JSONArray();
        // An empty collection returns at once, with no remote call.
        if (categoryIds.isEmpty()) {
            return resp;
        }
        // The collection is copied into a list because the api takes a List.
        CommonResponse<List<MatSupplierManagerVO>> settingResp = api.getAllByCategoryIds(categoryIds.stream().collect(Collectors.toList()));
        // A failed call or null data gives an empty array, not an exception, so the caller cannot
        // tell it from a bill without auditors.
        if (!settingResp.isSuccess() || settingResp.getData() == null) {
            logger.error("根据物料分类ids-{}获取对应审核人信息失败，{}", categoryIds, settingResp.getMsg());
            return resp;
        }
        // One entry per manager returned; the same manager set on several categories is not merged
        // here.
        for (MatSupplierManagerVO m : settingResp.getData()) {
            JSONObject obj = new JSONObject();
            obj.put("userId", m.getManagerId());
            obj.put("userName", m.getManagerName());
            resp.add(obj);
        }
        return resp;
    }

    /**
     * Mails the supplier's linkers that the change bill moved on (template "1", the only one the hooks send:
     * the bill's progress); a failed send is logged.
     */
    @Override
    public void sendMsg(MatSupplierChangeEntity changeEntity, String templateName) {
        // Linkers of every status are included. Blank mail addresses are dropped and duplicates
        // merged.
        String[] receivers = linkerService.getAllBySupplierIds(Collections.singletonList(changeEntity.getSupplierId()), null).stream()
                .map(MatLinkerEntity::getElectronicMail).filter(StringUtils::isNotBlank).distinct().toArray(String[]::new);
        // A supplier without any mail address gets no mail and no send call.
        if (receivers.length == 0) {
            return;
        }
        // A null bill code becomes an empty string in the text rather than "null".
        String content = changeEntity.getName() + "，您好，您的供应商信息变更单" + StringUtils.defaultString(changeEntity.getCode())
                + "已有新的进展，请登录供方平台查看：" + pushSupUtil.getLoginUrl();
        JSONObject params = new JSONObject();
        params.put("userEmails", String.join(",", receivers));
        params.put("userNames", changeEntity.getName());
        // All receivers get one send, in the supplier's tenant, with the joined addresses also
        // passed in params.
        pushSupUtil.sendEmail(receivers, "notice", BILL_NAME, content, params, null, changeEntity.getTenantId());
    }
}
