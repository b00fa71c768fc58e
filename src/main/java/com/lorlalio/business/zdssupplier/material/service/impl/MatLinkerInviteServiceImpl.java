/*
 * Manages contact invitations for suppliers. Saving rejects a phone that already has an invitation
 * or linker archive for the same supplier, and gives a new record a generated bill code and the
 * current user's mobile. The record is then stored and pushed to the supplier center. A successful
 * push stores the returned source id, sends the invitation email and SMS, and logs flow type "1";
 * the push result flag is saved either way. Status updates check the transition, may write the
 * status back, notify the contact on status 6 or 4, log a flow record, and on 4 remove the
 * invitation's access records.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerAccessEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerInviteEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerInviteFlowEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatLinkerInviteMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerAccessService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerInviteFlowService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerInviteService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerInviteFlowVO;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerInviteVO;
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

@Service("matLinkerInviteService")
public class MatLinkerInviteServiceImpl extends BaseServiceImpl<MatLinkerInviteMapper, MatLinkerInviteEntity> implements IMatLinkerInviteService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule key handed to the bill code API when a new invitation needs its code.
     */
    private final static String BILL_CODE = "ZDS_MAT_LINKER_INVITE";

    private static final String SYSTEM_ID = "systemId";
    private static final String BILL_TYPE = BillTypeEnum.物资联系人邀请.getCode();
    private static final String BILL_NAME = BillTypeEnum.物资联系人邀请.getName();
    private static final String PUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matLinkerInvite/syncBill";
    /**
     * Target passed only by updateBillStatus when it writes a status back to the supplier center.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matLinkerInvite/syncBill";

    @Autowired
    private PushSupUtil pushSupUtil;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IMatLinkerInviteFlowService flowService;
    @Autowired
    private IMatLinkerAccessService accessService;

    @Autowired
    private IMatLinkerService linkerService;

    /**
     * Duplicate checks run before any code is requested, so a repeated phone fails without using
     * up a bill code. A null or zero id counts as new and gets a code and inviter phone; existing
     * records keep theirs. The entity is stored here, then pushBillToSupCenter saves it again with
     * the push outcome.
     */
    @Override
    public MatLinkerInviteVO saveOrUpdate(MatLinkerInviteVO saveOrUpdateVO) {
        MatLinkerInviteEntity entity = BeanMapper.map(saveOrUpdateVO, MatLinkerInviteEntity.class);

        validateMobile(entity.getSupplierId(), entity.getLinkPhone(), entity.getId());

        if (entity.getId() == null || entity.getId() == 0) {
            // 生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call aborts with a BusinessException before anything is stored.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());

            // 邀请人信息
            entity.setInviterPhone(sessionManager.getUserContext().getUserMobile());
        }
        super.saveOrUpdate(entity, false);

        pushBillToSupCenter(entity);

        return BeanMapper.map(entity, MatLinkerInviteVO.class);
    }

    /**
     * Throws a BusinessException on the first conflict found and otherwise returns true; the
     * caller ignores the return value.
     */
    private Boolean validateMobile(Long supplierId, String linkPhone, Long id) {
        // 校验重复
        QueryParam param = new QueryParam();
        param.getParams().put("supplierId", new Parameter("eq", supplierId));
        param.getParams().put("linkPhone", new Parameter("eq", linkPhone));
        // Invitations in status 5 do not block a new invitation for the same phone; any other
        // status does.
        param.getParams().put("status", new Parameter("ne", "5"));
        // Excluding the record's own id lets an update keep its phone without conflicting with
        // itself.
        if (id != null) {
            param.getParams().put("id", new Parameter("ne", id));
        }
        List<MatLinkerInviteEntity> inviteList = super.queryList(param);
        if (CollectionUtils.isNotEmpty(inviteList)) {
            throw new BusinessException("该手机号已生成邀请中链接【" + inviteList.get(0).getBillCode() + "】，不允许重复邀请！");
        }

        // The second check searches the same supplier's linker archives by phone, so a contact who
        // already has an archive cannot be invited again.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("supplierId", new Parameter("eq", supplierId));
        queryParam.getParams().put("mobileLinkPhone", new Parameter("eq", linkPhone));

        List<MatLinkerEntity> linkerList = linkerService.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(linkerList)) {
            throw new BusinessException("该手机号已生成档案【" + linkerList.get(0).getCode() + "】，不允许重复邀请！");
        }

        return true;
    }

    @Override
    public boolean pushBillToSupCenter(MatLinkerInviteEntity entity) {
        Long sourceId = pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(entity),
                SYSTEM_ID, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);
        // A null source id counts as a failed push: no email, SMS or flow log is produced, and
        // only the failure flag is stored.
        if (sourceId != null) {
            entity.setSourceId(sourceId);
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());

            // 发送邮件、短信
            sendEmail(entity);
            sendSms(entity);

            //保存流程日志
            MatLinkerInviteFlowVO flow = new MatLinkerInviteFlowVO();
            flow.setInviteId(entity.getId());
            flow.setFlowType("1".toString());
            flowService.saveOrUpdate(flow);
        } else {
            logger.error("单据-{}id-{}推送供方服务失败", BILL_NAME, entity.getId());
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }

        // Persists the push flag set in whichever branch ran, plus the source id on success.
        super.saveOrUpdate(entity, false);

        return true;
    }

    @Override
    public String updateBillStatus(MatLinkerInviteVO vo) {
        return updateBillStatus(vo, false);
    }

    /**
     * With saveFlag false, the new status is written back to the supplier center and the flow
     * entry holds only invite id and flow type. With saveFlag true, the write-back is skipped and
     * the flow entry records operator id, name and current time. Returns null in every case,
     * including a missing id.
     */
    @Override
    public String updateBillStatus(MatLinkerInviteVO vo, Boolean saveFlag) {
        if (vo.getId() == null) {
            return null;
        }


        MatLinkerInviteEntity entity = super.selectById(vo.getId());

        // Must run before the status is overwritten, since it compares the requested status with
        // the stored one.
        pushSupUtil.validateStatus(vo.getStatus(), entity.getStatus());

        entity.setStatus(vo.getStatus());

        // 更新供方的状态
        if (!saveFlag) {
            pushSupUtil.updateBillStatus((JSONObject) JSONObject.toJSON(entity),
                    "status", SYSTEM_ID, BILL_TYPE, BILL_NAME, BILL_WITER_BACK_SERVER_URL, null);
        }

        // 审批通过，发邮件、短信
        if ("6".equals(vo.getStatus())) {
            sendApproveEmail(entity);
            sendApproveSms(entity);
        }
        // 驳回，发邮件
        if ("4".equals(vo.getStatus())) {
            sendBackEmail(entity);
        }

        super.saveOrUpdate(entity);

        // 流程记录
        if (saveFlag) {
            MatLinkerInviteFlowEntity flow = new MatLinkerInviteFlowEntity();
            flow.setInviteId(entity.getId());
            flow.setFlowType(vo.getStatus());
            flow.setOperatorId(vo.getInviterId());
            flow.setOperatorName(vo.getInviterName());
            flow.setOperateTime(new Date());
            flowService.saveOrUpdate(flow, false);
        } else {
            MatLinkerInviteFlowVO flow = new MatLinkerInviteFlowVO();
            flow.setInviteId(entity.getId());
            // A non-empty flow type on the VO overrides the status. For example, an empty flow
            // type with status "4" logs flow type "4".
            flow.setFlowType(StringUtils.isNotEmpty(vo.getFlowType()) ? vo.getFlowType() : vo.getStatus());
            flowService.saveOrUpdate(flow);
        }

        // 删除权限
        if ("4".equals(vo.getStatus())) {
            QueryParam param = new QueryParam();
            param.getParams().put("inviteId", new Parameter("eq", entity.getId()));
            List<MatLinkerAccessEntity> list = accessService.queryList(param);
            if (CollectionUtils.isNotEmpty(list)) {
                List<Long> ids = list.stream().map(x -> x.getId()).collect(Collectors.toList());
                accessService.removeByIds(ids, true);
            }
        }

        return null;
    }

    /**
     * Sends to the contact's phone, with the contact's email and the inviter's name as template
     * parameters.
     */
    private void sendSms(MatLinkerInviteEntity entity) {
        Map<String, String> params = new HashMap<>();
        params.put("email_address", entity.getLinkEmail());
        params.put("name", entity.getInviterName());
        pushSupUtil.sendSmsNoAuth(entity.getLinkPhone(), "SMS_501820845", "示例平台", params);
    }

    /**
     * The body embeds the invitation URL and the inviter's name and phone. The mail goes to the
     * contact's email, labelled with the contact's name, and the URL is also passed as the link
     * argument.
     */
    private void sendEmail(MatLinkerInviteEntity entity) {
        StringBuilder content = new StringBuilder();
        content.append("示例建设单位提醒您办理联系人入库，请点击下方链接完成注册  ");
        content.append(entity.getInviteUrl());
        content.append("  ，该链接请勿外传，如有疑问，请联系:");
        content.append(entity.getInviterName());
        content.append("，手机号:");
        content.append(entity.getInviterPhone());

        JSONObject params = new JSONObject();
        params.put("userEmails", entity.getLinkEmail());
        params.put("userNames", entity.getLinkerName());

        pushSupUtil.sendEmail(null, "notice", "联系人邀请邮件", content.toString(), params, entity.getInviteUrl(), null);
    }

    private void sendApproveSms(MatLinkerInviteEntity entity) {
        Map<String, String> params = new HashMap<>();
        params.put("name", entity.getInviterName());
        params.put("email_address", entity.getLinkEmail());
        pushSupUtil.sendSmsNoAuth(entity.getLinkPhone(), "SMS_501605897", "示例平台", params);
    }

    /**
     * The login URL is used both in the body and as the link argument, and the contact's phone is
     * given as the login account. Unlike the invitation email, userNames here is the supplier
     * name.
     */
    private void sendApproveEmail(MatLinkerInviteEntity entity) {
        StringBuilder content = new StringBuilder();
        content.append(entity.getLinkerName());
        content.append("，您好，恭喜您完成联系人注册入库，请点击下方链接  ");
        String url = pushSupUtil.getLoginUrl();
        content.append(url);
        content.append("  ，进行登录，登录账号:");
        content.append(entity.getLinkPhone());
        content.append("，首次登录采用短信验证码进行验证");

        JSONObject params = new JSONObject();
        params.put("userEmails", entity.getLinkEmail());
        params.put("userNames", entity.getSupplierName());

        pushSupUtil.sendEmail(null, "notice", "联系人注册成功邮件", content.toString(), params, url, null);
    }

    /**
     * Reuses the invitation URL so the rejected contact can register again through the same link.
     */
    private void sendBackEmail(MatLinkerInviteEntity entity) {
        StringBuilder content = new StringBuilder();
        content.append("示例建设单位已驳回了您办理的联系人入库，请点击下方链接重新注册  ");
        content.append(entity.getInviteUrl());
        content.append("  ，该链接请勿外传，如有疑问，请联系:");
        content.append(entity.getInviterName());
        content.append("，手机号:");
        content.append(entity.getInviterPhone());

        JSONObject params = new JSONObject();
        params.put("userEmails", entity.getLinkEmail());
        params.put("userNames", entity.getSupplierName());

        pushSupUtil.sendEmail(null, "notice", "联系人注册驳回邮件", content.toString(),
                params, entity.getInviteUrl(), null);
    }
}
