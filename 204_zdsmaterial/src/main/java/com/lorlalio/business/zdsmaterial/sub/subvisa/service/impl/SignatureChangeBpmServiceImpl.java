/*
 * Hooks signature-change bills into the approval workflow: the framework calls these methods
 * around submit, take-back, approval and abstain, and only the submit and approval hooks do work
 * while the rest return success. Before submit the bill is checked against its instruction set,
 * detail list and receive status; after submit it is marked as under review. After approval the
 * linked instruction set is marked referenced, the bill is marked reviewed and pushed, it is saved
 * only if the push succeeds, and the party B contact is notified through sendMsg.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.IInstructionSetService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISignatureChangeService;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("signatureChange")
public class SignatureChangeBpmServiceImpl implements ICommonBusinessService {


    @Autowired
    private ISignatureChangeService service;

    @Autowired
    private IInstructionSetService instructionSetService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        SignatureChangeEntity entity = service.selectById(billId);

        //1、判断主表状态
        // 只有直接新增的才需要判断状态，其他的不需要判断了
        if (entity.getSourceType().equals(InstructionStatusEnum.直接新增.getStatus())){
            // This check blocks by throwing a BusinessException, while the two checks below block
            // by returning an error response instead.
            Integer integer = instructionSetService.queryInstructionSetStatus(entity.getSetId());
            if (InstructionStatusEnum.已引用.getStatus().equals(integer)){
                throw new BusinessException("当前指令单已被引用，不允许提交!");
            }
        }

        //3、判断事项是否为空（删除之后会出现这种问题）
        if (!(CollectionUtils.isNotEmpty(entity.getDetailList()))){
            return CommonResponse.error("事项为空，不允许提交！");
        }

        //已驳回的不允许
        if (entity.getReceiveStatus().equals(InstructionStatusEnum.已驳回.getStatus())){
            return CommonResponse.error("已驳回的单据，不允许提交！");
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {


        SignatureChangeEntity entity = service.selectById(billId);
        // Persists the 审核中 receive status once the workflow has accepted the submit.
        entity.setReceiveStatus(InstructionStatusEnum.审核中.getStatus());

        service.saveOrUpdate(entity, false);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        SignatureChangeEntity entity = service.selectById(billId);

        // Runs before the push, so the instruction set is already marked 已引用 when the push result
        // is checked.
        if (entity.getSourceType().equals(InstructionStatusEnum.直接新增.getStatus())){
            instructionSetService.changeInstructionSetStatus(entity.getSetId(),InstructionStatusEnum.已引用.getStatus());
        }


        entity.setReceiveStatus(InstructionStatusEnum.已审核.getStatus());
        // A non-blank message from pushBill means the push failed; throwing before saveOrUpdate
        // leaves the 已审核 receive status unsaved and sends no message.
        String s = service.pushBill(entity);
        if(StringUtils.isNotBlank(s)){
            throw new BusinessException(s);
        }

        service.saveOrUpdate(entity, false);

        logger.info("变更签证指令单向乙方联系人id-{}发送消息", entity.getPartyBContactId().toString());
        PushMsgParameter parameter = new PushMsgParameter();

        // The subject carries the bill code and the current time formatted as yyyy-MM-dd HH:mm:ss.
        parameter.setSubject("【变更签证指令单】：【" + entity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】变更签证指令单已审核，请查看！");
        StringBuilder content = new StringBuilder();
        content.append("【").append(entity.getSupplierName()).append("】，【").append(entity.getProjectName()).append("】，【").append(entity.getSubContractName());
        content.append("】进行变更签证，【").append(entity.getBillCode()).append("】，请尽快处理！");
        parameter.setContent(content.toString());
        // BASE_HOST is joined to the path with no separator, so the configured value supplies any
        // trailing slash; the bill id is passed as the query parameter.
        parameter.setPcUrl(BASE_HOST + "ejc-zdsmaterial-frontend/#/signatureChange/card?id=" + entity.getId().toString());
        // The only receiver is the party B contact id as a string.
        String[] recIds = {entity.getPartyBContactId().toString()};
        parameter.setReceivers(recIds);
        sendMsg(parameter, entity.getId(), "变更签证指令单向乙方联系人发送消息");
        return CommonResponse.success();
    }

    // 发送消息
    public void sendMsg(PushMsgParameter parameter, Long billId, String oprMsg) {
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("notice");
        parameter.setChannel(new String[]{"sys", "email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        if (!sendResp.isSuccess()) {
            logger.error("{}-发送消息失败，单据Id-{}，发送消息结果-{}", oprMsg, billId, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat,
                    SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("{}-发送消息成功！", oprMsg);
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
