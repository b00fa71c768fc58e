/*
 * Implements the bill-state callbacks of ICommonBusinessService under the bean name addsup, for a
 * bill that adds suppliers to an existing document. Submit and approval are blocked while the talk
 * linked through the bill's inviteId is reported voided. After approval, afterApprovalProcessor
 * copies the bill's suppliers and attachments onto the linked document. It then builds a notice
 * payload, posts it to the supplier system, and hands off to prepareMsgParams to notify each
 * supplier contact by email. Withdrawal is refused at its before-hook, and every other callback
 * simply returns success.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdstender.requirement.constants.NoticeTemplateConsts;
import com.lorlalio.business.zdstender.requirement.constants.RequirementConsts;
import com.lorlalio.business.zdstender.requirement.vo.DocNoticeParamVO;
import com.lorlalio.business.zdstender.talk.bean.AddsupEntity;
import com.lorlalio.business.zdstender.talk.bean.AddsupFileEntity;
import com.lorlalio.business.zdstender.talk.bean.AddsupSupplierEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentFileEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentSupplierEntity;
import com.lorlalio.business.zdstender.talk.service.IAddsupService;
import com.lorlalio.business.zdstender.talk.service.IDocumentFileService;
import com.lorlalio.business.zdstender.talk.service.IDocumentService;
import com.lorlalio.business.zdstender.talk.service.IDocumentSupplierService;
import com.lorlalio.business.zdstender.talk.vo.SupNoticeFileVO;
import com.lorlalio.business.zdstender.talk.vo.SupNoticeProjectVO;
import com.lorlalio.business.zdstender.talk.vo.SupSignVO;
import com.lorlalio.business.zdstender.talk.vo.TalkVoidedCheckVO;
import com.lorlalio.business.zdstender.util.CommonUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.support.idworker.util.IdWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMethod;

@Service("addsup")
public class AddsupBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IAddsupService addsupService;
    @Autowired
    private IProSupplierApi proSupplierApi;
    @Autowired
    private IDocumentSupplierService documentSupplierService;
    @Autowired
    private IDocumentFileService documentFileService;
    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * These values, together with appHost, are passed to exchangeDataWithUniversal in
     * afterApprovalProcessor; appSecret is the only one not written to the log line.
     */
    @Value("${gysUrl.pushAddSupplierUrl}")
    private String pushAddSupplierUrl;
    @Value("${gysUrl.appId}")
    private String appId;
    @Value("${gysUrl.appSecret}")
    private String appSecret;
    @Value("${common.env.base-host}")
    private String BASE_HOST;
    @Value("${gysUrl.appHost}")
    private String appHost;

    @Autowired
    private IDocumentService documentService;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Used as the prefix of mail subjects and signatures; when the property is absent, Spring uses
     * the default written after the colon.
     */
    @Value("${notice.tender.document.commonRootOrgName:示例组织}")
    private String commonRootOrgName;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Returns an error carrying the check's own message when the talk found by inviteId is voided;
     * a missing bill, or one with no inviteId, passes without any check.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // 校验项目是否作废
        AddsupEntity addsupEntity = addsupService.selectById(billId);
        if (addsupEntity != null && addsupEntity.getInviteId() != null) {
            TalkVoidedCheckVO voidedCheck = documentService.checkTalkVoidedByInviteId(addsupEntity.getInviteId());
            if (voidedCheck.getIsVoided()) {
                return CommonResponse.error(voidedCheck.getMessage());
            }
        }
        return CommonResponse.success();
    }

    /**
     * These submit and return hooks have nothing to do for this bill and answer success, so the
     * workflow carries on.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    /**
     * Repeats the submit-time void check, so a talk voided while the bill waits in approval still
     * blocks the approval.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 校验项目是否作废
        AddsupEntity addsupEntity = addsupService.selectById(billId);
        if (addsupEntity != null && addsupEntity.getInviteId() != null) {
            TalkVoidedCheckVO voidedCheck = documentService.checkTalkVoidedByInviteId(addsupEntity.getInviteId());
            if (voidedCheck.getIsVoided()) {
                return CommonResponse.error(voidedCheck.getMessage());
            }
        }
        return CommonResponse.success();
    }

    /**
     * Supplier rows and file rows are saved before the push and share this transaction, so an
     * exception escaping the method is what lets Spring roll them back under its rollback rules.
     */
    @Transactional
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        AddsupEntity addsupEntity = addsupService.selectById(billId);
        List<AddsupSupplierEntity> addsupSupplierList = addsupEntity.getAddsupSupplierList();
        if (CollectionUtils.isNotEmpty(addsupSupplierList)) {
            List<DocumentSupplierEntity> documentSupplierList = BeanMapper.mapList(addsupSupplierList, DocumentSupplierEntity.class);
            Long documentId = addsupEntity.getDocumentId();
            for (DocumentSupplierEntity documentSupplier : documentSupplierList) {
                // The id is cleared so saveBatch inserts new document rows instead of carrying
                // over addsup row ids; each copied supplier starts with sellStatus 0, auditStatus
                // 1 and isLastRoundBring 1.
                documentSupplier.setId(null);
                documentSupplier.setDocumentId(documentId);
                documentSupplier.setSellStatus(0);
                documentSupplier.setAuditStatus(1);
                documentSupplier.setIsLastRoundBring(1);
            }
            documentSupplierService.saveBatch(documentSupplierList);
        }
        // 1. 复制附件文件
        List<AddsupFileEntity> addsupFileList = addsupEntity.getAddsupFileList();
        if (CollectionUtils.isNotEmpty(addsupFileList)) {
            Long documentId = addsupEntity.getDocumentId();
            // Both values are fixed strings handed to copyFile, as the target bill type and the
            // source type of each copy.
            String billType = "EJCBT202601000006"; // 招标文件billType

            String fileSourceType = "file01"; // 固定file01
            for (AddsupFileEntity addsupFile : addsupFileList) {
                DocumentFileEntity documentFile = BeanMapper.map(addsupFile, DocumentFileEntity.class);

                // The new row id is generated up front because copyFile takes it as its second
                // argument, so the copy is created against this document-file row.
                documentFile.setId(IdWorker.getId());
                documentFile.setDocumentId(documentId);
                CommonResponse<AttachmentVO> copyRes = attachmentApi.copyFile(addsupFile.getFileId().toString(), documentFile.getId().toString(),
                        billType, fileSourceType, false);
                // A failed copy aborts the whole approval with the attachment service's message,
                // before anything is pushed.
                if (!copyRes.isSuccess()) {
                    throw new BusinessException("文件复制失败：" + copyRes.getMsg());
                }
                documentFile.setFileId(copyRes.getData().getId());  //给复制出来的文件赋上id
                documentFileService.save(documentFile);
            }
        }
        // 2. 推送分供方
        SupNoticeProjectVO noticeProjectVO = BeanMapper.map(addsupEntity, SupNoticeProjectVO.class);
        // The payload describes the document, not the addsup bill: its id, and the noticeId of
        // every file and sign entry below, are all the documentId; billState is always sent as 0.
        noticeProjectVO.setBillState(0);
        noticeProjectVO.setId(addsupEntity.getDocumentId());  //传递招标文件的id

        // The system id comes from the supplier API; if that call fails, the method throws before
        // the payload is sent.
        CommonResponse<String> stringCommonResponse = proSupplierApi.getEjcCloudSystemCode();
        if(!stringCommonResponse.isSuccess()){
            throw new BusinessException("招标文件获取systemId失败" + stringCommonResponse.getMsg());
        }
        noticeProjectVO.setSystemId(stringCommonResponse.getData());
        // Entries are mapped from the addsup file entities, which the copy loop left unchanged, so
        // the ids gathered here are the source attachment ids rather than the copies.
        List<SupNoticeFileVO> supNoticeFileVOList = BeanMapper.mapList(addsupFileList, SupNoticeFileVO.class);

        List<Long> ids = new ArrayList<>();
        for (SupNoticeFileVO supNoticeDetailVO : supNoticeFileVOList) {
            supNoticeDetailVO.setNoticeId(addsupEntity.getDocumentId());
            ids.add(supNoticeDetailVO.getFileId());
        }
        noticeProjectVO.setNoticeFileList(supNoticeFileVOList);

        // Each sign entry takes the bill's talkNum along with the document id.
        List<SupSignVO> supSignVOList = BeanMapper.mapList(addsupEntity.getAddsupSupplierList(), SupSignVO.class);
        for (SupSignVO supNoticeDetailVO : supSignVOList) {
            supNoticeDetailVO.setNoticeId(addsupEntity.getDocumentId());
            supNoticeDetailVO.setTalkNum(addsupEntity.getTalkNum());
        }
        noticeProjectVO.setSignList(supSignVOList);


        // Attachment details are fetched only when at least one file id was collected; otherwise
        // attachmentList stays unset in the payload.
        if (CollectionUtils.isNotEmpty(ids)) {
            CommonResponse<List<AttachmentVO>> response = attachmentApi.queryAllByIds(ids);
            noticeProjectVO.setAttachmentList(response.getData());
        }
        // 3. 调用供方接口
        CommonResponse<String> response = null;
        // Any failure in this block, including the BusinessException raised for an unsuccessful
        // response, is logged and rethrown as a new BusinessException, so the inner message
        // arrives with a second prefix.
        try {
            logger.info("调用供方添加分供方接口:\n" +
                            "  pushAddSupplierUrl: {}\n" +
                            "  method: POST\n" +
                            "  body: {}\n" +
                            "  appId: {}\n" +
                            "  appHost: {}",
                    pushAddSupplierUrl, JSON.toJSONString(noticeProjectVO), appId, appHost);
            // The body sent by POST is the same JSON string that was just logged.
            response = systemDataPushService.exchangeDataWithUniversal(pushAddSupplierUrl, RequestMethod.POST, JSON.toJSONString(noticeProjectVO), appId, appSecret, appHost);
             CommonUtils.checkCommonResponse(response, logger);
            if (!response.isSuccess()) {
                throw new BusinessException( "调用供方添加分供方接口，" + response.getMsg());
            }
            // 调用成功后，进行添加分供方的消息通知
            prepareMsgParams(addsupEntity);
        } catch (Exception e) {
            logger.error("调用供方添加分供方接口", e);
            throw new BusinessException("调用供方添加分供方接口: " + e.getMessage());
        }
        return CommonResponse.success();
    }

    /**
     * Builds one notice per supplier contact that has an email and sends them all in a single
     * sendMsgs call. Subject and body fields are read from the document rather than the bill.
     * Every exception is logged and swallowed here, so a notification failure does not fail the
     * approval or undo the push.
     */
    private void prepareMsgParams(AddsupEntity addsupEntity) {
        try {
            DocumentEntity documentEntity = this.documentService.selectById(addsupEntity.getDocumentId());
            List<DocNoticeParamVO> msgParamList = new ArrayList<>();
            String eventType = RequirementConsts.EVENT_TYPE_DOC_ADD_SUP;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // These shared params are copied for every notice. Only loginUserName changes per
            // supplier.
            JSONObject params = new JSONObject();
            params.put("packageName", documentEntity.getPackageName());
            params.put("talkNum", documentEntity.getTalkNum());
            // If offerEndTime is null, format throws, and through the catch no notice is sent to
            // anyone.
            params.put("currentTalkEndTime", sdf.format(documentEntity.getOfferEndTime()));
            params.put("employeeName", documentEntity.getTalkPerson());  // 采购负责人
            params.put("employeeMobile", documentEntity.getTalkPersonPhone());
            params.put("linkUrl", "https://portal.example/");
            params.put("linkVisible", "visible");
            params.put("linkContent", "点击这里登录采购平台进行报价");

            // Ids are collected for every supplier, including those later skipped for a blank
            // email. The login-name lookup passes "sub" when purchaseCategory equals
            // COMMON_INTEGER_YES, and "mat" otherwise.
            List<Long> linkerIds = addsupEntity.getAddsupSupplierList().stream().map(AddsupSupplierEntity::getSupplierLinkId).collect(Collectors.toList());
            // 将linkerIds转换为loginName，再赋值到params中
            Map<Long, String> linkerLoginName = this.documentService.getLinkerLoginName(linkerIds, RequirementConsts.COMMON_INTEGER_YES.equals(documentEntity.getPurchaseCategory()) ? "sub" : "mat");
            for (AddsupSupplierEntity sup : addsupEntity.getAddsupSupplierList()) {
                if (StringUtils.isBlank(sup.getSupplierLinkEmail())) {
                    continue;  // 跳过没有邮箱的
                }

                // A contact with no entry in the login-name map gets a null loginUserName.
                JSONObject supParams = params.clone();
                supParams.put("loginUserName", linkerLoginName.get(sup.getSupplierLinkId()));

                // The subject is the org name plus the package name plus the round text built
                // around the document's talkNum, e.g. package P1 and talkNum 2 give the org name
                // followed by P1第2轮询价通知. The greeting and signature come from the template
                // helpers, with the current time in the signature, and the contact's phone and
                // email are the recipients.
                msgParamList.add(new DocNoticeParamVO(eventType, documentEntity.getId().toString(), supParams,
                        commonRootOrgName + documentEntity.getPackageName() + "第" + documentEntity.getTalkNum() + "轮询价通知",
                        NoticeTemplateConsts.getCommonPersonTitle(sup.getSupplierLinkName()),
                        NoticeTemplateConsts.getCommonMailEnd(commonRootOrgName + "-" + documentEntity.getOrgTwoName(), documentEntity.getProjectName(), sdf.format(new Date())),
                        sup.getSupplierLinkPhone(),
                        sup.getSupplierLinkEmail()));
            }
            // Nothing is sent when every supplier lacked an email.
            if (CollectionUtils.isNotEmpty(msgParamList)) {
                this.documentService.sendMsgs(msgParamList);
            }
        } catch (Exception e) {
            logger.error("添加分供方发送通知异常", e);
        }
    }

    /**
     * Withdrawal is refused in every case, because after approval the new suppliers have already
     * been pushed to the supplier system.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("已同步新增供应商数据,不允许撤回!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
