/*
 * Handles workflow callbacks for a signature-change instruction bill: the process engine calls
 * each before/after hook of ICommonBusinessService with the bill id, and each hook loads the bill
 * itself. Submission is gated by checks on the linked instruction set, the detail list and the
 * receive status, and a successful submit sets the status to InstructionStatusEnum.审核中. Approval
 * marks a directly added bill's set as 已引用, pushes the bill, saves it as 已审核, notifies the party B
 * contact, sends the reviewer a to-do and pushes to ERP. Withdrawing approval is refused, and the
 * remaining hooks just return success.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.IInstructionSetService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISignatureChangeService;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Arrays;
import java.util.Date;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 变更签证指令单审批回调
 **/
@Service("signatureChange")
public class SignatureChangeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ISignatureChangeService service;

    @Autowired
    private IMessageInfoService messageInfoService;

    @Autowired
    private IInstructionSetService instructionSetService;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPushMessageApi pushMessageApi;
    /**
     * Prefix for the bill card link; the path is appended with no separator, so the value must end
     * with a slash.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String code) {
        SignatureChangeEntity signatureChangeEntity = service.selectById(id);
        // Only bills whose source type is 直接新增 are checked against their set, and a referenced set
        // aborts the submit by exception instead of an error response.
        if (signatureChangeEntity.getSourceType().equals(InstructionStatusEnum.直接新增.getStatus())){
            Integer integer = instructionSetService.queryInstructionSetStatus(signatureChangeEntity.getSetId());
            if (InstructionStatusEnum.已引用.getStatus().equals(integer)){
                throw new BusinessException("当前指令单已被引用，不允许提交!");
            }
        }
        // CollectionUtils.isEmpty treats a null detail list the same as an empty one, so both
        // block submission.
        if (CollectionUtils.isEmpty(signatureChangeEntity.getDetailList())){
            return CommonResponse.error("事项为空，不允许提交！");
        }
        if (signatureChangeEntity.getReceiveStatus().equals(InstructionStatusEnum.已驳回.getStatus())){
            return CommonResponse.error("已驳回的单据，不允许提交！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String code) {
        SignatureChangeEntity signatureChangeEntity = service.selectById(id);
        signatureChangeEntity.setReceiveStatus(InstructionStatusEnum.审核中.getStatus());
        service.saveOrUpdate(signatureChangeEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer status, String code, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String code) {
        SignatureChangeEntity signatureChangeEntity = service.selectById(id);

        // Marking the set 已引用 makes later direct-new bills on the same set fail the check in
        // beforeSubmitProcessor.
        if (signatureChangeEntity.getSourceType().equals(InstructionStatusEnum.直接新增.getStatus())){
            instructionSetService.changeInstructionSetStatus(signatureChangeEntity.getSetId(),InstructionStatusEnum.已引用.getStatus());
        }

        // The status is set before pushBill so the pushed bill already carries 已审核.
        signatureChangeEntity.setReceiveStatus(InstructionStatusEnum.已审核.getStatus());
        String result = service.pushBill(signatureChangeEntity);
        // A non-blank pushBill result is an error message; throwing it stops the save and both
        // messages.
        if (StringUtils.isNotBlank(result)) {
            throw new BusinessException(result);
        }
        service.saveOrUpdate(signatureChangeEntity, false);
        // 发送消息
        logger.info("变更签证指令单向乙方联系人id-{}发送消息", signatureChangeEntity.getPartyBContactId().toString());
        PushMsgParameter param = new PushMsgParameter();
        // The subject carries the bill code and the current time, such as a time formatted as
        // yyyy-MM-dd HH:mm:ss.
        param.setSubject("【变更签证指令单】：【" + signatureChangeEntity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】变更签证指令单已审核，请查看！");

        StringBuilder msg = new StringBuilder();
        msg.append("【").append(signatureChangeEntity.getSupplierName()).append("】，");
        msg.append("【").append(signatureChangeEntity.getProjectName()).append("】，");
        msg.append("【").append(signatureChangeEntity.getSubContractName()).append("】进行变更签证，");
        msg.append("【").append(signatureChangeEntity.getBillCode()).append("】，请尽快处理！");
        param.setContent(msg.toString());

        // The card link opens this bill by id and is reused as the reviewer to-do link below.
        param.setPcUrl(BASE_HOST+"ejc-zdsmaterial-frontend/#/signatureChange/card?id="+signatureChangeEntity.getId().toString());
        String receivers[] = { signatureChangeEntity.getPartyBContactId().toString() };
        param.setReceivers(receivers);

        // sendMsg only logs a failed push, so a notice failure does not stop approval.
        sendMsg(param, signatureChangeEntity.getId(), "变更签证指令单向乙方联系人发送消息");
        msg = new StringBuilder();
        msg.append("【").append(signatureChangeEntity.getBillCode()).append("】，");
        msg.append("【").append(signatureChangeEntity.getProjectName()).append("】，");
        msg.append("【").append(signatureChangeEntity.getSetName()).append("】，");
        msg.append("【").append(signatureChangeEntity.getSupplierName()).append("】提交了分包变更签证，请您审核！");
        // The reviewer gets a to-do whose text, unlike the notice, includes the set name.
        messageInfoService.sendTodo(Arrays.asList(signatureChangeEntity.getReviewerId().toString()), signatureChangeEntity.getId().toString(),
                "EJCBT202402000002", msg.toString(), null,
                param.getPcUrl(), null,"已办","1",  "分包变更签证", "分包变更签证", "1");


        // Only a pushErp result of "3" counts as failure; by then the bill is already saved and
        // both messages sent.
        if("3".equals(service.pushErp(signatureChangeEntity))){
            return CommonResponse.error("推送ERP处理失败，请重试！");
        }
        return CommonResponse.success();
    }


    /**
     * Fills in the fixed delivery settings (saved message, current tenant, notice type, system and
     * email channels) and pushes; a failed response is logged in full, including null fields, and
     * nothing is thrown.
     */
    public void sendMsg(PushMsgParameter param, Long id, String mschName) {
        param.setSaveFlag(true);
        param.setTenantId(InvocationInfoProxy.getTenantid().toString());
        param.setMsgType("notice");
        param.setChannel(new String[]{"sys", "email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(param);
        if (!sendResp.isSuccess()) {
            logger.error("{}-发送消息失败，单据Id-{}，发送消息结果-{}", mschName, id, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("{}-发送消息成功！", mschName);
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String code) {
        // Every call returns an error, so an approved bill can never be withdrawn through this
        // callback.
        return CommonResponse.error("当前单据不能弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String code) {
        return CommonResponse.success();
    }
}
