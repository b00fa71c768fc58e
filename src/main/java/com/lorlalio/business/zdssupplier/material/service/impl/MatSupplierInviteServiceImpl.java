/*
 * Creates supplier invitations and moves them through status changes, mirroring each change to a
 * remote supplier-side service. saveOrUpdate checks the supplier name, gives new invites a bill
 * code, stores the entity and then calls pushBillToSupCenter. That push records the remote source
 * id, sends the invitation email and SMS, logs a flow entry and saves the push outcome.
 * updateBillStatus loads a stored invite, applies the new status, optionally writes it back
 * remotely, sends approval or rejection notices, saves, adds a flow entry and, on status "4",
 * deletes the submissions collected for that invite.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierInviteEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierInviteFlowEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierInviteMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierInviteFlowService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierInviteService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierInviteFlowVO;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierInviteVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("matSupplierInviteService")
public class MatSupplierInviteServiceImpl extends BaseServiceImpl<MatSupplierInviteMapper, MatSupplierInviteEntity> implements IMatSupplierInviteService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 生成单据编码的单据类型编码
     */
    private final static String BILL_CODE = "ZDS_MAT_SUPPLIER_INVITE";

    /**
     * 平台*SystemId
     */
    private static final String SYSTEM_ID = "systemId";

    /**
     * 物资供应商邀请
     */
    private static final String BILL_TYPE = BillTypeEnum.物资供应商邀请.getCode();

    /**
     * 物资供应商邀请
     */
    private static final String BILL_NAME = BillTypeEnum.物资供应商邀请.getName();

    /**
     * 推送方服务-通用接口
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matSupplierInvite/syncBill";

    /**
     * 推送方服务-状态回写
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matSupplierInvite/syncBill";

    @Autowired
    private PushSupUtil pushSupUtil;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Receives a flow entry for each successful push and each status update, keyed by invite id.
     */
    @Autowired
    private IMatSupplierInviteFlowService flowService;

    /**
     * Holds supplier submissions filed against an invite; used only to remove them when an invite
     * gets status "4".
     */
    @Autowired
    private IMatSupplierAccessService accessService;

    /**
     * Queried by exact name so that no invite is created for a supplier already in the supplier
     * table.
     */
    @Autowired
    private IMatSupplierService supplierService;



    /**
     * The name check runs before the bill code service is called, so a duplicate fails without
     * requesting a code. An id of null or 0 counts as new, and only then are the bill code and
     * inviter phone (from the session user) filled in, so edits keep their values. The returned VO
     * is mapped after the push, so it carries the push flag and, on success, the source id.
     */
    @Override
    public MatSupplierInviteVO saveOrUpdate(MatSupplierInviteVO saveOrUpdateVO){
        MatSupplierInviteEntity entity = BeanMapper.map(saveOrUpdateVO, MatSupplierInviteEntity.class);
        validateName(entity.getSupplierName(), entity.getId());
        if (entity.getId() == null || entity.getId() == 0) {
            // 生成单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code service call aborts the create before anything is saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setInviterPhone(sessionManager.getUserContext().getUserMobile());
        }
        // The entity is stored before the push, and pushBillToSupCenter saves it again with the
        // outcome, so an invite whose push fails is still kept, marked not pushed.
        super.saveOrUpdate(entity, false);
        this.pushBillToSupCenter(entity);
        return BeanMapper.map(entity, MatSupplierInviteVO.class);
    }

    /**
     * 供应商名称唯一性校验
     */
    private Boolean validateName(String supplierName, Long id) {
        // Returns true or throws. First check: another invite with the same name whose status is
        // not "5"; when editing, the invite's own id is excluded, e.g. editing id 12 ignores row
        // 12 but a second such invite for the name still blocks.
        QueryParam param = new QueryParam();
        param.getParams().put("supplierName", new Parameter("eq", supplierName));
        param.getParams().put("status", new Parameter("ne", "5"));
        if (id != null) {
            param.getParams().put("id", new Parameter("ne", id));
        }
        List<MatSupplierInviteEntity> inviteList = super.queryList(param);
        if (CollectionUtils.isNotEmpty(inviteList)) {
            throw new BusinessException("该供应商名称已生成邀请中链接【" + inviteList.get(0).getBillCode() + "】，不允许重复邀请！");
        }
        //供应商表校验
        QueryParam queryParam = new QueryParam();
        // Second check: an exact name match in the supplier table blocks the invite whatever its
        // id.
        queryParam.getParams().put("name", new Parameter("eq", supplierName));
        List<MatSupplierEntity> supplierList = supplierService.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(supplierList)) {
            throw new BusinessException("该供应商已经入库，请勿重复添加！！");
        }
        return true;
    }

    /**
     * A non-null source id from the push utility counts as success, and only then are the email,
     * SMS and a flow entry of type "1" produced. Both branches save the entity with the push flag
     * and return true, so callers read billPushFlag, not the result, to learn whether the push
     * worked.
     */
    @Override
    public boolean pushBillToSupCenter(MatSupplierInviteEntity entity) {
        Long sourceId = pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(entity),
                SYSTEM_ID, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);
        if (sourceId != null) {
            entity.setSourceId(sourceId);
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            sendEmail(entity);
            sendSms(entity);
            MatSupplierInviteFlowVO flow = new MatSupplierInviteFlowVO();
            flow.setInviteId(entity.getId());
            flow.setFlowType("1".toString());
            flowService.saveOrUpdate(flow);
        } else {
            logger.error("单据-{}id-{}推送供方服务失败", BILL_NAME, entity.getId());
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        super.saveOrUpdate(entity, false);
        return Boolean.TRUE;
    }

    @Override
    public String updateBillStatus(MatSupplierInviteVO vo){
        return updateBillStatus(vo, false);
    }

    /**
     * Returns null on every path; with no id nothing is loaded or changed. With saveFlag true
     * there is no remote write-back, and the flow entry records the VO's inviter id and name as
     * operator plus the current time. With false the status is written back first, and the flow
     * type is the VO's flowType when non-empty, else the new status.
     */
    @Override
    public String updateBillStatus(MatSupplierInviteVO vo, Boolean saveFlag){
        if (vo.getId() == null) {
            return null;
        }
        MatSupplierInviteEntity entity = super.selectById(vo.getId());
        // The requested and stored statuses both go to the push utility's check before the entity
        // is modified.
        pushSupUtil.validateStatus(vo.getStatus(), entity.getStatus());
        entity.setStatus(vo.getStatus());
        // An empty back reason keeps the stored one rather than clearing it.
        if (StringUtils.isNotEmpty(vo.getBackReason())) {
            entity.setBackReason(vo.getBackReason());
        }
        if (!saveFlag) {
            pushSupUtil.updateBillStatus((JSONObject) JSONObject.toJSON(entity), "status", SYSTEM_ID, BILL_TYPE, BILL_NAME, BILL_WITER_BACK_SERVER_URL, null);
        }
        // Notifications go out before the save below; status "6" sends the approval email and SMS,
        // status "4" only the rejection email.
        if ("6".equals(vo.getStatus())) {
            sendApproveEmail(entity);
            sendApproveSms(entity);
        }
        if ("4".equals(vo.getStatus())) {
            sendBackEmail(entity);
        }
        super.saveOrUpdate(entity);

        if (saveFlag) {
            MatSupplierInviteFlowEntity flow = new MatSupplierInviteFlowEntity();
            flow.setInviteId(entity.getId());
            flow.setFlowType(vo.getStatus());
            flow.setOperatorId(vo.getInviterId());
            flow.setOperatorName(vo.getInviterName());
            flow.setOperateTime(new Date());
            flowService.saveOrUpdate(flow, false);
        }else{
            MatSupplierInviteFlowVO flow = new MatSupplierInviteFlowVO();
            flow.setInviteId(entity.getId());
            flow.setFlowType(StringUtils.isNotEmpty(vo.getFlowType()) ? vo.getFlowType() : vo.getStatus());
            flowService.saveOrUpdate(flow);
        }

        //驳回时将收集的供应商提交库删除掉
        if ("4".equals(vo.getStatus())) {
            // Collects the ids of every submission linked to this invite and removes them in one
            // call; an empty result skips the removal.
            QueryParam param = new QueryParam();
            param.getParams().put("inviteId", new Parameter("eq", entity.getId()));
            List<MatSupplierAccessEntity> list = accessService.queryList(param);
            if (CollectionUtils.isNotEmpty(list)) {
                List<Long> ids = list.stream().map(x -> x.getId()).collect(Collectors.toList());
                accessService.removeByIds(ids, true);
            }
        }
        return null;

    }

    /**
     * Sends the invitation SMS to the contact phone, with the invite code as path plus the
     * inviter's name and phone.
     */
    private void sendSms(MatSupplierInviteEntity entity) {
        Map<String, String> params = new HashMap<>();
        params.put("path", entity.getInviteCode());
        params.put("name", entity.getInviterName());
        params.put("phone", entity.getInviterPhone());
        pushSupUtil.sendSmsNoAuth(entity.getLinkPhone(), "SMS_465350426", "中电四分供方平台", params);
    }


    /**
     * The invite URL is both embedded in the body and passed as the link argument; inviter name
     * and phone are appended with no separator between them.
     */
    private void sendEmail(MatSupplierInviteEntity entity) {
        StringBuilder content = new StringBuilder();
        content.append("示例建设公司邀请您办理企业入库，请点击下方链接完成注册");
        content.append(entity.getInviteUrl());
        content.append("，该链接请勿外传，如有疑问，请联系:");
        content.append(entity.getInviterName());
        content.append(entity.getInviterPhone());

        JSONObject params = new JSONObject();
        params.put("userEmails", entity.getLinkEmail());
        params.put("userNames", entity.getSupplierName());

        pushSupUtil.sendEmail(null, "notice", "供应商邀请邮件", content.toString(), params, entity.getInviteUrl(), null);

    }

    /**
     * Sends the approval SMS to the contact phone with a fixed path of "portal"; the local
     * variable is the same injected utility.
     */
    private void sendApproveSms(MatSupplierInviteEntity entity) {
        Map<String, String> params = new HashMap<>();
        PushSupUtil pushSupUtil = this.pushSupUtil;
        params.put("path", "portal");
        params.put("name", entity.getSupplierName());
        params.put("phone", entity.getLinkPhone());
        pushSupUtil.sendSmsNoAuth(entity.getLinkPhone(), "SMS_465330440", "中电四分供方平台", params);
    }


    /**
     * The body gives the login URL from the push utility and names the contact phone as the login
     * account; the same URL is passed as the link.
     */
    private void sendApproveEmail(MatSupplierInviteEntity entity) {
        StringBuilder content = new StringBuilder();
        content.append("【");
        content.append(entity.getSupplierName());
        content.append("】公司，恭喜贵司通过示例建设分供方入库审核，已为您开通分供方协同账号，请点击下方链接");
        String url = pushSupUtil.getLoginUrl();
        content.append(url);
        content.append("，进行登录，登录账号:");
        content.append(entity.getLinkPhone());
        content.append("，首次登录采用短信验证码进行验证");

        JSONObject params = new JSONObject();
        params.put("userEmails", entity.getLinkEmail());
        params.put("userNames", entity.getSupplierName());

        pushSupUtil.sendEmail(null, "notice", "供应商注册成功邮件", content.toString(), params, url, null);

    }

    /**
     * Same layout as the invitation email, with rejection wording and subject, pointing the
     * supplier back to the invite URL to register again.
     */
    private void sendBackEmail(MatSupplierInviteEntity entity) {
        StringBuilder content = new StringBuilder();
        content.append("示例建设公司已驳回了您办理的企业入库，请点击下方链接重新注册");
        content.append(entity.getInviteUrl());
        content.append("，该链接请勿外传，如有疑问，请联系:");
        content.append(entity.getInviterName());
        content.append(entity.getInviterPhone());

        JSONObject params = new JSONObject();
        params.put("userEmails", entity.getLinkEmail());
        params.put("userNames", entity.getSupplierName());

        pushSupUtil.sendEmail(null, "notice", "供应商注册驳回邮件", content.toString(), params, entity.getInviteUrl(), null);

    }

}
