/*
 * Stores a supplier's sign-up as an approval tied to the talk document of its inquiry, and
 * forwards all approvals of an inquiry over HTTP. signUp reads the document through
 * documentService and saves through the inherited saveOrUpdate. asyncSupapproveDataToSub only puts
 * a sign result on a RabbitMQ queue whose name carries the config profile.
 * pushSupapproveDataToBranch finds the approvals, resolves the callback URL from defdoc, posts
 * them as JSON and saves one RecordEntity describing the call. The outcome of the call goes into
 * that record and is not returned to the caller.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdstender.talk.bean.DocumentEntity;
import com.lorlalio.business.zdstender.talk.bean.RecordEntity;
import com.lorlalio.business.zdstender.talk.bean.SupapproveEntity;
import com.lorlalio.business.zdstender.talk.mapper.SupapproveMapper;
import com.lorlalio.business.zdstender.talk.service.IDocumentService;
import com.lorlalio.business.zdstender.talk.service.IRecordService;
import com.lorlalio.business.zdstender.talk.service.ISupapproveService;
import com.lorlalio.business.zdstender.talk.vo.CecSignResultVO;
import com.lorlalio.business.zdstender.talk.vo.PushSupapproveVO;
import com.lorlalio.business.zdstender.talk.vo.SupapproveVO;
import com.lorlalio.business.zdstender.util.CallBackDataUtils;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Sign-up approvals of the talks, made from the sign-ups the suppliers' side pushes (supapprove/signUp); after a sign
 * result is taken in, the approvals of its invite are pushed to the
 * unit that raised the requirement (defdoc "unitCallBackUrl", code "<parentOrgName>-报名审核回调"), as the talk
 * documents are pushed in DocumentServiceImpl.pushDocumentToBranch.
 */
@Service("supapproveService")
public class SupapproveServiceImpl extends BaseServiceImpl<SupapproveMapper, SupapproveEntity> implements ISupapproveService {

    private static final Logger logger = LoggerFactory.getLogger(SupapproveServiceImpl.class);

    @Autowired
    private RabbitTemplate rabbitTemplate;
    /**
     * Injected as a lazy proxy, so the real documentService is resolved only on its first use in
     * signUp.
     */
    @Lazy
    @Autowired
    private IDocumentService documentService;
    @Autowired
    private IDefdocApi defdocApi;
    @Autowired
    private IRecordService recordService;
    @Autowired
    private CallBackDataUtils callBackDataUtils;
    /**
     * Appended to the queue name; with profile "test" messages go to
     * zdstender_push_supapprove_test.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    /**
     * 供方报名: the sign-up the suppliers' side pushes for an inquiry (inviteId) becomes a sign-up approval of the talk
     * document of that inquiry, in the document's org, with the supplier's qualification files.
     */
    @Override
    public SupapproveVO signUp(SupapproveVO vo) {
        // Only documents with dr = 0 count. If several match, the first in list order is used, and
        // the query sets no order.
        List<DocumentEntity> documents = documentService.list(new QueryWrapper<DocumentEntity>().eq("invite_id", vo.getInviteId()).eq("dr", 0));
        if (documents.isEmpty()) {
            // Thrown before anything is saved, so a sign-up for an unknown or deleted inquiry
            // writes no row.
            throw new BusinessException("报名失败，询价单不存在！");
        }
        DocumentEntity document = documents.get(0);
        SupapproveEntity entity = BeanMapper.map(vo, SupapproveEntity.class);
        // Clearing the id keeps the caller from choosing the row id; saveOrUpdate gets an entity
        // without one.
        entity.setId(null);
        // The package, talk number and org fields are taken from the document and override any
        // values the caller sent.
        entity.setDocumentId(document.getId());
        entity.setPackageName(document.getPackageName());
        entity.setTalkNum(document.getTalkNum());
        entity.setOrgId(document.getOrgId());
        entity.setOrgName(document.getOrgName());
        entity.setParentOrgId(document.getParentOrgId());
        entity.setParentOrgName(document.getParentOrgName());
        // The file list must be non-null here. Each file is stamped with the time of this call,
        // and any upload time the caller sent is replaced.
        entity.getSupapproveFileList().forEach(file -> file.setUploadTime(new Date()));
        super.saveOrUpdate(entity, false);
        // Mapped from the saved entity, so the caller gets back the document-derived fields, not
        // its own values.
        return BeanMapper.map(entity, SupapproveVO.class);
    }

