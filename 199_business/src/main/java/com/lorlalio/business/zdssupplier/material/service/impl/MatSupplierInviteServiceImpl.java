/*
 * Manages supplier invitation bills from creation to final status. saveOrUpdate rejects a supplier
 * name that is already used by another invitation whose status is not "5", or that already exists
 * among suppliers. On first save it assigns a generated bill code and the current user's mobile,
 * persists the bill, then pushes it to the supplier center. A successful push stores the returned
 * source id, emails and texts the contact, and adds a flow record. updateBillStatus checks a
 * requested transition, sends messages for that status, saves the bill and records the flow.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillPushStatusEnum;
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
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Key for the bill code generation rule; the type code and name below travel with every push
     * and status write-back.
     */
    private static final String BILL_CODE = "ZDS_MAT_SUPPLIER_INVITE";
    private static final String SYSTEM_ID = "systemId";
    private static final String BILL_TYPE = BillTypeEnum.物资供应商邀请.getCode();
    private static final String BILL_NAME = BillTypeEnum.物资供应商邀请.getName();

    /**
     * Endpoint for pushing a new bill; the write-back constant on the next line holds the same
     * path.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matSupplierInvite/syncBill";
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matSupplierInvite/syncBill";

    @Autowired
    private PushSupUtil pushSupUtil;

    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IMatSupplierInviteFlowService flowService;

    @Autowired
    private IMatSupplierAccessService accessService;

    @Autowired
    private IMatSupplierService supplierService;

    @Override
    public MatSupplierInviteVO saveOrUpdate(MatSupplierInviteVO saveOrUpdateVO) {
        MatSupplierInviteEntity entity = BeanMapper.map(saveOrUpdateVO, MatSupplierInviteEntity.class);
        // The name check runs before code generation, so a duplicate fails before any bill code is
        // requested. Passing the id keeps an existing bill from matching itself.
        validateName(entity.getSupplierName(), entity.getId());
        // Only a new bill (id null or 0) gets a bill code and the inviter's mobile; an update
        // keeps whatever the VO carried.
        if(entity.getId() == null || entity.getId() == 0L){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts the whole save, so nothing is stored or pushed.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setInviterPhone(sessionManager.getUserContext().getUserMobile());
        }
        // The bill is stored before the push; pushBillToSupCenter then saves it again with the
        // push flag and, on success, the source id.
        super.saveOrUpdate(entity, false);

        pushBillToSupCenter(entity);

        return BeanMapper.map(entity, MatSupplierInviteVO.class);
    }

    /**
     * Throws BusinessException on either duplicate and otherwise returns true. For example, saving
     * invite 7 named "A" while invite 9 named "A" has status "3" throws with invite 9's bill code.
     * If invite 9 had status "5" it would be ignored and only the supplier check would remain.
     * With a null id no row is excluded.
     */
    private Boolean validateName(String supplierName, Long id) {
        QueryParam param = new QueryParam();
        param.getParams().put("supplierName", new Parameter("eq", supplierName));
        param.getParams().put("status", new Parameter("ne", "5"));
        if(id != null) {
            param.getParams().put("id", new Parameter("ne", id));
        }
        List<MatSupplierInviteEntity> inviteList = super.queryList(param);
        if(CollectionUtils.isNotEmpty(inviteList)){
            throw new BusinessException("该供应商名称已生成邀请中链接【" + inviteList.get(0).getBillCode()+ "】，不允许重复邀请！");
        }

        // Second check, an exact name match against the supplier table, so an already stored
        // supplier cannot be invited again.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("name", new Parameter("eq", supplierName));
        List<MatSupplierEntity> supplierList = supplierService.queryList(queryParam);
        if(CollectionUtils.isNotEmpty(supplierList)){
            throw new BusinessException("该供应商已经入库，请勿重复添加！！");
        }
        return true;
    }

    @Override
    public boolean pushBillToSupCenter(MatSupplierInviteEntity entity){
        // The entity is sent as JSON; a non-null source id is the only sign of success.
        Long sourceId = pushSupUtil.pushBillToSupCenter((JSONObject)JSONObject.toJSON(entity), SYSTEM_ID, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);
        if(sourceId != null){
            entity.setSourceId(sourceId);
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            // Email, SMS and the flow record happen only after a successful push, in that order.
            sendEmail(entity);
            sendSms(entity);

            MatSupplierInviteFlowVO flow = new MatSupplierInviteFlowVO();
            flow.setInviteId(entity.getId());
            // Flow type "1" is written on every successful push, including a re-push of an
            // existing bill through saveOrUpdate.
            flow.setFlowType("1");
            flowService.saveOrUpdate(flow);
        }else{
            logger.error("单据-{}id-{}推送供方服务失败", BILL_NAME,entity.getId());
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }

        // Saved in both branches so the push flag is always kept; the method returns true even
        // when the push failed.
        super.saveOrUpdate(entity, false);
        return true;
    }

    @Override
    public String updateBillStatus(MatSupplierInviteVO vo){
        // Defaults to also writing the new status back to the remote service.
        return updateBillStatus(vo, false);
    }

    @Override
    public String updateBillStatus(MatSupplierInviteVO vo, Boolean saveFlag){
        // A VO without an id changes nothing; every path of this method returns null.
        if(vo.getId() == null){
            return null;
        }
        MatSupplierInviteEntity entity = super.selectById(vo.getId());
        // The requested status is checked against the stored one before any field changes.
        pushSupUtil.validateStatus(vo.getStatus(), entity.getStatus());
        entity.setStatus(vo.getStatus());
        // An empty back reason keeps the stored one instead of clearing it.
        if(StringUtils.isNotEmpty(vo.getBackReason())){
            entity.setBackReason(vo.getBackReason());
        }
        // With saveFlag true the remote write-back is skipped and only local records change.
        if(!saveFlag) {
            pushSupUtil.updateBillStatus((JSONObject) JSONObject.toJSON(entity),
                    "status", SYSTEM_ID, BILL_TYPE, BILL_NAME, BILL_WITER_BACK_SERVER_URL, null);
        }
        // Status "6" sends both the approval email and SMS, while status "4" below sends only the
        // back email; both go out before the local save.
        if("6".equals(vo.getStatus())){
            sendApproveEmail(entity);
            sendApproveSms(entity);
        }
        if("4".equals(vo.getStatus())){
            sendBackEmail(entity);
        }
        super.saveOrUpdate(entity);
        // With saveFlag the flow entity takes its operator from the VO's inviter fields and the
        // current time. Otherwise the flow type falls back to the status, so status "4" with an
        // empty flowType records type "4".
        if(saveFlag){
            MatSupplierInviteFlowEntity flow = new MatSupplierInviteFlowEntity();
            flow.setInviteId(entity.getId());
            flow.setFlowType(vo.getStatus());
            flow.setOperatorId(vo.getInviterId());
            flow.setOperatorName(vo.getInviterName());
            flow.setOperateTime(new Date());
            flowService.saveOrUpdate(flow,false);
        }else {
            MatSupplierInviteFlowVO flow = new MatSupplierInviteFlowVO();
            flow.setInviteId(entity.getId());
            flow.setFlowType(StringUtils.isNotEmpty(vo.getFlowType())?vo.getFlowType():vo.getStatus());
            flowService.saveOrUpdate(flow);
        }
        // For status "4", every access record linked through inviteId is removed.
        if("4".equals(vo.getStatus())){
            QueryParam param = new QueryParam();
            param.getParams().put("inviteId", new Parameter("eq", entity.getId()));
            List<MatSupplierAccessEntity> list = accessService.queryList(param);
            if(CollectionUtils.isNotEmpty(list)){
                List<Long> ids = list.stream().map(x -> x.getId()).collect(Collectors.toList());
                accessService.removeByIds(ids, true);
            }
        }

        return null;
    }

    /**
     * SMS variables are the contact email and the inviter name; the template code and sign are
     * passed through unchanged.
     */
    private void sendSms(MatSupplierInviteEntity entity) {
        Map<String, String> params = new HashMap<>();
        params.put("email_address", entity.getLinkEmail());
        params.put("name", entity.getInviterName());
        pushSupUtil.sendSmsNoAuth(entity.getLinkPhone(), "SMS_501800925", "远航通达",params);
    }

    /**
     * Invitation body with the invite URL; the inviter's name and phone are joined with no
     * separator. It goes to linkEmail, addressed to the supplier name.
     */
    private void sendEmail(MatSupplierInviteEntity entity) {
        StringBuilder content = new StringBuilder();
        content.append("宏远建设邀请您办理企业入库，请点击下方链接完成注册  ");
        content.append(entity.getInviteUrl());
        content.append("  ，该链接请勿外传，如有疑问，请联系:");
        content.append(entity.getInviterName());
        content.append(entity.getInviterPhone());
        JSONObject params = new JSONObject();
        params.put("userEmails", entity.getLinkEmail());
        params.put("userNames", entity.getSupplierName());
        pushSupUtil.sendEmail(null,"notice", "供应商邀请邮件", content.toString(), params, entity.getInviteUrl(), null);
    }

    private void sendApproveSms(MatSupplierInviteEntity entity) {
        Map<String, String> params = new HashMap<>();
        params.put("path", "portal");
        params.put("name", entity.getSupplierName());
        params.put("phone", entity.getLinkPhone());
        pushSupUtil.sendSmsNoAuth(entity.getLinkPhone(), "SMS_501605897", "远航通达",params);
    }

    /**
     * The link comes from PushSupUtil's login URL, and the contact phone is given as the login
     * account.
     */
    private void sendApproveEmail(MatSupplierInviteEntity entity) {
        StringBuilder content = new StringBuilder();
        content.append("【");
        content.append(entity.getSupplierName());
        content.append("】公司，恭喜贵司通过宏远建设分供方入库审核，已为您开通分供方协同账号，请点击下方链接  ");
        String url = pushSupUtil.getLoginUrl();
        content.append(url);
        content.append("  ，进行登录，登录账号:");
        content.append(entity.getLinkPhone());
        content.append("，首次登录采用短信验证码进行验证");
        JSONObject params = new JSONObject();
        params.put("userEmails", entity.getLinkEmail());
        params.put("userNames", entity.getSupplierName());
        pushSupUtil.sendEmail(null,"notice", "供应商注册成功邮件", content.toString(), params, url, null);
    }

    /**
     * Same layout as the invitation email, but with a different subject and opening line.
     */
    private void sendBackEmail(MatSupplierInviteEntity entity) {
        StringBuilder content = new StringBuilder();
        content.append("宏远建设已驳回了您办理的企业入库，请点击下方链接重新注册  ");
        content.append(entity.getInviteUrl());
        content.append("  ，该链接请勿外传，如有疑问，请联系:");
        content.append(entity.getInviterName());
        content.append(entity.getInviterPhone());
        JSONObject params = new JSONObject();
        params.put("userEmails", entity.getLinkEmail());
        params.put("userNames", entity.getSupplierName());
        pushSupUtil.sendEmail(null,"notice", "供应商注册驳回邮件", content.toString(), params, entity.getInviteUrl(), null);
    }
}
