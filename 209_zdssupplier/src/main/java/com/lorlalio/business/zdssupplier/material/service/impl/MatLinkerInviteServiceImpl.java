/*
 * Manages invitations for material contacts. Saving an invite first checks that the phone number
 * is not already tied to an open invite or an existing contact record. New invites then get a
 * generated bill code and the session user's mobile; the invite is stored and pushed to the
 * supplier center through PushSupUtil. A successful push stores the returned source id, sends the
 * invite email and SMS and writes a flow entry, and the push flag is saved whether or not the push
 * worked. Status updates load the stored invite, check the transition, optionally push the new
 * status, notify on "6" and "4", log a flow entry and, on "4", delete the invite's access records.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillPushStatusEnum;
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
     * Rule code handed to the bill-code API when a new invite is first saved.
     */
    private static final String BILL_CODE = "ZDS_MAT_LINKER_INVITE";

    private static final String SYSTEM_ID = "systemId";

    /**
     * Bill type code and name come from the same enum constant, so the push and status calls
     * always send a matching pair.
     */
    private static final String BILL_TYPE = BillTypeEnum.物资联系人邀请.getCode();

    private static final String BILL_NAME = BillTypeEnum.物资联系人邀请.getName();

    /**
     * Endpoint used both for the initial push and for the status push in updateBillStatus.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matLinkerInvite/syncBill";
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

    @Override
    public MatLinkerInviteVO saveOrUpdate(MatLinkerInviteVO saveOrUpdateVO) {

        MatLinkerInviteEntity entity = BeanMapper.map(saveOrUpdateVO, MatLinkerInviteEntity.class);

        // Runs before the bill-code API is called, so a duplicate phone aborts before any code is
        // requested.
        validateMobile(entity.getSupplierId(), entity.getLinkPhone(),entity.getId());

        // An id of null or 0 both count as a new invite.
        if (entity.getId() == null || entity.getId() == 0) {
            //新增生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed generation throws, so a new invite is not saved without a bill code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            // The inviter phone comes from the logged-in user's context and is set only at
            // creation, not on later edits.
            entity.setInviterPhone(sessionManager.getUserContext().getUserMobile());
        }

        // The invite is stored before the push, whose flow row and error log read entity.getId().
        super.saveOrUpdate(entity, false);

        pushBillToSupCenter(entity);

        return BeanMapper.map(entity, MatLinkerInviteVO.class);
    }

    /**
     * Rejects the phone if it matches another invite of the same supplier whose status is not "5",
     * or a contact record of that supplier. Otherwise it returns true, and the caller ignores the
     * result.
     */
    private Boolean validateMobile(Long supplierId,String linkPhone,Long id) {
        QueryParam param=new QueryParam();
        param.getParams().put("supplierId",new Parameter("eq",supplierId));
        param.getParams().put("linkPhone",new Parameter("eq",linkPhone));
        param.getParams().put("status",new Parameter("ne","5"));
        // On edit the record's own id is excluded, so re-saving an invite with an unchanged phone
        // does not match itself. For example, editing invite 12 only finds invites other than 12.
        if(id!=null){
            param.getParams().put("id",new Parameter("ne",id));
        }
        List<MatLinkerInviteEntity> inviteList = super.queryList(param);
        if(CollectionUtils.isNotEmpty(inviteList)){

            // The message names the first match's bill code so the user can locate the blocking
            // invite.
            throw  new BusinessException("该手机号已生成邀请中链接【"+inviteList.get(0).getBillCode()+"】，不允许重复邀请！");

        }

        QueryParam  queryParam=new QueryParam();
        queryParam.getParams().put("supplierId",new Parameter("eq",supplierId));
        // Contact records keep the number in mobileLinkPhone, so this lookup filters on that field
        // rather than linkPhone.
        queryParam.getParams().put("mobileLinkPhone",new Parameter("eq",linkPhone));
        List<MatLinkerEntity> linkerList = linkerService.queryList(queryParam);
        if(CollectionUtils.isNotEmpty(linkerList)){
            throw  new BusinessException("该手机号已生成档案【"+linkerList.get(0).getCode()+"】，不允许重复邀请！");
        }
        return true;
    }

    @Override
    public boolean pushBillToSupCenter(MatLinkerInviteEntity entity) {

        Long sourceId = pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(entity), SYSTEM_ID, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);
        // A null source id from PushSupUtil is treated as a failed push.
        if (sourceId != null) {
            entity.setSourceId(sourceId);
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            //推送成功，发送邮件，短信
            sendEmail(entity);
            sendSms(entity);
            //并生成一条流转信息
            MatLinkerInviteFlowVO flow=new MatLinkerInviteFlowVO();
            flow.setInviteId(entity.getId());
            flow.setFlowType("1".toString());
            flowService.saveOrUpdate(flow);
        } else {
            logger.error("单据-{}id-{}推送供方服务失败", BILL_NAME, entity.getId());
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        super.saveOrUpdate(entity, false);
        return true;
    }

    @Override
    public String updateBillStatus(MatLinkerInviteVO vo) {
        return updateBillStatus(vo,false);
    }

    @Override
    public String updateBillStatus(MatLinkerInviteVO vo,Boolean saveFlag) {
        // A VO without an id changes nothing and returns null; the other path also ends by
        // returning null.
        if (vo.getId() == null) {
            return null;
        }

        MatLinkerInviteEntity entity = super.selectById(vo.getId());

        // The requested status is checked against the stored one before anything is changed,
        // pushed or sent.
        pushSupUtil.validateStatus(vo.getStatus(), entity.getStatus());

        entity.setStatus(vo.getStatus());

        if(!saveFlag){
            pushSupUtil.updateBillStatus((JSONObject) JSONObject.toJSON(entity), "status", SYSTEM_ID, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL,null);
        }


        // Status "6" sends the email and SMS built by sendApproveEmail and sendApproveSms, while
        // status "4" sends only the email from sendBackEmail.
        if ("6".equals(vo.getStatus())) {
            sendApproveEmail(entity);
            sendApproveSms(entity);
        }
        if ("4".equals(vo.getStatus())) {
            sendBackEmail(entity);
        }

        // The status is stored before the flow row is written and any access records are deleted.
        super.saveOrUpdate(entity);
        if (saveFlag) {
            MatLinkerInviteFlowEntity flow = new MatLinkerInviteFlowEntity();
            flow.setInviteId(entity.getId());
            flow.setFlowType(vo.getStatus());
            flow.setOperatorId(vo.getInviterId());
            flow.setOperatorName(vo.getInviterName());
            flow.setOperateTime(new Date());
            flowService.saveOrUpdate(flow,false);
        } else {
            MatLinkerInviteFlowVO flow = new MatLinkerInviteFlowVO();
            flow.setInviteId(entity.getId());
            // An explicit flowType in the VO wins; otherwise the status is used. For example, an
            // empty flowType with status "4" gives flow type "4".
            flow.setFlowType(StringUtils.isNotEmpty(vo.getFlowType())?vo.getFlowType():vo.getStatus());
            flowService.saveOrUpdate(flow);
        }
        // For status "4", every access record linked by inviteId is removed; an empty result skips
        // the delete call.
        if("4".equals(vo.getStatus())){
            QueryParam param=new QueryParam();
            param.getParams().put("inviteId",new Parameter("eq",entity.getId()));
            List<MatLinkerAccessEntity> list = accessService.queryList(param);
            if(CollectionUtils.isNotEmpty(list)){
                List<Long> ids = list.stream().map(x -> x.getId()).collect(Collectors.toList());
                accessService.removeByIds(ids,true);
            }
        }

        return null;
    }
    //发送短信
    private void sendSms(MatLinkerInviteEntity entity){
        Map<String,String> params=new HashMap<>();
        params.put("path",entity.getInviteCode());
        params.put("name",entity.getInviterName());
        params.put("phone",entity.getInviterPhone());
        pushSupUtil.sendSmsNoAuth(entity.getLinkPhone(),"SMS_465340426","示例分供方平台",params);
    }
    //发送邮件
    private void sendEmail(MatLinkerInviteEntity entity){
        StringBuilder content=new StringBuilder();
        content.append("示例公司提醒您办理联系人入库，请点击下方链接完成注册");
        content.append(entity.getInviteUrl());
        content.append("，该链接请勿外传，如有疑问，请联系:");
        content.append(entity.getInviterName());
        content.append("，手机号:");
        content.append(entity.getInviterPhone());

        JSONObject params=new JSONObject();
        params.put("userEmails",entity.getLinkEmail());
        params.put("userNames",entity.getLinkerName());
        pushSupUtil.sendEmail(null, "notice", "联系人邀请邮件",content.toString(), params, entity.getInviteUrl(),null);
    }

    //发送短信
    private void sendApproveSms(MatLinkerInviteEntity entity){
        Map<String,String> params=new HashMap<>();
        params.put("path","portal");
        params.put("name",entity.getLinkerName());
        params.put("phone",entity.getLinkPhone());
        pushSupUtil.sendSmsNoAuth(entity.getLinkPhone(),"SMS_465330440","示例分供方平台",params);
    }
    //发送邮件
    private void sendApproveEmail(MatLinkerInviteEntity entity){
        StringBuilder content=new StringBuilder();
        content.append(entity.getLinkerName());
        content.append("，您好，恭喜您完成联系人注册入库，请点击下方链接");
        String url = pushSupUtil.getLoginUrl();
        content.append(url);
        content.append("，进行登录，登录账号:");
        content.append(entity.getLinkPhone());
        content.append("，首次登录采用短信验证码进行验证");

        JSONObject params=new JSONObject();
        params.put("userEmails",entity.getLinkEmail());
        params.put("userNames",entity.getSupplierName());
        pushSupUtil.sendEmail(null, "notice", "联系人注册成功邮件",content.toString(), params, url,null);
    }
    //发送邮件
    private void sendBackEmail(MatLinkerInviteEntity entity){
        StringBuilder content=new StringBuilder();
        content.append("示例公司已驳回了您办理的联系人入库，请点击下方链接重新注册");
        content.append(entity.getInviteUrl());
        content.append("，该链接请勿外传，如有疑问，请联系:");
        content.append(entity.getInviterName());
        content.append(entity.getInviterPhone());

        JSONObject params=new JSONObject();
        params.put("userEmails",entity.getLinkEmail());
        params.put("userNames",entity.getSupplierName());
        pushSupUtil.sendEmail(null, "notice", "联系人注册驳回邮件",content.toString(), params, entity.getInviteUrl(),null);
    }
}