    @Override
    public void asyncSupapproveDataToSub(CecSignResultVO vo) {
        // The whole sign result becomes the message body. Sending with one name argument uses that
        // name as the routing key on the template's default exchange.
        MqMessage mqMessage = new MqMessage();
        mqMessage.setBody(vo);
        rabbitTemplate.convertAndSend("zdstender_push_supapprove_" + profile, mqMessage);
    }

    @Override
    public void pushSupapproveDataToBranch(CecSignResultVO vo) {
        // tenderingSid must be a numeric string, because Long.valueOf throws NumberFormatException
        // otherwise, before anything is logged or recorded.
        List<SupapproveEntity> supapproveList = super.list(new QueryWrapper<SupapproveEntity>().eq("invite_id", Long.valueOf(vo.getTenderingSid())));
        // The first approval's parent org name stands for the whole inquiry. If there are no
        // approvals, or that name is null, nothing is pushed and no record is written.
        if (supapproveList.isEmpty() || supapproveList.get(0).getParentOrgName() == null) {
            logger.info("无报名审核数据或一级公司为空，不推送, tenderingSid={}", vo.getTenderingSid());
            return;
        }
        String orgName = supapproveList.get(0).getParentOrgName();
        // Every unitCallBackUrl entry is scanned: its code must equal the company name plus
        // "-报名审核回调", and its name holds the URL. The loop has no break, so with two matching
        // entries the second one's URL is used.
        CommonResponse<List<DefdocDetailVO>> defdocs = defdocApi.getDefDocByDefCode("unitCallBackUrl");
        String pushUrl = null;
        if (defdocs.isSuccess() && defdocs.getData() != null) {
            for (DefdocDetailVO defdoc : defdocs.getData()) {
                if ((orgName + "-报名审核回调").equals(defdoc.getCode())) {
                    pushUrl = defdoc.getName();
                }
            }
        }
        // Also reached when the defdoc call fails or returns no data; in that case no record is
        // written either.
        if (pushUrl == null) {
            logger.info("未配置{}的报名审核回调推送地址，不调用！", orgName);
            return;
        }
        // The approvals are serialized once for apiParams here and again for the request body, so
        // both hold the same JSON.
        List<PushSupapproveVO> pushList = BeanMapper.mapList(supapproveList, PushSupapproveVO.class);
        RecordEntity record = new RecordEntity();
        // The record is keyed by the tenderingSid, which is the key that
        // IRecordService.updateRecordByRequestId looks up.
        record.setRequestId(vo.getTenderingSid());
        record.setApiParams(JSONObject.toJSONString(pushList));
        record.setRecordType(2);
        record.setApiUrl(pushUrl);
        record.setApiCallTime(new Date());
        record.setPlatformName(orgName);
        try {
            // For the one company named in the literal, getRelUrl rewrites the URL and no headers
            // are sent. Every other company keeps the configured URL and sends the headers from
            // getZhongdianHeaders.
            Map<String, String> headers = new HashMap<>();
            if ("中国电子系统工程第三建设有限公司".equals(orgName)) {
                pushUrl = callBackDataUtils.getRelUrl(orgName, pushUrl);
            } else {
                headers = callBackDataUtils.getZhongdianHeaders(orgName);
            }
            // The call blocks the caller for the whole HTTP round trip, and any exception from the
            // header or URL lookup also lands in the catch below.
            String responseStr = HttpTookit.postByJson(pushUrl, JSONObject.toJSONString(pushList), headers, 10000, 10000);
            CommonResponse<?> response = JSON.parseObject(responseStr, CommonResponse.class);
            // Success is 1 only when the body parses into a CommonResponse that reports success. A
            // null or empty body makes fastjson return null, which gives 0, and a body that is not
            // JSON throws and is caught below.
            record.setProcessSuccess(response != null && response.isSuccess() ? 1 : 0);
            record.setProcessResult(responseStr);
        } catch (Exception e) {
            logger.error("推送报名审核数据异常, tenderingSid={}", vo.getTenderingSid(), e);
            record.setProcessSuccess(0);
            record.setProcessResult("推送异常: " + e.getMessage());
        }
        // One record is saved for each push that got past the URL lookup, whatever its outcome.
        recordService.save(record);
    }
}
