/*
 * Implements the workflow callback hooks for subcontract settlement bills, which a bill-state
 * framework calls around submit, withdraw, approval and abstain events. Most hooks only log and
 * return success, and both abstain hooks return errors. afterSubmitProcessor writes a settlement
 * record stamped with the session user. afterApprovalProcessor marks the bill filled and pushes it
 * on, emails and texts the subcontract contact through sendMsg and msgSendUtil, then pushes the
 * bill to ERP.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleEntity;
import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleRecordEntity;
import com.lorlalio.business.zdsmaterial.sub.settle.service.ISubSettleRecordService;
import com.lorlalio.business.zdsmaterial.sub.settle.service.ISubSettleService;
import com.lorlalio.business.zdsmaterial.util.MsgSendUtil;
import com.lorlalio.business.zdssupplier.sub.api.ISubLinkerApi;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The bean is registered under the explicit name "subSettle" rather than the default derived from
 * the class name, so anything that looks it up by name depends on this string.
 */
@Service("subSettle")
public class SubSettleBpmServiceImpl implements ICommonBusinessService{
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private ISubSettleService subSettleService;
    @Autowired
    private ISubSettleRecordService subSettleRecordService;

    @Autowired
    private IPushMessageApi pushMessageApi;
    @Value("${common.env.base-host}")
    private String BASE_HOST;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ISubLinkerApi linkerApi;
    /**
     * This value is joined directly to "ejc-zdssupbusiness-frontend/..." with no separator added,
     * so the configured host must end with a slash to form a valid link.
     */
    @Value("${eachLink.host}")
    private String host;

