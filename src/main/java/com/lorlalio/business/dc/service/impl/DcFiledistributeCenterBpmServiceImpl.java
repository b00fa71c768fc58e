/*
 * Writes workflow outcomes back into file-distribution records and the send-file rows they come
 * from, as the "dcFiledistributeCenter" implementation of the framework's ICommonBusinessService
 * hooks. Every hook first resolves a node type: it takes the description of the first running task
 * found for the bill id, or "ERROR" when none is found, and logs it with the call arguments. The
 * after-submit, after-back, after-in-approval-back and after-approval hooks load the distribution
 * record by billId. They then write one flow-state code and name pair to that record (by its id)
 * and to its source send-file row (by sourceId), touching only rows whose dr is 0. After approval
 * the hook also copies reply fields to the source, pushes a system message to the recorded
 * receivers, stamps the distributing user and time, and sets file-status flags along the source's
 * parent link. The before hooks and both abstaining hooks only log and return success.
 */
package com.lorlalio.business.dc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.basem.bean.ActRuTaskPo;
import com.lorlalio.business.basem.service.impl.ActRuTaskService;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.business.dc.bean.DcFiledistributeCenterEntity;
import com.lorlalio.business.dc.bean.DcFileissueRecordEntity;
import com.lorlalio.business.dc.bean.DcSendFileEntity;
import com.lorlalio.business.dc.controller.DcLssueAddressBookController;
import com.lorlalio.business.dc.enumUtils.AddressBookTypeEnum;
import com.lorlalio.business.dc.enumUtils.FwFlowStateEnum;
import com.lorlalio.business.dc.enumUtils.SubmitTypeEnum;
import com.lorlalio.business.dc.mapper.DcFileissueRecordMapper;
import com.lorlalio.business.dc.service.IDcFiledistributeCenterService;
import com.lorlalio.business.dc.service.IDcFileissueRecordService;
import com.lorlalio.business.dc.service.IDcSendFileService;
import com.lorlalio.business.dc.util.MessageUtil;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 文件分发中心 流程回写
 */