    @Autowired
    private MsgSendUtil msgSendUtil;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("提交前回调");
        return CommonResponse.success();
    }

    /**
     * Writes one record per submit, linked to the bill by settleId, with the send-instruction
     * status code and the id, name and code of the current session user. If sessionManager returns
     * no user context, the getter calls throw a NullPointerException.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("提交完回调afterSubmitProcessor");
        SubSettleRecordEntity subSettleRecordEntity = new SubSettleRecordEntity();
        subSettleRecordEntity.setSettleStatus(ZDSMaterialCommonEnums.业务环节_发送指令.getCode());
        subSettleRecordEntity.setSettleId(billId);
        UserContext userContextCache = sessionManager.getUserContext();
        subSettleRecordEntity.setEmployeeId(userContextCache.getUserId());
        subSettleRecordEntity.setEmployeeName(userContextCache.getUserName());
        subSettleRecordEntity.setEmployeeCode(userContextCache.getUserCode());
        subSettleRecordService.save(subSettleRecordEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        logger.info("有审批流的撤回前回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        logger.info("有审批流的撤回后回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        logger.info("审批节点审批中时节点审批前回调");
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核前回调");
        return CommonResponse.success();
    }

    /**
     * Runs as one Spring transaction. The steps run in this order: load the bill, set fill status
     * to 1 and save it, push the bill, optionally write a record, email the contact, send an SMS
     * and push to ERP. pushSubSettleBill receives the same entity object, so it already carries
     * fill status 1.
     */
    @Override
    @Transactional
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调");
        // If no bill matches billId and selectById returns null, the next line throws a
        // NullPointerException.
        SubSettleEntity entity = (SubSettleEntity) subSettleService.selectById(billId);
        entity.setFillStatus(1);
        subSettleService.updateById(entity);
        subSettleService.pushSubSettleBill(entity);
        // The Integer state is unboxed here, so a null state throws. Only when state is 1 is a
        // second send-instruction record written, with the same fields as in afterSubmitProcessor.
        if(state == 1){
            SubSettleRecordEntity subSettleRecordEntity = new SubSettleRecordEntity();
            subSettleRecordEntity.setSettleStatus(ZDSMaterialCommonEnums.业务环节_发送指令.getCode());
            subSettleRecordEntity.setSettleId(billId);
            UserContext userContextCache = sessionManager.getUserContext();
            subSettleRecordEntity.setEmployeeId(userContextCache.getUserId());
            subSettleRecordEntity.setEmployeeName(userContextCache.getUserName());
            subSettleRecordEntity.setEmployeeCode(userContextCache.getUserCode());
            subSettleRecordService.save(subSettleRecordEntity);
        }
        // The subject embeds the bill code and the current time in yyyy-MM-dd HH:mm:ss form.
        PushMsgParameter pushMsgParameter = new PushMsgParameter();
        String subject = "【华宇分包结算通知】，【"+ entity.getBillCode() + "】，【"
                + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) +"】需要您审核！";
        pushMsgParameter.setSubject(subject);

        // The content repeats the card link also set as pcUrl, built as host + frontend path +
        // "?id=" + bill id. For example, bill id 42 gives the host followed by
        // ejc-zdssupbusiness-frontend/#/subSettle/card?id=42.
        String contentSub = "【" + entity.getProjectName() + "项目】，-【"+entity.getSubContractName()+"合同】，【"+
                entity.getSupplierName() + "】合同已发送结算通知，请尽快登录分供方平台！ "+host+
                "ejc-zdssupbusiness-frontend/#/subSettle/card?id="+entity.getId().toString()+"地址";
        pushMsgParameter.setContent(contentSub);
        pushMsgParameter.setPcUrl(host+"ejc-zdssupbusiness-frontend/#/subSettle/card?id="+entity.getId().toString());

        // If the contact lookup by subLinkId is unsuccessful, the code logs it and throws a
        // BusinessException before any email, SMS or ERP push.
        CommonResponse<LinkerVO> linkerResponse = linkerApi.getOneById(entity.getSubLinkId());
        if(!linkerResponse.isSuccess()){
            logger.info("查询分包联系人网络异常", linkerResponse.getMsg());
            throw new BusinessException("查询分包联系人网络异常!");
        }
        LinkerVO linkerVO = linkerResponse.getData();
        // The contact's email and name travel as a JSON object of extra email parameters. The
        // receivers array holds exactly one entry, the contact id as a string.
        JSONObject params = new JSONObject();
        params.put("userEmails", linkerVO.getElectronicMail());
        params.put("userNames", linkerVO.getUserName());
        pushMsgParameter.setZdsExtEmailParams(params);
        String[] recId = new String[1];
        recId[0] = entity.getSubLinkId().toString();
        pushMsgParameter.setReceivers(recId);
        // A non-success response from the push service is only logged inside sendMsg, so the SMS
        // and ERP steps still run.
        sendMsg(pushMsgParameter, entity.getId(), "结算指令单向分包联系人发送邮件");

        //发送短信
        Map<String, String> msgParams = new HashMap<>();
        // The contact phone serves both as the SMS recipient and as the template's phone
        // parameter.
        msgParams.put("path", "portal");
        msgParams.put("name", linkerVO.getUserName());
        msgParams.put("phone", linkerVO.getLinkPhone());
        msgSendUtil.sendSmsNoAuth(linkerVO.getLinkPhone(), "SMS_465330440",
                "中电四分供方平台", msgParams);
        //推送到ERP系统
        if("3".equals(subSettleService.pushErp(entity))){
            // Only a pushErp result of "3" becomes an error response. Any other value counts as
            // success, including null, since "3".equals(null) is false.
            return CommonResponse.error("推送ERP处理失败，请重试！");
        }

        return CommonResponse.success();
    }

    /**
     * 发送邮件
     */
    public void sendMsg(PushMsgParameter parameter , Long billId, String oprMsg) {
        // These setters overwrite the delivery settings on the caller's parameter object: saving
        // on, the tenant of the current invocation, type notice, and email as the only channel. A
        // missing tenant id makes toString throw.
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("notice");
        parameter.setChannel(new String[]{"email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        // On failure the log carries the operation label, the bill id and the whole response as
        // pretty-printed JSON with null fields kept. On success only the label is logged.
        if (!sendResp.isSuccess()) {
            logger.error("{}-发送邮件失败，单据Id-{}，发送邮件结果-{}", new Object[]{oprMsg, billId,
                    JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue)});
        } else {
            logger.info("{}-发送邮件成功！", oprMsg);
        }
    }

    /**
     * Returning an error refuses abstaining before it starts. afterAbstainingProcessor also
     * returns an error.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("弃审前事件回调");
        return  CommonResponse.error("当前单据不能弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("弃审后事件回调");
        return  CommonResponse.error("该功能不支持!");
    }
}