@Service("dcFiledistributeCenter")
public class DcFiledistributeCenterBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Queried at the start of every hook; the description of its first returned task is the node
     * type that the after hooks branch on.
     */
    @Autowired
    ActRuTaskService actRuTaskService;

    /**
     * Reads and updates the distribution records that billId identifies, including the bulk update
     * by sourceId at the end of the approval hook.
     */
    @Autowired
    IDcFiledistributeCenterService iDcFiledistributeCenterService;

    /**
     * Updates the send-file row named by the distribution record's sourceId, and in the approval
     * hook also that row's parent.
     */
    @Autowired
    IDcSendFileService iDcSendFileService;

    @Autowired
    private DcLssueAddressBookController dcLssueAddressBookController;

    @Autowired
    private IDcFileissueRecordService dcFileissueRecordService;

    /**
     * Queried directly in the approval hook to list the issue records whose receivers get the push
     * message.
     */
    @Autowired
    private DcFileissueRecordMapper dcFileissueRecordMapper;

    /**
     * Delivers the single message built in afterApprovalProcessor; it is called before the
     * distributor stamp and file-status updates run.
     */
    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Prepended as-is to the card route in the message link, with no separator added, so the
     * configured value must already end where the frontend path can follow.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Supplies the current user's code and name for the distributor stamp written after approval.
     */
    @Autowired
    private SessionManager sessionManager;


    /**
     * Runs before submission and changes no data: it resolves the node type only for the log line
     * and always returns success.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill id is passed as a string; if several tasks come back, only the first one's
        // description counts.
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType;
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            // The fallback keeps the log line filled; in the after hooks "ERROR" never equals a
            // node literal, so it takes the default branch or no branch.
            nodeType = "ERROR";
        }
        logger.info("beforeSubmitProcessor，开始回写状态，nodeType:" + nodeType + "    billId:" + billId + "    state:" + state + "   billTypeCode:" + billTypeCode);
        return CommonResponse.success();
    }

    /**
     * After submission, the target state is chosen by the record's submit type code, not by node
     * type: A writes SIXTEEN, while B, C and D write SEVENTEEN. Any other code leaves both rows
     * unchanged, and success is still returned.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType;
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            nodeType = "ERROR";
        }
        logger.info("afterSubmitProcessor，开始回写状态，nodeType:" + nodeType + "    billId:" + billId + "    state:" + state + "   billTypeCode:" + billTypeCode);
        //拿到文件分发信息，判断单据来源，然后回写对应单据和文件流转制单状态
        DcFiledistributeCenterEntity entity = iDcFiledistributeCenterService.selectById(billId);

        // Fills a JSON object with the project id and the TWO address-book type code. The update
        // branches below do not read it.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("projectId", entity.getProjectId());
        jsonObject.put("addressBookType", AddressBookTypeEnum.TWO.getCode());

        // Example: a record whose submitTypeCode equals SubmitTypeEnum.A's code gets SIXTEEN's
        // code and name on itself and on its source send-file row.
        if(SubmitTypeEnum.A.getCode().equals(entity.getSubmitTypeCode())){
            // 文件报审 回写分发单据及来源单据的流程状态
            iDcFiledistributeCenterService.update(
                    new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                            .set(DcFiledistributeCenterEntity::getFlowState,FwFlowStateEnum.SIXTEEN.getCode())
                            .set(DcFiledistributeCenterEntity::getFlowStateName, FwFlowStateEnum.SIXTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getId())
            );

            // The source row is matched by the record's sourceId plus dr 0. A logically deleted
            // source is not matched, and the update's return value is not checked.
            iDcSendFileService.update(
                    new UpdateWrapper<DcSendFileEntity>().lambda()
                            .set(DcSendFileEntity::getFlowState,FwFlowStateEnum.SIXTEEN.getCode())
                            .set(DcSendFileEntity::getFlowStateName, FwFlowStateEnum.SIXTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getSourceId())
            );
        }else if (SubmitTypeEnum.B.getCode().equals(entity.getSubmitTypeCode())) {
            // 文件报备 回写分发单据及来源单据的流程状态
            iDcFiledistributeCenterService.update(
                    new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                            .set(DcFiledistributeCenterEntity::getFlowState,FwFlowStateEnum.SEVENTEEN.getCode())
                            .set(DcFiledistributeCenterEntity::getFlowStateName, FwFlowStateEnum.SEVENTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getId())
            );

            // The B, C and D branches make identical SEVENTEEN writes in separate branches, so
            // retargeting one submit type means editing only that branch.
            iDcSendFileService.update(
                    new UpdateWrapper<DcSendFileEntity>().lambda()
                            .set(DcSendFileEntity::getFlowState,FwFlowStateEnum.SEVENTEEN.getCode())
                            .set(DcSendFileEntity::getFlowStateName, FwFlowStateEnum.SEVENTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getSourceId())
            );
        } else if (SubmitTypeEnum.C.getCode().equals(entity.getSubmitTypeCode())) {
            // 内部文件 回写分发单据及来源单据的流程状态
            iDcFiledistributeCenterService.update(
                    new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                            .set(DcFiledistributeCenterEntity::getFlowState,FwFlowStateEnum.SEVENTEEN.getCode())
                            .set(DcFiledistributeCenterEntity::getFlowStateName, FwFlowStateEnum.SEVENTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getId())
            );

            iDcSendFileService.update(
                    new UpdateWrapper<DcSendFileEntity>().lambda()
                            .set(DcSendFileEntity::getFlowState,FwFlowStateEnum.SEVENTEEN.getCode())
                            .set(DcSendFileEntity::getFlowStateName, FwFlowStateEnum.SEVENTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getSourceId())
            );
        } else if (SubmitTypeEnum.D.getCode().equals(entity.getSubmitTypeCode())) {
            // 收文管理 回写分发单据及来源单据的流程状态
            iDcFiledistributeCenterService.update(
                    new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                            .set(DcFiledistributeCenterEntity::getFlowState,FwFlowStateEnum.SEVENTEEN.getCode())
                            .set(DcFiledistributeCenterEntity::getFlowStateName, FwFlowStateEnum.SEVENTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getId())
            );

            iDcSendFileService.update(
                    new UpdateWrapper<DcSendFileEntity>().lambda()
                            .set(DcSendFileEntity::getFlowState,FwFlowStateEnum.SEVENTEEN.getCode())
                            .set(DcSendFileEntity::getFlowStateName, FwFlowStateEnum.SEVENTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getSourceId())
            );
        }

        // Success is returned whether or not a branch matched or any row changed.
        return CommonResponse.success();
    }

    /**
     * 退回之前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Runs before a back-to-start return and only logs the node type.
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType;
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            nodeType = "ERROR";
        }
        logger.info("beforeHasBpmBack，开始回写状态，nodeType:" + nodeType + "    billId:" + billId + "    state:" + state + "   billTypeCode:" + billTypeCode);
        return CommonResponse.success();
    }

    /**
     * 退回之后
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // After a return, the state depends on the node type read now: "node_c" writes TWENTY_ONE
        // to both rows, and every other value, including "ERROR", writes TWENTY.
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType;
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            nodeType = "ERROR";
        }
        logger.info("afterHasBpmBack，开始回写状态，nodeType:" + nodeType + "    billId:" + billId + "    state:" + state + "   billTypeCode:" + billTypeCode);

        DcFiledistributeCenterEntity entity = iDcFiledistributeCenterService.selectById(billId);

        // Example: a current task described as "node_c" gives both the record and its source
        // TWENTY_ONE's code and name.
        if ("node_c".equals(nodeType)) {
            iDcFiledistributeCenterService.update(
                    new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                            .set(DcFiledistributeCenterEntity::getFlowState,FwFlowStateEnum.TWENTY_ONE.getCode())
                            .set(DcFiledistributeCenterEntity::getFlowStateName, FwFlowStateEnum.TWENTY_ONE.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getId())
            );
            iDcSendFileService.update(
                    new UpdateWrapper<DcSendFileEntity>().lambda()
                            .set(DcSendFileEntity::getFlowState,FwFlowStateEnum.TWENTY_ONE.getCode())
                            .set(DcSendFileEntity::getFlowStateName, FwFlowStateEnum.TWENTY_ONE.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getSourceId())
            );
        } else {
            // This default branch also covers a bill with no running task, because its node type
            // is "ERROR".
            iDcFiledistributeCenterService.update(
                    new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                            .set(DcFiledistributeCenterEntity::getFlowState,FwFlowStateEnum.TWENTY.getCode())
                            .set(DcFiledistributeCenterEntity::getFlowStateName, FwFlowStateEnum.TWENTY.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getId())
            );
            iDcSendFileService.update(
                    new UpdateWrapper<DcSendFileEntity>().lambda()
                            .set(DcSendFileEntity::getFlowState,FwFlowStateEnum.TWENTY.getCode())
                            .set(DcSendFileEntity::getFlowStateName, FwFlowStateEnum.TWENTY.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getSourceId())
            );
        }
        // As in the other hooks, the unchecked update results do not affect the success response.
        return CommonResponse.success();
    }

    /**
     * 审批中退回之前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The sign argument is accepted here but not logged or used; the method only logs and
        // succeeds.
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType;
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            nodeType = "ERROR";
        }
        logger.info("beforeInApprovalBack，开始回写状态，nodeType:" + nodeType + "    billId:" + billId + "    state:" + state + "   billTypeCode:" + billTypeCode);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        // taskId, isEnd, sign and other appear only in the log line; they play no part in choosing
        // the state written below.
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType;
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            nodeType = "ERROR";
        }
        logger.info("afterInApprovalBack，开始回写状态，nodeType:" + nodeType + "    billId:" + billId + "    state:" + state + "   billTypeCode:" + billTypeCode + "    taskId:" + taskId + "    isEnd:" + isEnd + "    sign:" + sign + "    other:" + other);

        DcFiledistributeCenterEntity entity = iDcFiledistributeCenterService.selectById(billId);

        // "node_a" writes EIGHTEEN and "node_c" writes SEVENTEEN to both rows. Any other node
        // type, including "ERROR", loads the record but writes nothing.
        if ("node_a".equals(nodeType)) {
            iDcFiledistributeCenterService.update(
                    new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                            .set(DcFiledistributeCenterEntity::getFlowState,FwFlowStateEnum.EIGHTEEN.getCode())
                            .set(DcFiledistributeCenterEntity::getFlowStateName, FwFlowStateEnum.EIGHTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getId())
            );

            // Same state pair on the source row, matched by sourceId and dr 0, so the record and
            // its source stay in step.
            iDcSendFileService.update(
                    new UpdateWrapper<DcSendFileEntity>().lambda()
                            .set(DcSendFileEntity::getFlowState,FwFlowStateEnum.EIGHTEEN.getCode())
                            .set(DcSendFileEntity::getFlowStateName, FwFlowStateEnum.EIGHTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getSourceId())
            );
        } else if ("node_c".equals(nodeType)) {
            iDcFiledistributeCenterService.update(
                    new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                            .set(DcFiledistributeCenterEntity::getFlowState,FwFlowStateEnum.SEVENTEEN.getCode())
                            .set(DcFiledistributeCenterEntity::getFlowStateName, FwFlowStateEnum.SEVENTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getId())
            );

            iDcSendFileService.update(
                    new UpdateWrapper<DcSendFileEntity>().lambda()
                            .set(DcSendFileEntity::getFlowState,FwFlowStateEnum.SEVENTEEN.getCode())
                            .set(DcSendFileEntity::getFlowStateName, FwFlowStateEnum.SEVENTEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getSourceId())
            );
        }

        // Success is returned even when neither node literal matched.
        return CommonResponse.success();
    }

    /**
     * 审批通过之前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Runs before approval and only logs the node type.
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType;
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            nodeType = "ERROR";
        }
        logger.info("beforeApprovalProcessor，开始回写状态，nodeType:" + nodeType + "    billId:" + billId + "    state:" + state + "   billTypeCode:" + billTypeCode);
        return CommonResponse.success();
    }

    /**
     * 审批通过之后
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Runs after approval, in this order: state and reply write-back, a push message to
        // receivers, the distributor stamp, then file-status flags found through the source row
        // and its parent. An exception from an earlier step leaves the later steps unrun.
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType;
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            nodeType = "ERROR";
        }
        logger.info("afterApprovalProcessor，开始回写状态，nodeType:" + nodeType + "    billId:" + billId + "    state:" + state + "   billTypeCode:" + billTypeCode);

        DcFiledistributeCenterEntity entity = iDcFiledistributeCenterService.selectById(billId);

        // At "node_b" both rows get NINETEEN and the source also gets the record's reply date,
        // opinion and attachment. At any other node only those three reply fields are copied and
        // the record's own state is left as is.
        if ("node_b".equals(nodeType)) {
            iDcFiledistributeCenterService.update(
                    new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                            .set(DcFiledistributeCenterEntity::getFlowState,FwFlowStateEnum.NINETEEN.getCode())
                            .set(DcFiledistributeCenterEntity::getFlowStateName, FwFlowStateEnum.NINETEEN.getName())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getId())
            );

            iDcSendFileService.update(
                    new UpdateWrapper<DcSendFileEntity>().lambda()
                            .set(DcSendFileEntity::getFlowState,FwFlowStateEnum.NINETEEN.getCode())
                            .set(DcSendFileEntity::getFlowStateName, FwFlowStateEnum.NINETEEN.getName())
                            .set(DcSendFileEntity::getReplyDate, entity.getReplyDate())  // 分发完成后回写回复意见
                            .set(DcSendFileEntity::getReplyOpinion, entity.getReplyOpinion())
                            .set(DcSendFileEntity::getReplyAttachment, entity.getReplyAttachment())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getSourceId())
            );
        } else {
            // Reply fields are copied even when the node is not "node_b", so the source sees the
            // latest reply after every approval step.
            iDcSendFileService.update(
                    new UpdateWrapper<DcSendFileEntity>().lambda()
                            .set(DcSendFileEntity::getReplyDate, entity.getReplyDate())  // 分发完成后回写回复意见
                            .set(DcSendFileEntity::getReplyOpinion, entity.getReplyOpinion())
                            .set(DcSendFileEntity::getReplyAttachment, entity.getReplyAttachment())
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, entity.getSourceId())
            );
        }

        // 根据分发的人员 给分发的人员发送消息
        List<DcFileissueRecordEntity> oldDcDrawdistributeDrwgrpinfoList =dcFileissueRecordMapper.selectList(new QueryWrapper<DcFileissueRecordEntity>().lambda().eq(BaseEntity::getDr, "0").eq(DcFileissueRecordEntity::getCenterId, entity.getId()));

        // Picks the module label and frontend route segment by submit type code. Example: code B
        // gives the "文件报备管理" label and route "report". An unknown code keeps both empty, so the
        // subject starts with the dashes and the link has an empty route segment.
        String name = "";
        String path = "";
        if(SubmitTypeEnum.A.getCode().equals(entity.getSubmitTypeCode())){
            name = "文件报审管理";
            path = "auditManage";
        }else if (SubmitTypeEnum.B.getCode().equals(entity.getSubmitTypeCode())) {
            name = "文件报备管理";
            path = "report";
        } else if (SubmitTypeEnum.C.getCode().equals(entity.getSubmitTypeCode())) {
            name = "内部文件管理";
            path = "innerDoc";
        } else if (SubmitTypeEnum.D.getCode().equals(entity.getSubmitTypeCode())) {
            name = "收文管理";
            path = "receipt";
        }

        // Only the "sys" channel is used.
        String[] channel = {"sys"};
        // One receiver string for each issue record with dr "0" whose centerId is this record's
        // id. No de-duplication is done, so a user listed twice appears twice. With no records the
        // array is empty.
        String[] receivers = oldDcDrawdistributeDrwgrpinfoList.stream().map(e1 -> e1.getReceiveUserId().toString()).toArray(String[]::new);
        String msgType = "bpmcc";
        // Subject and content come from the same concatenation and are therefore identical. Each
        // holds the label, internal code, external code and file name, and the literal "~" is
        // placed after the bill-number label.
        String subject = name+"----内部编号："+entity.getFileInternalCode()+"，单据编号："+"~"+"，外部编号："+entity.getFileCode()+"，文件名称："+entity.getFileName()+"】，已分发";
        String content = name+"----内部编号："+entity.getFileInternalCode()+"，单据编号："+"~"+"，外部编号："+entity.getFileCode()+"，文件名称："+entity.getFileName()+"】，已分发";
        // Example: route "report" and record id 42 give the base host followed by the frontend
        // card route for report with id=42.
        String pcUrl = baseHost + "ejc-ztpcdc-frontend/#/"+path+"/card?id="+entity.getId();
        // Tenant and sender come from the invocation context of the calling thread, not from the
        // record.
        String tenantId = InvocationInfoProxy.getTenantid().toString();
        Long sendUserId = InvocationInfoProxy.getUserid();
        // MessageUtil assembles the parameter from the pieces above. The push happens before the
        // distribution record is stamped with the current user's code, name and time by billId.
        PushMsgParameter msgParameter = MessageUtil.getPushMsgParameter(channel, receivers, msgType, subject, content, pcUrl, tenantId, sendUserId);
        this.pushMessageApi.pushMessage(msgParameter);

        // 将当前用户编号、名称及分发时间存在分发信息中
        iDcFiledistributeCenterService.update(
                new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                        .set(DcFiledistributeCenterEntity::getDistUserCode, this.sessionManager.getUserContext().getUserCode())
                        .set(DcFiledistributeCenterEntity::getDistUserName, this.sessionManager.getUserContext().getUserName())
                        .set(DcFiledistributeCenterEntity::getDistTime, new Date())
                        .eq(BaseEntity::getDr, 0)
                        .eq(BaseEntity::getId, billId)
        );

        //查询来源单据
        DcSendFileEntity dcSendFile = iDcSendFileService.selectById(entity.getSourceId());
        // If the source send-file row is not found, the record is marked fileSts "Y" and the
        // method returns early, skipping the parent-based flags.
        if(ToolUtil.isEmpty(dcSendFile)){
            iDcFiledistributeCenterService.update(
                    new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                            .set(DcFiledistributeCenterEntity::getFileSts, "Y")
                            .eq(BaseEntity::getDr, 0)
                            .eq(BaseEntity::getId, billId)
            );
            // This early exit leaves the distributor stamp written just above in place.
            return CommonResponse.success();
        }
        // The variable is reused: from here on it holds the source row's parent, looked up by the
        // source's parentId.
        dcSendFile = iDcSendFileService.selectById(dcSendFile.getParentId());
        // With no parent row, nothing more is written; this record keeps whatever fileSts it
        // already had.
        if(ToolUtil.isEmpty(dcSendFile)){
            // The parent lookup failed, so no file-status flag is written on this path.
            return CommonResponse.success();
        }

        // 将来源单据的上级单据标记为未进行分发编辑
        iDcSendFileService.update(
                new UpdateWrapper<DcSendFileEntity>().lambda()
                        .set(DcSendFileEntity::getFileSts, "N")  // 标记为未进行分发编辑
                        .eq(BaseEntity::getDr, 0)
                        .eq(BaseEntity::getId, dcSendFile.getId())
        );

        //分发的源单据属于没有进行分发编辑
        iDcFiledistributeCenterService.update(
                new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                        .set(DcFiledistributeCenterEntity::getFileSts, "N")  // 标记为未进行分发编辑
                        .set(DcFiledistributeCenterEntity::getDistUserCode, this.sessionManager.getUserContext().getUserCode())
                        .set(DcFiledistributeCenterEntity::getDistUserName, this.sessionManager.getUserContext().getUserName())
                        .set(DcFiledistributeCenterEntity::getDistTime, new Date())
                        .eq(BaseEntity::getDr, 0)
                        .eq(DcFiledistributeCenterEntity::getSourceId, dcSendFile.getId())
        );
        // Before this return, the parent send-file row gets fileSts "N". Every non-deleted
        // distribution record whose sourceId equals the parent's id gets "N" plus a fresh
        // distributor stamp. These are matched by sourceId, so the current record is included only
        // if its own sourceId is the parent id.
        return CommonResponse.success();
    }

    /**
     * 弃权之前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Runs before abstaining and only logs the node type.
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType;
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            nodeType = "ERROR";
        }
        logger.info("beforeAbstainingProcessor，开始回写状态，nodeType:" + nodeType + "    billId:" + billId + "    state:" + state + "   billTypeCode:" + billTypeCode);
        return CommonResponse.success();
    }

    /**
     * 弃权之后
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining writes nothing to either table; the method logs the node type and returns
        // success.
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        String nodeType;
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            nodeType = "ERROR";
        }
        logger.info("afterAbstainingProcessor，开始回写状态，nodeType:" + nodeType + "    billId:" + billId + "    state:" + state + "   billTypeCode:" + billTypeCode);
        return CommonResponse.success();
    }

}
