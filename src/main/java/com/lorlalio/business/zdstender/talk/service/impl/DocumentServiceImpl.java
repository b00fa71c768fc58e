/*
 * Manages negotiation inquiry rounds stored as DocumentEntity rows: one inviteId owns one row per
 * round number (talkNum), and the round-1 row is the anchor. Its talkStatus decides whether the
 * package is voided, its currentTalkEndTime tracks the live deadline, and its fields and suppliers
 * are copied when a later round arrives. Deadline extension updates the current round and round 1,
 * writes an extension record, pushes the change to the supplier platform and emails each supplier
 * contact. Data from the external CEC platform arrives through syncDocument, or through the
 * lock-guarded asyncSyncDocument and asyncSyncSignResult, which write supplier, quote-line, file
 * and approval rows and report the outcome on a RecordEntity found by requestId. Each processed
 * round is also queued on RabbitMQ, and pushDocumentToBranch forwards round data to a
 * per-organisation callback address held in a custom archive (defdoc) entry.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.zdssupplier.material.api.IMatLinkerApi;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.business.zdssupplier.sub.api.ISubLinkerApi;
import com.lorlalio.business.zdssupplier.sub.api.ISubSupplierApi;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitEntity;
import com.lorlalio.business.zdstender.requirement.constants.NoticeTemplateConsts;
import com.lorlalio.business.zdstender.requirement.constants.RequirementConsts;
import com.lorlalio.business.zdstender.requirement.service.IRequirementSubmitService;
import com.lorlalio.business.zdstender.requirement.vo.DocNoticeParamVO;
import com.lorlalio.business.zdstender.talk.bean.DocumentDetailEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentExtensionEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentSellEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentSupplierEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentSupplierFileEntity;
import com.lorlalio.business.zdstender.talk.bean.RecordEntity;
import com.lorlalio.business.zdstender.talk.bean.ReportEntity;
import com.lorlalio.business.zdstender.talk.bean.SupapproveEntity;
import com.lorlalio.business.zdstender.talk.bean.SupapproveFileEntity;
import com.lorlalio.business.zdstender.talk.mapper.DocumentMapper;
import com.lorlalio.business.zdstender.talk.service.IDocumentExtensionService;
import com.lorlalio.business.zdstender.talk.service.IDocumentSellService;
import com.lorlalio.business.zdstender.talk.service.IDocumentService;
import com.lorlalio.business.zdstender.talk.service.IDocumentSupplierFileService;
import com.lorlalio.business.zdstender.talk.service.IDocumentSupplierService;
import com.lorlalio.business.zdstender.talk.service.IRecordService;
import com.lorlalio.business.zdstender.talk.service.IReportService;
import com.lorlalio.business.zdstender.talk.service.ISupapproveFileService;
import com.lorlalio.business.zdstender.talk.service.ISupapproveService;
import com.lorlalio.business.zdstender.talk.vo.CecSignResultBidderVO;
import com.lorlalio.business.zdstender.talk.vo.CecSignResultFileVO;
import com.lorlalio.business.zdstender.talk.vo.CecSignResultVO;
import com.lorlalio.business.zdstender.talk.vo.CecTalkBidderVO;
import com.lorlalio.business.zdstender.talk.vo.CecTalkEvaFileVO;
import com.lorlalio.business.zdstender.talk.vo.CecTalkItemVO;
import com.lorlalio.business.zdstender.talk.vo.CecTalkPackageVO;
import com.lorlalio.business.zdstender.talk.vo.CecTalkResponseFileVO;
import com.lorlalio.business.zdstender.talk.vo.OfferEndTimeCheckVO;
import com.lorlalio.business.zdstender.talk.vo.SupplierAddCheckVO;
import com.lorlalio.business.zdstender.talk.vo.TalkVoidedCheckVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.message.vo.SmsMsgSendParam;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springside.modules.nosql.redis.JedisTemplate;

/**
 * The inherited base service supplies the selectById, getOne, save, update and updateById calls
 * used throughout on DocumentEntity rows. Most methods here address a round by the pair (inviteId,
 * talkNum), not by row id.
 */
@Service("documentService")
public class DocumentServiceImpl extends BaseServiceImpl<DocumentMapper, DocumentEntity> implements IDocumentService {
    private static final Logger logger = LoggerFactory.getLogger(DocumentServiceImpl.class);

    /**
     * 单据编码
     */
    private static final String BILL_CODE_DOC = "ZDS_DOC";

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IDefdocApi defdocApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IDocumentExtensionService documentExtensionService;
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IReportService reportService;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private IMatLinkerApi matLinkerApi;
    @Autowired
    private ISubLinkerApi subLinkerApi;
    @Autowired
    private IMatSupplierApi matSupplierApi;
    @Autowired
    private ISubSupplierApi subSupplierApi;
    @Autowired
    private ISupapproveService supapproveService;
    @Autowired
    private ISupapproveFileService supapproveFileService;


    @Autowired
    private EnvironmentTools environmentTools;
    @Autowired
    private com.lorlalio.framework.cache.redissonlock.RedissonLocker redissonLocker;
    @Autowired
    private PlatformTransactionManager transactionManager;
    /**
     * Active configuration profile. It is built into both distributed lock keys and the RabbitMQ
     * queue name, so environments with different profiles use different keys and different queues.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;
    /**
     * Comma-separated list of push channels. sendMsgs splits it on commas for every message, so a
     * value of "email,sms" becomes the array ["email", "sms"].
     */
    @Value("${notice.tender.document.noticeChannel:email}")
    private String noticeChannel;

    @Value("${notice.tender.document.inviteNoticeSms:NULL}")
    private String inviteNoticeSms;
    @Value("${notice.tender.document.expireNoticeSms:NULL}")
    private String expireNoticeSms;

    /**
     * Prefix for the subject line and the mail footer organisation text in the deadline-change
     * notice built by prepareEndTimeChangeParams.
     */
    @Value("${notice.tender.document.commonRootOrgName:示例控股}")
    private String commonRootOrgName;

    /**
     * Endpoint, application id, secret and host handed together to
     * systemDataPushService.exchangeDataWithUniversal when a deadline is extended. Only appSecret
     * is masked in the log line that precedes the call.
     */
    @Value("${gysUrl.updateTimeUrl}")
    private String updateTimeUrl;
    @Value("${gysUrl.appId}")
    private String appId;
    @Value("${gysUrl.appSecret}")
    private String appSecret;
    @Value("${gysUrl.appHost}")
    private String appHost;

    /**
     * Redis client used only by sendSmsNoAuth, which stores the SMS action flag under a
     * five-minute expiring key.
     */
    @Autowired
    private JedisTemplate jedis;
    
    @Autowired
    private IDocumentSupplierService documentSupplierService;
    
    @Autowired
    private IDocumentSellService documentSellService;
    
    @Autowired
    private IDocumentSupplierFileService documentSupplierFileService;
    
    @Autowired
    private IRecordService recordService;
    
    /**
     * Helper that supplies extra request headers, or a rewritten push address, for specific
     * organisation names in pushDocumentToBranch.
     */
    @Autowired
    private com.lorlalio.business.zdstender.util.CallBackDataUtils callBackDataUtils;
    
    @Autowired
    private IRequirementSubmitService requirementSubmitService;
    
    /**
     * Publishes the CEC round payload to the per-profile queue in asyncPushDocumentToBranch.
     */
    @Autowired
    private org.springframework.amqp.rabbit.core.RabbitTemplate rabbitTemplate;

    /**
     * 延长截止时间接口
     *
     * @param id          询价ID
     * @param offerEndTime 新的报价截止时间
     * @param bidEndTime  新的投标截止时间
     * @param memo        延长原因备注
     * @return 是否成功
     */
    @Override
    @Transactional
    public CommonResponse<String> extendOfferEndTime(Long id, Date offerEndTime, Date bidEndTime, String memo) {
        // Input problems come back as error responses rather than exceptions, so callers must
        // check the response. The steps run in this order: update the current round's offerEndTime
        // and bidEndTime, set round 1's currentTalkEndTime, save an extension record, then call
        // the supplier platform and send notices. bidEndTime is never null-checked; a null value
        // is written as is, because the update wrapper sets that column explicitly.
        logger.info("延长截止时间接口, id={}, offerEndTime={}, bidEndTime={}, memo={}", id, offerEndTime, bidEndTime, memo);

        try {
            // 参数校验
            if (id == null) {
                return CommonResponse.error("询价ID不能为空!");
            }
            if (offerEndTime == null) {
                return CommonResponse.error("截止时间不能为空!");
            }

            // 新的截止时间必须大于当前时间
            Date currentTime = new Date();
            // Date.before is strict, so a deadline equal to the current instant passes. A deadline
            // one millisecond in the past is rejected with an error response.
            if (offerEndTime.before(currentTime)) {
                return CommonResponse.error("新的截止时间必须大于当前时间!");
            }

            // 1. 查询当前轮次询价主表数据
            DocumentEntity currentEntity = selectById(id);
            if (currentEntity == null) {
                logger.error("查询询价主表数据失败, id={}", id);
                return CommonResponse.error("查询询价主表数据失败!");
            }

            // 获取inviteId
            Long inviteId = currentEntity.getInviteId();
            // The inviteId links all rounds of one inquiry. Without it, round 1 cannot be located
            // to carry the new live deadline.
            if (inviteId == null) {
                logger.error("inviteId为空, id={}", id);
                return CommonResponse.error("inviteId为空,无法更新!");
            }

            // 2. 更新当前轮次的offerEndTime和bidEndTime
            LambdaUpdateWrapper<DocumentEntity> updateWrapper = Wrappers.lambdaUpdate();
            // Only the two deadline columns of this row change. Other fields of the loaded entity
            // are not written back by this update.
            updateWrapper.eq(BaseEntity::getId, id)
                    .set(DocumentEntity::getOfferEndTime, offerEndTime)
                    .set(DocumentEntity::getBidEndTime, bidEndTime);
            update(updateWrapper);
            logger.info("更新当前轮次截止时间成功, id={}, offerEndTime={}, bidEndTime={}", id, offerEndTime, bidEndTime);

            // 3. 根据inviteId更新第一轮次的currentTalkEndTime
            LambdaQueryWrapper<DocumentEntity> firstRoundQuery = new LambdaQueryWrapper<>();
            // Round 1 holds currentTalkEndTime for the whole inquiry, so it is updated even when
            // the edited row is a later round. When the edited row is round 1 itself, both updates
            // hit the same row.
            firstRoundQuery.eq(DocumentEntity::getInviteId, inviteId);
            firstRoundQuery.eq(DocumentEntity::getTalkNum, 1);
            DocumentEntity firstRoundEntity = getOne(firstRoundQuery);

            // A missing round-1 row is only logged as a warning. The extension record and the
            // external push still go ahead.
            if (firstRoundEntity != null) {
                LambdaUpdateWrapper<DocumentEntity> firstRoundUpdateWrapper = Wrappers.lambdaUpdate();
                firstRoundUpdateWrapper.eq(BaseEntity::getId, firstRoundEntity.getId())
                        .set(DocumentEntity::getCurrentTalkEndTime, offerEndTime);
                update(firstRoundUpdateWrapper);
                logger.info("更新第一轮次当前截止时间成功, id={}, currentTalkEndTime={}", firstRoundEntity.getId(), offerEndTime);
            } else {
                logger.warn("未找到第一轮次数据, inviteId={}", inviteId);
            }

            // 4. 保存延长截止时间记录
            DocumentExtensionEntity extensionEntity = new DocumentExtensionEntity();
            extensionEntity.setDocumentId(id);
            extensionEntity.setInviteId(currentEntity.getInviteId());
            extensionEntity.setTalkNum(currentEntity.getTalkNum());
            extensionEntity.setOfferStartTime(currentEntity.getOfferStartTime());
            extensionEntity.setOfferEndTime(offerEndTime);
            extensionEntity.setBidEndTime(bidEndTime);
            extensionEntity.setEmployeeId(InvocationInfoProxy.getUserid());
            extensionEntity.setEmployeeName(sessionManager.getUserContext().getUserName());
            extensionEntity.setMemo(memo);
            documentExtensionService.save(extensionEntity);
            logger.info("保存延长截止时间记录成功, documentId={}, talkNum={}", id, currentEntity.getTalkNum());

            // 5. 调用供方平台接口,更新开标时间
            try {
                // The push and the notices sit in their own try block. A failure there is logged
                // only, and the method still reports success with the database changes kept.
                com.alibaba.fastjson.JSONObject pushData = new com.alibaba.fastjson.JSONObject();
                pushData.put("id", id);               // 询价主表id
                pushData.put("inviteId", inviteId);  // 关联的询价单ID
                pushData.put("offerEndTime", offerEndTime);  // 新的报价截止时间
                pushData.put("bidEndTime", bidEndTime);      // 新的投标截止时间

                logger.info("调用供方平台延长截止时间接口:\npushWinBidUrl: {}\nmethod: POST\nbody: {}\nappId: {}\nappSecret: {}\nappHost: {}",
                        updateTimeUrl, JSON.toJSONString(pushData), appId, "******", appHost);

                // The JSON body carries the row id, inviteId and both new times. A non-success
                // response is logged and not retried.
                CommonResponse<String> response = systemDataPushService.exchangeDataWithUniversal(updateTimeUrl, RequestMethod.POST, JSON.toJSONString(pushData), appId, appSecret, appHost);
                if (!response.isSuccess()) {
                    logger.error("调用供方平台延长截止时间接口失败, msg={}", response.getMsg());
                } else {
                    logger.info("调用供方平台延长截止时间接口成功, response={}", response.getData());
                }

                // 通知中使用新的报价截止时间
                currentEntity.setOfferEndTime(offerEndTime);
                prepareEndTimeChangeParams(currentEntity);
            } catch (Exception e) {
                logger.error("调用供方平台延长截止时间接口异常, error={}", e.getMessage(), e);
                // 不抛出异常，不影响主业务流程
            }

            return CommonResponse.success("延长截止时间成功!");

        } catch (BusinessException e) {
            logger.error("延长截止时间失败, error={}", e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            logger.error("延长截止时间异常, error={}", e.getMessage(), e);
            return CommonResponse.error("延长截止时间失败: " + e.getMessage());
        }
    }

    /**
     * 校验是否能修改报价截止时间
     *
     * 校验逻辑:
     * 1. 通过documentId查询对应询价信息,获取inviteId
     * 2. 通过inviteId查询询价单最新轮次(talkNum最大值)
     * 3. 校验最新轮次billState是否为1或3
     * 4. 查询该询价包下是否存在正常(非作废)的询价汇报数据
     * 5. 如果满足所有条件,可以修改报价截止时间,否则不能修改
     *
     * @param documentId 询价ID
     * @return 校验结果DTO
     */
    @Override
    public OfferEndTimeCheckVO checkOfferEndTime(Long documentId) {
        // Checks run in a fixed order and the first failing one decides the answer, each returning
        // canModify false with its own message. A document id that exists but belongs to a voided
        // package, for example, stops at the voided check and never reaches the report count.
        // checkAddSupplier follows the same chain with canAdd.
        logger.info("校验是否能修改报价截止时间, documentId={}", documentId);

        // 1. 查询询价信息
        DocumentEntity currentDoc = selectById(documentId);
        if (currentDoc == null) {
            logger.error("询价信息不存在, documentId={}", documentId);
            OfferEndTimeCheckVO checkVO = new OfferEndTimeCheckVO();
            checkVO.setCanModify(false);
            checkVO.setMessage("未找到询价数据");
            return checkVO;
        }

        // 2. 获取inviteId
        Long inviteId = currentDoc.getInviteId();
        if (inviteId == null) {
            logger.error("inviteId为空, documentId={}", documentId);
            OfferEndTimeCheckVO checkVO = new OfferEndTimeCheckVO();
            checkVO.setCanModify(false);
            checkVO.setMessage("缺少inviteId");
            return checkVO;
        }

        // 3. 查询询价单最新轮次数据(按talkNum倒序取第一条)
        LambdaQueryWrapper<DocumentEntity> latestQuery = new LambdaQueryWrapper<>();
        // The latest round is found by sorting talkNum in descending order and appending a raw
        // "LIMIT 1". The row checked is therefore the highest round of the inquiry, not
        // necessarily the row whose id was passed in.
        latestQuery.eq(DocumentEntity::getInviteId, inviteId);
        latestQuery.orderByDesc(DocumentEntity::getTalkNum);
        latestQuery.last("LIMIT 1");
        DocumentEntity latestDoc = getOne(latestQuery);

        if (latestDoc == null) {
            logger.error("不存在询价轮次数据, inviteId={}", inviteId);
            OfferEndTimeCheckVO checkVO = new OfferEndTimeCheckVO();
            checkVO.setCanModify(false);
            checkVO.setMessage("不存在询价轮次数据");
            return checkVO;
        }

        // 4. 校验最新轮次billState是否为1或3
        Integer billState = latestDoc.getBillState();
        // Only billState 1 or 3 lets the check continue. A null state, or a state such as 2, is
        // rejected with "最新轮次未生效".
        if (billState == null || !(Arrays.asList(1, 3).contains(billState))) {
            logger.warn("最新轮次未生效, documentId={}, inviteId={}, billState={}", documentId, inviteId, billState);
            OfferEndTimeCheckVO checkVO = new OfferEndTimeCheckVO();
            checkVO.setCanModify(false);
            checkVO.setMessage("最新轮次未生效");
            return checkVO;
        }

        // 5. 校验询价包是否已作废
        DocumentEntity firstRoundDoc = getByInviteIdAndTalkNum(inviteId, 1, false);
        Integer talkStatus = (firstRoundDoc != null ? firstRoundDoc : latestDoc).getTalkStatus();
        if (Integer.valueOf(5).equals(talkStatus)) {
            logger.warn("该询价包已作废, documentId={}, inviteId={}", documentId, inviteId);
            OfferEndTimeCheckVO checkVO = new OfferEndTimeCheckVO();
            checkVO.setCanModify(false);
            checkVO.setMessage("该询价包已作废");
            return checkVO;
        }

        // 6. 查询该询价包下invalidStatus为1的询价汇报数据
        LambdaQueryWrapper<ReportEntity> reportQuery = new LambdaQueryWrapper<>();
        // Any report row for the inviteId with invalidStatus 1 blocks the change. A count of
        // exactly zero is required to pass.
        reportQuery.eq(ReportEntity::getInviteId, inviteId);
        reportQuery.eq(ReportEntity::getInvalidStatus, 1);
        long normalReportCount = reportService.count(reportQuery);

        if (normalReportCount > 0) {
            logger.warn("存在正常的询价汇报数据, documentId={}, inviteId={}", documentId, inviteId);
            OfferEndTimeCheckVO checkVO = new OfferEndTimeCheckVO();
            checkVO.setCanModify(false);
            checkVO.setMessage("存在正常的询价汇报数据");
            return checkVO;
        }

        // 7. 所有校验通过,可以修改
        logger.info("校验通过,可以修改报价截止时间, documentId={}, inviteId={}", documentId, inviteId);
        OfferEndTimeCheckVO checkVO = new OfferEndTimeCheckVO();
        checkVO.setCanModify(true);
        checkVO.setMessage("可以修改报价截止时间");
        return checkVO;
    }

    /**
     * 校验是否能添加分供方
     *
     * 校验逻辑:
     * 1. 通过documentId查询对应询价信息,获取inviteId
     * 2. 通过inviteId查询询价单最新轮次(talkNum最大值)
     * 3. 校验最新轮次billState是否为1或3
     * 4. 查询该询价包下是否存在正常(非作废)的询价汇报数据
     * 5. 如果满足所有条件,可以添加分供方,否则不能添加
     *
     * @param documentId 询价ID
     * @return 校验结果DTO
     */
    @Override
    public SupplierAddCheckVO checkAddSupplier(Long documentId) {
        // Runs the same ordered checks as checkOfferEndTime on the latest round, the round-1
        // talkStatus and the report count, differing only in the result type and in messages that
        // mention adding a supplier.
        logger.info("校验是否能添加分供方, documentId={}", documentId);

        // 1. 查询询价信息
        DocumentEntity currentDoc = selectById(documentId);
        if (currentDoc == null) {
            logger.error("询价信息不存在, documentId={}", documentId);
            SupplierAddCheckVO checkVO = new SupplierAddCheckVO();
            checkVO.setCanAdd(false);
            checkVO.setMessage("未找到询价数据");
            return checkVO;
        }

        // 2. 获取inviteId
        Long inviteId = currentDoc.getInviteId();
        if (inviteId == null) {
            logger.error("inviteId为空, documentId={}", documentId);
            SupplierAddCheckVO checkVO = new SupplierAddCheckVO();
            checkVO.setCanAdd(false);
            checkVO.setMessage("缺少inviteId");
            return checkVO;
        }

        // 3. 查询询价单最新轮次数据(按talkNum倒序取第一条)
        LambdaQueryWrapper<DocumentEntity> latestQuery = new LambdaQueryWrapper<>();
        latestQuery.eq(DocumentEntity::getInviteId, inviteId);
        latestQuery.orderByDesc(DocumentEntity::getTalkNum);
        latestQuery.last("LIMIT 1");
        DocumentEntity latestDoc = getOne(latestQuery);

        if (latestDoc == null) {
            logger.error("不存在询价轮次数据, inviteId={}", inviteId);
            SupplierAddCheckVO checkVO = new SupplierAddCheckVO();
            checkVO.setCanAdd(false);
            checkVO.setMessage("不存在询价轮次数据");
            return checkVO;
        }

        // 4. 校验最新轮次billState是否为1或3
        Integer billState = latestDoc.getBillState();
        // The same billState rule applies: null, or any value other than 1 and 3, stops the check.
        if (billState == null || !(Arrays.asList(1, 3).contains(billState))) {
            logger.warn("最新轮次未生效, documentId={}, inviteId={}, billState={}", documentId, inviteId, billState);
            SupplierAddCheckVO checkVO = new SupplierAddCheckVO();
            checkVO.setCanAdd(false);
            checkVO.setMessage("最新轮次未生效，不能添加分供方");
            return checkVO;
        }

        // 5. 校验询价包是否已作废
        DocumentEntity firstRoundDoc = getByInviteIdAndTalkNum(inviteId, 1, false);
        // Falls back to the latest round's talkStatus only when no round-1 row exists.
        Integer talkStatus = (firstRoundDoc != null ? firstRoundDoc : latestDoc).getTalkStatus();
        if (Integer.valueOf(5).equals(talkStatus)) {
            logger.warn("该询价包已作废, documentId={}, inviteId={}", documentId, inviteId);
            SupplierAddCheckVO checkVO = new SupplierAddCheckVO();
            checkVO.setCanAdd(false);
            checkVO.setMessage("该询价包已作废，不能添加分供方");
            return checkVO;
        }

        // 6. 查询该询价包下invalidStatus为1的询价汇报数据
        LambdaQueryWrapper<ReportEntity> reportQuery = new LambdaQueryWrapper<>();
        reportQuery.eq(ReportEntity::getInviteId, inviteId);
        reportQuery.eq(ReportEntity::getInvalidStatus, 1);
        // A single report with invalidStatus 1 is enough to forbid adding a supplier.
        long normalReportCount = reportService.count(reportQuery);

        if (normalReportCount > 0) {
            logger.warn("存在正常的询价汇报数据, documentId={}, inviteId={}", documentId, inviteId);
            SupplierAddCheckVO checkVO = new SupplierAddCheckVO();
            checkVO.setCanAdd(false);
            checkVO.setMessage("存在正常的询价汇报数据，不能添加分供方");
            return checkVO;
        }

        // 7. 所有校验通过,可以添加
        logger.info("校验通过,可以添加分供方, documentId={}, inviteId={}", documentId, inviteId);
        SupplierAddCheckVO checkVO = new SupplierAddCheckVO();
        checkVO.setCanAdd(true);
        checkVO.setMessage("可以添加分供方");
        return checkVO;
    }

    /**
     * 根据询价ID查询询价单是否已作废
     * @param inviteId 询价ID
     * @return 作废校验结果
     */
    @Override
    public TalkVoidedCheckVO checkTalkVoidedByInviteId(Long inviteId) {
        logger.info("校验询价是否已作废, inviteId={}", inviteId);

        // A null inviteId is reported as not voided, with an explanatory message. Callers must
        // read the message to tell this apart from a real not-voided answer.
        if (inviteId == null) {
            logger.error("inviteId不能为空");
            TalkVoidedCheckVO checkVO = new TalkVoidedCheckVO();
            checkVO.setIsVoided(false);
            checkVO.setMessage("inviteId不能为空");
            return checkVO;
        }

        // 查询第一轮询价数据
        LambdaQueryWrapper<DocumentEntity> firstRoundQuery = new LambdaQueryWrapper<>();
        firstRoundQuery.eq(DocumentEntity::getInviteId, inviteId);
        firstRoundQuery.eq(DocumentEntity::getTalkNum, 1);
        DocumentEntity firstRoundEntity = getOne(firstRoundQuery);

        // A missing round-1 row also yields isVoided false, so "no data" and "not voided" share
        // the same flag value.
        if (firstRoundEntity == null) {
            logger.error("未找到第一轮询价数据, inviteId={}", inviteId);
            TalkVoidedCheckVO checkVO = new TalkVoidedCheckVO();
            checkVO.setIsVoided(false);
            checkVO.setMessage("未找到第一轮询价数据");
            return checkVO;
        }

        // Voided state is read here from round 1's talkStatus, as in checkOfferEndTime and
        // checkAddSupplier.
        if (Integer.valueOf(5).equals(firstRoundEntity.getTalkStatus())) {
            logger.warn("该询价包已作废, inviteId={}, talkStatus={}", inviteId, firstRoundEntity.getTalkStatus());
            TalkVoidedCheckVO checkVO = new TalkVoidedCheckVO();
            checkVO.setIsVoided(true);
            checkVO.setMessage("该询价包已作废，不能保存询价汇报");
            return checkVO;
        }

        logger.info("校验通过，询价包未作废, inviteId={}", inviteId);
        TalkVoidedCheckVO checkVO = new TalkVoidedCheckVO();
        checkVO.setIsVoided(false);
        checkVO.setMessage("询价包未作废");
        return checkVO;
    }

    /**
     * Builds one email notice per supplier contact of the document and sends them as one batch
     * through sendMsgs. Every exception, including a failed contact lookup, is caught and logged,
     * so a notice failure never reaches extendOfferEndTime.
     */
    private void prepareEndTimeChangeParams(DocumentEntity documentEntity) {
        try {
            List<DocNoticeParamVO> msgParamList = new ArrayList<>();
            String eventType = RequirementConsts.EVENT_TYPE_DOC_END_TIME_CHANGE;
            // A new SimpleDateFormat is created on every call. It formats both the new deadline
            // shown to suppliers and the send time in the mail footer.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JSONObject params = new JSONObject();
            params.put("packageName", documentEntity.getPackageName());
            params.put("talkNum", documentEntity.getTalkNum());
            params.put("currentTalkEndTime", sdf.format(documentEntity.getOfferEndTime()));
            params.put("employeeName", documentEntity.getTalkPerson());
            params.put("employeeMobile", documentEntity.getTalkPersonPhone());
            params.put("linkUrl", "https://purchase-portal.example/");
            params.put("linkVisible", "visible");
            params.put("linkContent", "点击这里登录采购平台进行报价");
            //从供应商数据库拿账号
            List<Long> linkerIds = documentEntity.getDocumentSupplierList().stream().map(DocumentSupplierEntity::getSupplierLinkId).collect(Collectors.toList());
            // Selects the supplier register from purchaseCategory: a value equal to
            // RequirementConsts.COMMON_INTEGER_YES queries subcontractor contacts, and anything
            // else, null included, queries material contacts. The map values come from
            // getLinkerLoginName, which fills them with each contact's mobile phone.
            Map<Long, String> linkerLoginName = getLinkerLoginName(linkerIds, RequirementConsts.COMMON_INTEGER_YES.equals(documentEntity.getPurchaseCategory()) ? "sub" : "mat");
            for (DocumentSupplierEntity sup : documentEntity.getDocumentSupplierList()) {
                // Suppliers with a blank email are skipped, because sendMsgs only addresses email
                // receivers.
                if (StringUtils.isBlank(sup.getSupplierLinkEmail())) {
                    continue;
                }
                // Each supplier gets a shallow copy of the shared parameters, so the loginUserName
                // put here does not overwrite the value already placed in another supplier's
                // notice.
                JSONObject supParams = params.clone();
                supParams.put("loginUserName", linkerLoginName.get(sup.getSupplierLinkId()));
                // The notice carries the event type, the document id as text, the per-supplier
                // parameters, a subject built from the root organisation name, package name and
                // round number, a greeting with the contact name, a footer with the organisation,
                // project and send time, and the contact's phone and email.
                msgParamList.add(new DocNoticeParamVO(eventType, documentEntity.getId().toString(),
                    supParams,
                    commonRootOrgName + documentEntity.getPackageName() + "第" + documentEntity.getTalkNum() + "轮报价截至时间调整通知",
                    NoticeTemplateConsts.getCommonPersonTitle(sup.getSupplierLinkName()),
                    NoticeTemplateConsts.getCommonMailEnd(commonRootOrgName + "-" + documentEntity.getOrgTwoName(), documentEntity.getProjectName(), sdf.format(new Date())),
                    sup.getSupplierLinkPhone(),
                    sup.getSupplierLinkEmail()));
            }
            // sendMsgs is called only when at least one supplier has an email.
            if (CollectionUtils.isNotEmpty(msgParamList)) {
                sendMsgs(msgParamList);
            }
        } catch (Exception e) {
            logger.error("询价单-{}发送通知异常", documentEntity.getInviteId());
            logger.error("报价截止时间调整发送通知异常", e);
        }
    }


    @Override
    public void sendMsg(DocNoticeParamVO params) {
        // Wraps the single notice in a one-element list and reuses sendMsgs. The result is written
        // back on the same params object, so callers can read sendResult afterwards.
        List<DocNoticeParamVO> msgParamList = Collections.singletonList(params);
        try {
            sendMsgs(msgParamList);
        } catch (Exception e) {
            logger.error("发送询价通知信息异常，");
        }
    }

    @Override
    public void sendSmsNoAuth(String phone, String templateCode, String signName, Map<String, String> params, String actionFlag) {
        logger.info("发送消息开始！===========");
        // A blank actionFlag is replaced with a fresh IdWorker id, so every send has a flag to key
        // the Redis entry on.
        if (StringUtils.isBlank(actionFlag)) {
            //用id 生成器生成个长字符串
            actionFlag = String.valueOf(IdWorker.getId());
        }
        SmsMsgSendParam messageParam = new SmsMsgSendParam();
        messageParam.setPhone(phone);
        messageParam.setTemplateCode(templateCode);
        messageParam.setSignName(signName);
        messageParam.setParams(params);
        messageParam.setSendType(SmsMsgSendParam.SEND_TYPE_BILL_SMS);
        messageParam.setSmsActionFlag(actionFlag);
        // Stores the flag under templateCode + phone + "::" + actionFlag with a 300-second expiry.
        // For template T, phone P and flag F the key is "TP::F". The entry is written before the
        // HTTP call, so it exists even when the send fails.
        jedis.setex(templateCode + phone + "::" + actionFlag, actionFlag, 300);
        logger.info("发送信息{}", JSONObject.toJSONString(messageParam));
        // The send goes to a fixed path under the environment's base host, posted as JSON without
        // authentication headers.
        String messageUrl = environmentTools.getBaseHost() + "ejc-message-web/no_auth/sms/sendMessage";
        try {
            String responseStr = HttpTookit.postByJson(messageUrl, JSON.toJSONString(messageParam));
            // The reply body is parsed into CommonResponse. A parse failure or network error lands
            // in the catch and is only logged, so callers never see an SMS failure.
            CommonResponse<String> response =
                    JSON.parseObject(responseStr, CommonResponse.class);
            if (response.isSuccess()) {
                logger.info("短信通知发送成功！{}", phone);
            } else {
                logger.info("短信通知发送成功 发送失败！{}----{}", phone, responseStr);
            }
            logger.error("消息发送成功---------------->{}" + responseStr);
        } catch (Exception e) {
            logger.error("短信发送败！{}----", phone, e);
        }
        logger.info("短信发送成功- {}！", JSONObject.toJSONString(params));
    }

    @Override
    public void sendMsgs(List<DocNoticeParamVO> msgParamList) {
        try {
            PushMsgParameter tmpMsg = new PushMsgParameter();
            for (DocNoticeParamVO param : msgParamList) {
                tmpMsg.setSubject(param.getSubject());
                tmpMsg.setContent(param.getContent());
                // The channel list is re-split from noticeChannel for every notice. The tenant id
                // is fixed to "99999".
                tmpMsg.setChannel(noticeChannel.split(","));
                tmpMsg.setTenantId("99999");
                tmpMsg.setSaveFlag(true);
                tmpMsg.setMsgType("notice");
                // Each notice addresses exactly one email receiver, taken from recEmail; the phone
                // carried by DocNoticeParamVO is not used here.
                tmpMsg.setEmailReceivers(new String[]{param.getRecEmail()});
                CommonResponse<String> result = pushMessageApi.pushMessage(tmpMsg);
                if (result.isSuccess()) {
                    // The outcome is stored on the caller's DocNoticeParamVO: "SUC" on success, or
                    // "FAIL" together with the serialized response as failInfo.
                    param.setSendResult("SUC");
                    logger.info("消息：{}发送成功！", JSONObject.toJSONString(param));
                } else {
                    param.setSendResult("FAIL");
                    param.setFailInfo(JSONObject.toJSONString(result));
                    logger.info("消息：{}发送失败！", JSONObject.toJSONString(param), JSONObject.toJSONString(result));
                }
            }
        } catch (Exception e) {
            logger.error("发送询价通知信息异常，", e);
        }
    }


    /**
     * 查询供应商联系人登录名
     *
     * @param linkerType mat-物资，sub-分包
     */
    @Override
    public Map<Long, String> getLinkerLoginName(List<Long> linkerIds, String linkerType) {
        // Maps contact id to the contact's mobile phone. "mat" queries material contacts and any
        // other value queries subcontractor contacts. A non-success lookup throws
        // BusinessException. Each returned contact needs a distinct id and a non-null mobile
        // phone, because Collectors.toMap throws on duplicate keys and on null values.
        Map<Long, String> resp = new HashMap<>();
        if ("mat".equals(linkerType)) {
            CommonResponse<List<MatLinkerVO>> queryResp = matLinkerApi.queryLinkerByIds(linkerIds);
            if (!queryResp.isSuccess()) {
                logger.error("根据Id-{}查询供应商联系人信息失败,{}", JSONObject.toJSONString(linkerIds), JSONObject.toJSONString(queryResp));
                throw new BusinessException("查询供应商联系人信息失败！");
            }
            resp.putAll(queryResp.getData().stream().collect(Collectors.toMap(MatLinkerVO::getId, MatLinkerVO::getMobileLinkPhone)));
        } else {
            CommonResponse<List<LinkerVO>> subLinkerResp = subLinkerApi.queryLinkerByIds(linkerIds);
            if (!subLinkerResp.isSuccess()) {
                logger.error("根据Id-{}查询分包商联系人信息失败,{}", JSONObject.toJSONString(linkerIds), JSONObject.toJSONString(subLinkerResp));
                throw new BusinessException("查询分包商联系人信息失败！");
            }
            resp.putAll(subLinkerResp.getData().stream().collect(Collectors.toMap(BaseVO::getId, LinkerVO::getMobileLinkPhone)));
        }
        return resp;
    }

    @Override
    public DocumentEntity getByInviteIdAndTalkNum(Long inviteId, Integer talkNum, boolean includeChild) {
        // Matches on the raw column names invite_id and talk_num.
        QueryWrapper<DocumentEntity> query = new QueryWrapper<>();
        query.eq("invite_id", inviteId);
        query.eq("talk_num", talkNum);
        DocumentEntity doc = super.getOne(query);
        // With includeChild false the plain row is returned, and may be null. With includeChild
        // true the row is reloaded through selectById, which requires it to exist, since
        // doc.getId() is read without a null check.
        if (!includeChild) {
            return doc;
        }
        return super.selectById(doc.getId());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> syncDocument(CecTalkPackageVO param) {
        // Transactional counterpart of asyncSyncDocument, with no lock and no request record; it
        // reports problems as error responses. Unlike the async path it does not move the offer
        // deadlines to the current time. Any exception, including a bill-code failure or an
        // unmatched bidder, rolls back the whole sync.
        logger.info("CEC过程谈判同步开始, packageCode={}, tenderingSid={}", param.getPackageCode(), param.getTenderingSid());

        // 1. 参数校验
        if (StringUtils.isBlank(param.getTenderingSid())) {
            return CommonResponse.error("tenderingSid不能为空");
        }
        if (CollectionUtils.isEmpty(param.getBidderList())) {
            return CommonResponse.error("供应商报价信息列表不能为空");
        }

        // 2. 获取参数
        Long inviteId = Long.valueOf(param.getTenderingSid());
        // The round number comes from the first bidder only, so every bidder in one payload is
        // treated as the same round.
        Integer talkNum = param.getBidderList().get(0).getRounds();
        if (talkNum == null || talkNum < 1) {
            return CommonResponse.error("轮次rounds无效");
        }
        // Unboxed comparison: a rounds value of 1 means the existing round-1 row is reused; any
        // higher value creates a new round row.
        boolean isFirstRound = (talkNum == 1);

        // 3. 查询第一轮数据作为基准
        LambdaQueryWrapper<DocumentEntity> firstRoundQuery = new LambdaQueryWrapper<>();
        firstRoundQuery.eq(DocumentEntity::getInviteId, inviteId);
        firstRoundQuery.eq(DocumentEntity::getTalkNum, 1);
        DocumentEntity firstRoundDoc = getOne(firstRoundQuery);
        if (firstRoundDoc == null) {
            logger.error("未找到第一轮询价数据, inviteId={}", inviteId);
            return CommonResponse.error("未找到第一轮询价数据");
        }

        // 4. 根据轮数查询当前轮数据,第一轮为第一轮主表，其余轮根据第一轮主表信息拷贝一份
        LambdaQueryWrapper<DocumentEntity> currentRoundQuery = new LambdaQueryWrapper<>();
        currentRoundQuery.eq(DocumentEntity::getInviteId, inviteId);
        currentRoundQuery.eq(DocumentEntity::getTalkNum, talkNum);
        DocumentEntity currentDoc = getOne(currentRoundQuery);

        if (isFirstRound) {
            // 第一轮：使用已查到的第一轮主表
            currentDoc = firstRoundDoc;
        } else {
            // 其他轮次：检查是否已存在
            if (currentDoc != null) {
                logger.error("该轮次数据已存在, inviteId={}, talkNum={}", inviteId, talkNum);
                return CommonResponse.error("该轮次数据已存在，不允许重复同步");
            }
            // 基于第一轮主表数据复制创建当前轮数据
            currentDoc = copyDocumentEntity(firstRoundDoc, talkNum, param.getTax());
            // 生成单据编号
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE_DOC, InvocationInfoProxy.getTenantid(), null);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }
            currentDoc.setBillCode(billCode.getData());
            save(currentDoc);
            logger.info("创建新轮次主表数据成功, id={}, talkNum={}", currentDoc.getId(), talkNum);
        }

        // 5. 处理供方、报价明细及附件
        processSuppliers(param, currentDoc, isFirstRound,firstRoundDoc);

        logger.info("CEC过程谈判同步完成, inviteId={}, talkNum={}", inviteId, talkNum);
        return CommonResponse.success("同步成功");
    }

    /**
     * 复制询价主表实体
     */
    private DocumentEntity copyDocumentEntity(DocumentEntity source, Integer talkNum, java.math.BigDecimal taxRate) {
        // Copies round 1's descriptive, organisation, pricing, contact and deadline fields onto a
        // new entity. Several values are fixed instead: billState 1, the given talkNum, the given
        // tax rate, maxFlag 0, finalFlag 0 and talkStatus 4. The id is left unset, so save inserts
        // a new row.
        DocumentEntity target = new DocumentEntity();

        // 基本字段
        target.setBillCode(source.getBillCode());
        target.setDocumentName(source.getDocumentName());
        target.setProjectId(source.getProjectId());
        target.setProjectName(source.getProjectName());
        target.setEmployeeId(source.getEmployeeId());
        target.setEmployeeName(source.getEmployeeName());
        target.setEmployeeMobile(source.getEmployeeMobile());
        target.setMemo(source.getMemo());
        target.setBillState(1);

        // 项目及组织相关字段
        target.setProjectCode(source.getProjectCode());
        target.setOrgId(source.getOrgId());
        target.setOrgName(source.getOrgName());
        target.setParentOrgId(source.getParentOrgId());
        target.setParentOrgName(source.getParentOrgName());
        target.setOfferStartTime(source.getOfferStartTime());
        target.setOfferEndTime(source.getOfferEndTime());
        target.setTalkContent(source.getTalkContent());
        target.setOrgTwoId(source.getOrgTwoId());
        target.setOrgTwoName(source.getOrgTwoName());
        target.setPurchaseType(source.getPurchaseType());
        target.setOrgThreeId(source.getOrgThreeId());
        target.setOrgThreeName(source.getOrgThreeName());
        target.setPackageName(source.getPackageName());
        target.setPackageCode(source.getPackageCode());
        target.setAddress(source.getAddress());
        target.setPurchaseCategory(source.getPurchaseCategory());
        target.setPurchasePlan(source.getPurchasePlan());
        target.setMaterialTypeId(source.getMaterialTypeId());
        target.setMaterialTypeName(source.getMaterialTypeName());
        target.setSubProfessionTypeId(source.getSubProfessionTypeId());
        target.setSubProfessionTypeName(source.getSubProfessionTypeName());
        target.setPurchaseMethod(source.getPurchaseMethod());
        target.setPublicType(source.getPublicType());

        // 轮次相关字段
        target.setTalkNum(talkNum);
        target.setPlanNum(source.getPlanNum());

        // 金额相关字段
        target.setUpSubMny(source.getUpSubMny());
        target.setUpLineMny(source.getUpLineMny());

        // 税率相关字段
        target.setTaxTypeId(source.getTaxTypeId());
        target.setTaxTypeName(source.getTaxTypeName());
        target.setTaxRate(taxRate);

        // 任务分类
        target.setUpSubTypeId(source.getUpSubTypeId());
        target.setUpSubTypeName(source.getUpSubTypeName());
        target.setBelowSubTypeId(source.getBelowSubTypeId());
        target.setBelowSubTypeName(source.getBelowSubTypeName());
        target.setBranchId(source.getBranchId());
        target.setBranchName(source.getBranchName());
        target.setUpContractTypeId(source.getUpContractTypeId());
        target.setUpContractTypeName(source.getUpContractTypeName());

        // 过程谈判相关字段
        target.setTalkContractTypeId(source.getTalkContractTypeId());
        target.setTalkContractTypeName(source.getTalkContractTypeName());
        target.setTalkPayType(source.getTalkPayType());

        // 联系人信息
        target.setTalkPerson(source.getTalkPerson());
        target.setTalkPersonPhone(source.getTalkPersonPhone());
        target.setTalkPersonEmail(source.getTalkPersonEmail());

        // 质量安全与技术
        target.setQualityId(source.getQualityId());
        target.setQualityName(source.getQualityName());
        target.setTechPerson(source.getTechPerson());
        target.setTechPersonPhone(source.getTechPersonPhone());
        target.setTechPersonEmail(source.getTechPersonEmail());

        // 其他字段
        target.setStartDate(source.getStartDate());
        target.setEndDate(source.getEndDate());
        target.setMaxFlag(0);//最大轮次标识
        target.setFinalFlag(0);//最终轮次标识
        target.setTalkStatus(4);//报价状态
        target.setInviteId(source.getInviteId());
        target.setRegistrationNum(source.getRegistrationNum());
        target.setInquirySupplierCount(source.getInquirySupplierCount());
        target.setReplyPriceCount(source.getReplyPriceCount());
        target.setIsSingBid(source.getIsSingBid());
        target.setSingBidReason(source.getSingBidReason());

        target.setCurrentTalkNum(source.getCurrentTalkNum());
        // currentTalkEndTime and bidEndTime are carried over from round 1 as they stand at copy
        // time; asyncSyncDocument then overwrites the offer end time and round 1's live deadline.
        target.setCurrentTalkEndTime(source.getCurrentTalkEndTime());
        target.setBidEndTime(source.getBidEndTime());
        target.setDelayType(source.getDelayType());
        target.setDelayInterval(source.getDelayInterval());
        target.setIsBidding(source.getIsBidding());
        target.setIsCecZc(source.getIsCecZc());
        return target;
    }

    /**
     * 处理供方逻辑
     */
    private void processSuppliers(CecTalkPackageVO param, DocumentEntity currentDoc, boolean isFirstRound, DocumentEntity firstRoundDoc ) {
        //异步推送投标信息
        asyncPushDocumentToBranch(param);
        Long documentId = currentDoc.getId();
        Integer talkNum = currentDoc.getTalkNum();
        BigDecimal taxRate = param.getTax();

        // 1. 查询第一轮所有供方
        LambdaQueryWrapper<DocumentSupplierEntity> firstSupplierQuery = new LambdaQueryWrapper<>();
        // Round 1's suppliers are the template for every round. They are keyed by business licence
        // code, and when two share a code the first one wins.
        firstSupplierQuery.eq(DocumentSupplierEntity::getDocumentId, firstRoundDoc.getId());
        List<DocumentSupplierEntity> firstRoundSuppliers = documentSupplierService.list(firstSupplierQuery);


        // 构建第一轮供方Map：key=busLicenseCode(统一信用代码)
        Map<String, DocumentSupplierEntity> supplierMap = firstRoundSuppliers.stream()
                .collect(Collectors.toMap(DocumentSupplierEntity::getBusLicenseCode, s -> s, (s1, s2) -> s1));

        // 2. 非第一轮，复制第一轮所有供方到当前轮
        if (!isFirstRound) {
            // For a later round each round-1 supplier is copied with sellStatus 0 and
            // isLastRoundBring 1, keeping its contact, branch and payment fields. Quote amounts
            // are not copied, apart from lastOnlinePrice and clearPrice.
            List<DocumentSupplierEntity> newSuppliers = firstRoundSuppliers.stream()
                    .map(firstSupplier -> {
                        DocumentSupplierEntity newSupplier = new DocumentSupplierEntity();
                        newSupplier.setDocumentId(documentId);
                        newSupplier.setMemo(firstSupplier.getMemo());
                        newSupplier.setSupplierTenantId(firstSupplier.getSupplierTenantId());
                        newSupplier.setSupplierId(firstSupplier.getSupplierId());
                        newSupplier.setSupplierName(firstSupplier.getSupplierName());
                        newSupplier.setTaxMemo(firstSupplier.getTaxMemo());
                        newSupplier.setTalkNum(talkNum);
                        newSupplier.setSupplierLinkId(firstSupplier.getSupplierLinkId());
                        newSupplier.setSupplierLinkName(firstSupplier.getSupplierLinkName());
                        newSupplier.setSupplierCode(firstSupplier.getSupplierCode());
                        newSupplier.setSupplierLinkPhone(firstSupplier.getSupplierLinkPhone());
                        newSupplier.setSupplierLinkEmail(firstSupplier.getSupplierLinkEmail());
                        newSupplier.setDetailBranchId(firstSupplier.getDetailBranchId());
                        newSupplier.setDetailBranchName(firstSupplier.getDetailBranchName());
                        newSupplier.setTalkBranchId(firstSupplier.getTalkBranchId());
                        newSupplier.setTalkBranchName(firstSupplier.getTalkBranchName());
                        newSupplier.setBranchScope(firstSupplier.getBranchScope());
                        newSupplier.setSupUserId(firstSupplier.getSupUserId());
                        newSupplier.setSellStatus(0);
                        newSupplier.setDefaultFlag(firstSupplier.getDefaultFlag());
                        newSupplier.setIpAddress(firstSupplier.getIpAddress());
                        newSupplier.setAuditStatus(firstSupplier.getAuditStatus());
                        newSupplier.setLastOnlinePrice(firstSupplier.getLastOnlinePrice());
                        newSupplier.setClearPrice(firstSupplier.getClearPrice());
                        newSupplier.setIsEmailNotify(firstSupplier.getIsEmailNotify());
                        newSupplier.setRejectContent(firstSupplier.getRejectContent());
                        newSupplier.setIsLastRoundBring(1);
                        newSupplier.setSupPayType(firstSupplier.getSupPayType());
                        newSupplier.setTalkPayText(firstSupplier.getTalkPayText());
                        newSupplier.setIsJoinBidding(firstSupplier.getIsJoinBidding());
                        newSupplier.setBusLicenseCode(firstSupplier.getBusLicenseCode());
                        return newSupplier;
                    })
                    .collect(java.util.stream.Collectors.toList());

            documentSupplierService.saveBatch(newSuppliers);

            // 用当前轮保存后的供方重建Map
            LambdaQueryWrapper<DocumentSupplierEntity> currentSupplierQuery = new LambdaQueryWrapper<>();
            currentSupplierQuery.eq(DocumentSupplierEntity::getDocumentId, documentId);
            List<DocumentSupplierEntity> currentSuppliers = documentSupplierService.list(currentSupplierQuery);
            supplierMap = currentSuppliers.stream()
                    .collect(Collectors.toMap(DocumentSupplierEntity::getBusLicenseCode, s -> s, (s1, s2) -> s1));
        }

        // 3. 收集所有需要更新的供方和新增的数据
        List<DocumentSupplierEntity> suppliersToUpdate = new ArrayList<>();
        List<DocumentSellEntity> sellEntitiesToSave = new ArrayList<>();
        List<DocumentSupplierFileEntity> filesToSave = new ArrayList<>();

        // 4. 遍历CEC投标人，更新对应供方
        for (CecTalkBidderVO bidder : param.getBidderList()) {
            String busLicenseCode = bidder.getBusLicenseCode();
            DocumentSupplierEntity supplier = supplierMap.get(busLicenseCode);
            if (supplier == null) {
                throw new BusinessException("供应商不匹配, 统一社会信用代码: " + busLicenseCode);
            }

            // 更新供方报价信息
            supplier.setSellStatus(1);//报价状态
            supplier.setAuditStatus(1);//审核状态
            supplier.setDefaultFlag(1);//是否系统默认
            supplier.setIsLastRoundBring(1);//是否上轮带入
            supplier.setIsJoinBidding(0);//是否参加决标
            supplier.setRespondFlag(0);

            // The tax-inclusive total of the supplier row is the bidder's tenderPrice.
            supplier.setMoneyTax(bidder.getTenderPrice());
            supplier.setTalkNum(talkNum);
            // 付款方式为空时默认为1
            if(supplier.getSupPayType()==null){
                supplier.setSupPayType(1);
            }
            // The IP address is replaced only when the bidder supplies one, so a copied address
            // survives a blank value.
            if (StringUtils.isNotBlank(bidder.getIp())) {
                supplier.setIpAddress(bidder.getIp());
            }

            // 设置报价日期
            supplier.setSellDate(new java.util.Date());

            // The rank is written only when present, so an earlier rank is not cleared by a null.
            if (bidder.getRank() != null) {
                supplier.setRankNum(bidder.getRank());
            }
            suppliersToUpdate.add(supplier);

            // 收集物料明细(rows) - 根据 rowNum 分组,每组生成一条数据
            collectSellItems(bidder.getItemList(), documentId, supplier.getId(), supplier.getSupplierId(), supplier.getSupplierTenantId(), supplier.getSupplierName(), talkNum, taxRate, sellEntitiesToSave);

            // 收集供应商上传文件
            collectFiles(bidder.getResponseFileList(), documentId, supplier.getId(), talkNum, filesToSave);

            // 收集评标文件/中标文件
            collectEvaFiles(bidder.getEvaFileList(), documentId, supplier.getId(), talkNum, filesToSave);
        }

        // 5. 批量操作
        if (!suppliersToUpdate.isEmpty()) {
            documentSupplierService.updateBatchById(suppliersToUpdate);
        }

        if (!sellEntitiesToSave.isEmpty()) {
            documentSellService.saveBatch(sellEntitiesToSave);
        }

        if (!filesToSave.isEmpty()) {
            documentSupplierFileService.saveBatch(filesToSave);
        }
    }

    /**
     * 收集物料明细(rows) - 根据 rowNum 分组,每组生成一条数据
     */
    private void collectSellItems(java.util.List<CecTalkItemVO> itemList, Long documentId, Long documentSupplierId, Long supplierId, Long supplierTenantId,
            String supplierName, Integer talkNum, BigDecimal taxRate, List<DocumentSellEntity> sellEntitiesToSave) {
        // A null or empty item list adds no quote lines for that bidder.
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }

        // 按 rowNum 分组,相同 rowNum 的 itemList 元素为一行,合成一条 sellEntity
        Map<String, List<CecTalkItemVO>> groupedItems = itemList.stream()
                .filter(item -> item.getRowNum() != null)
                .collect(Collectors.groupingBy(CecTalkItemVO::getRowNum));

        for (Map.Entry<String, List<CecTalkItemVO>> entry : groupedItems.entrySet()) {
            List<CecTalkItemVO> rowItems = entry.getValue();

            // 将 rowItems 转成 map，key=colCode
            Map<String, String> colMap = rowItems.stream()
                    .filter(i -> i.getColCode() != null)
                    .collect(Collectors.toMap(CecTalkItemVO::getColCode, i -> i.getColValue() != null ? i.getColValue() : "", (v1, v2) -> v1));

            DocumentSellEntity sellEntity = new DocumentSellEntity();
            sellEntity.setDocumentId(documentId);
            sellEntity.setDocumentSupplierId(documentSupplierId);
            sellEntity.setSupplierId(supplierId);
            sellEntity.setSupplierTenantId(supplierTenantId);
            sellEntity.setSupplierName(supplierName);
            sellEntity.setTalkNum(talkNum);
            sellEntity.setRate(taxRate);

            // 从 colMap 中提取物料信息
            sellEntity.setMaterialCode(colMap.get("itemCode"));
            sellEntity.setMaterialName(colMap.get("itemName"));
            sellEntity.setMaterialTypeName(colMap.get("itemType"));
            sellEntity.setSpec(colMap.get("specificationModel"));
            sellEntity.setUnit(colMap.get("meteringUnit"));
            sellEntity.setDetailMemo(colMap.get("remarks"));
            sellEntity.setMemo(colMap.get("remarkQuote"));
            // 数值型字段
            sellEntity.setNum(parseBigDecimal(colMap.get("requestQuantity")));
            sellEntity.setPrice(parseBigDecimal(colMap.get("unitPriceNottaxed")));
            sellEntity.setPriceTax(parseBigDecimal(colMap.get("unitPriceTaxed")));
            sellEntity.setMoney(parseBigDecimal(colMap.get("totalPriceNottaxed")));
            sellEntity.setMoneyTax(parseBigDecimal(colMap.get("totalPriceTaxed")));

            sellEntitiesToSave.add(sellEntity);
        }
    }

    /**
     * 收集供应商上传的文件
     */
    private void collectFiles(java.util.List<CecTalkResponseFileVO> fileList, Long documentId, Long documentSupplierId, Integer talkNum,
            List<DocumentSupplierFileEntity> filesToSave) {
        // A null or empty list adds no response files.
        if (CollectionUtils.isEmpty(fileList)) {
            return;
        }
        for (CecTalkResponseFileVO file : fileList) {
            DocumentSupplierFileEntity fileEntity = new DocumentSupplierFileEntity();
            fileEntity.setDocumentId(documentId);
            fileEntity.setDocumentSupplierId(documentSupplierId);
            fileEntity.setTalkNum(talkNum);
            fileEntity.setFileName(file.getFileName());
            // The numeric file id is stored when the text parses as a Long, and the original text
            // is always kept in originFileId. A value of "12345" gives 12345L, while "abc" gives a
            // null fileId with "abc" kept.
            fileEntity.setFileId(parseFileId(file.getFileId()));
            fileEntity.setOriginFileId(file.getFileId());
            filesToSave.add(fileEntity);
        }
    }

    /**
     * 收集评标文件/中标文件
     */
    private void collectEvaFiles(java.util.List<CecTalkEvaFileVO> fileList, Long documentId, Long documentSupplierId, Integer talkNum,
            List<DocumentSupplierFileEntity> filesToSave) {
        // A null or empty list adds no evaluation files; otherwise each file is stored exactly
        // like a response file.
        if (CollectionUtils.isEmpty(fileList)) {
            return;
        }
        for (CecTalkEvaFileVO file : fileList) {
            DocumentSupplierFileEntity fileEntity = new DocumentSupplierFileEntity();
            fileEntity.setDocumentId(documentId);
            fileEntity.setDocumentSupplierId(documentSupplierId);
            fileEntity.setTalkNum(talkNum);
            fileEntity.setFileName(file.getFileName());
            fileEntity.setFileId(parseFileId(file.getFileId()));
            fileEntity.setOriginFileId(file.getFileId());
            filesToSave.add(fileEntity);
        }
    }

    /**
     * Returns null for blank or unparsable text rather than throwing. "1,000" yields null because
     * BigDecimal rejects the comma, while "1000.50" parses as is.
     */
    private BigDecimal parseBigDecimal(String value) {
        if (StringUtils.isBlank(value)) {
            return null;
        }
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 解析文件ID为Long类型
     * @param fileId 文件ID字符串
     * @return Long类型文件ID,解析失败返回null
     */
    private Long parseFileId(String fileId) {
        // Returns null for blank text or text that is not a valid long, such as "abc" or a value
        // beyond the Long range.
        if (StringUtils.isBlank(fileId)) {
            return null;
        }
        try {
            return Long.valueOf(fileId);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void asyncSyncDocument(CecTalkPackageVO param, String requestId) {
        // Lock-guarded, record-reporting version of syncDocument. Every exit path writes a result
        // to the RecordEntity with the given requestId: 0 and a reason on a skip, validation
        // failure or exception, and 1 on success.
        logger.info("CEC过程谈判异步同步开始, packageCode={}, tenderingSid={}, requestId={}",
                param.getPackageCode(), param.getTenderingSid(), requestId);

        // 设置分布式锁,防止同一请求重复处理
        String lockKey = "lock:document:" + profile + ":" + param.getTenderingSid() + ":" + (CollectionUtils.isEmpty(param.getBidderList()) ? null : param.getBidderList().get(0).getRounds());
        boolean lockSuccess = false;
        TransactionStatus txStatus = null;
        try {
            // 尝试获取分布式锁,获取不到立即返回,锁定60秒
            lockSuccess = redissonLocker.tryLock(lockKey, 0L, 60L, TimeUnit.SECONDS);
            if (!lockSuccess) {
                logger.info("过程谈判【{}】正在处理中，跳过", param.getPackageCode());
                updateRecordByRequestId(requestId, 0, "正在处理中，跳过");
                return;
            }
            logger.info("获取分布式锁成功, lockKey={}", lockKey);

            // 1. 参数校验
            if (StringUtils.isBlank(param.getTenderingSid())) {
                logger.error("tenderingSid不能为空");
                updateRecordByRequestId(requestId, 0, "tenderingSid不能为空");
                return;
            }
            if (CollectionUtils.isEmpty(param.getBidderList())) {
                logger.error("供应商报价信息列表不能为空");
                updateRecordByRequestId(requestId, 0, "供应商报价信息列表不能为空");
                return;
            }

            // 2. 获取参数
            Long inviteId = Long.valueOf(param.getTenderingSid());
            Integer talkNum = param.getBidderList().get(0).getRounds();
            if (talkNum == null || talkNum < 1) {
                logger.error("轮次rounds无效");
                updateRecordByRequestId(requestId, 0, "轮次rounds无效");
                return;
            }
            // Unboxed comparison; rounds equal to 1 means the existing round-1 row is reused.
            boolean isFirstRound = (talkNum == 1);

            // 3. 查询第一轮数据作为基准
            LambdaQueryWrapper<DocumentEntity> firstRoundQuery = new LambdaQueryWrapper<>();
            firstRoundQuery.eq(DocumentEntity::getInviteId, inviteId);
            firstRoundQuery.eq(DocumentEntity::getTalkNum, 1);
            DocumentEntity firstRoundDoc = getOne(firstRoundQuery);
            if (firstRoundDoc == null) {
                logger.error("未找到第一轮询价数据, inviteId={}", inviteId);
                updateRecordByRequestId(requestId, 0, "未找到第一轮询价数据");
                return;
            }

            // 4. 根据轮数查询当前轮数据,第一轮为第一轮主表，其余轮根据第一轮主表信息拷贝一份
            LambdaQueryWrapper<DocumentEntity> currentRoundQuery = new LambdaQueryWrapper<>();
            currentRoundQuery.eq(DocumentEntity::getInviteId, inviteId);
            currentRoundQuery.eq(DocumentEntity::getTalkNum, talkNum);
            DocumentEntity currentDoc = getOne(currentRoundQuery);

            if (isFirstRound) {
                // 第一轮：使用已查到的第一轮主表
                currentDoc = firstRoundDoc;
            } else {
                // 其他轮次：检查是否已存在
                if (currentDoc != null) {
                    logger.error("该轮次数据已存在, inviteId={}, talkNum={}", inviteId, talkNum);
                    updateRecordByRequestId(requestId, 0, "该轮次数据已存在");
                    return;
                }
                // A programmatic transaction is opened only for later rounds. It covers the new
                // row, the deadline updates and the supplier processing. For round 1, txStatus
                // stays null and each write stands on its own.
                txStatus = transactionManager.getTransaction(new DefaultTransactionDefinition());
                // 基于第一轮主表数据复制创建当前轮数据
                currentDoc = copyDocumentEntity(firstRoundDoc, talkNum, param.getTax());
                // 生成单据编号
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE_DOC, InvocationInfoProxy.getTenantid(), null);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常，编码生成失败，请稍后再试");
                }
                currentDoc.setBillCode(billCode.getData());
                save(currentDoc);
                logger.info("创建新轮次主表数据成功, id={}, talkNum={}", currentDoc.getId(), talkNum);
            }

            // 5. 更新报价截止时间为当前系统时间
            Date now = new Date();
            currentDoc.setOfferEndTime(now);

            // 如果是第一轮，同时更新currentTalkEndTime
            if (isFirstRound) {
                currentDoc.setCurrentTalkEndTime(now);
            } else {
                // 第二轮及以后：更新第一轮的currentTalkEndTime为新的报价截止时间
                firstRoundDoc.setCurrentTalkEndTime(now);
                updateById(firstRoundDoc);
            }
            updateById(currentDoc);
            logger.info("更新报价截止时间为系统当前时间, inviteId={}, talkNum={}, offerEndTime={}",
                    inviteId, talkNum, now);

            // 6. 新增/更新供方和相关数据
            processSuppliers(param, currentDoc, isFirstRound, firstRoundDoc);

            // Commit happens only for the transaction opened here, and only after processSuppliers
            // completes.
            if (txStatus != null) {
                transactionManager.commit(txStatus);
            }
            logger.info("CEC过程谈判异步同步完成, inviteId={}, talkNum={}", inviteId, talkNum);
            updateRecordByRequestId(requestId, 1, "处理成功");

        } catch (Exception e) {
            // Rollback applies only to an open, uncompleted transaction. With round 1, writes made
            // before the failure are not undone.
            if (txStatus != null && !txStatus.isCompleted()) {
                transactionManager.rollback(txStatus);
            }
            logger.error("异步处理过程谈判同步异常：", e);
            updateRecordByRequestId(requestId, 0, "处理异常: " + e.getMessage());
        } finally {
            // 释放分布式锁
            if (lockSuccess) {
                try {
                    redissonLocker.unlock(lockKey);
                    logger.info("释放分布式锁成功, lockKey={}", lockKey);
                } catch (Exception e) {
                    logger.error("释放分布式锁异常", e);
                }
            }
        }
    }

    /**
     * 根据请求ID更新记录状态
     */
    private void updateRecordByRequestId(String requestId, Integer processSuccess, String processResult) {
        // A blank requestId means there is no record to update. Any update error is logged and
        // swallowed, so reporting a status never changes the outcome of the calling flow.
        // processSuccess is 1 for success and 0 for a failure or skip.
        if (StringUtils.isBlank(requestId)) {
            return;
        }
        try {
            LambdaUpdateWrapper<RecordEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(RecordEntity::getRequestId, requestId)
                    .set(RecordEntity::getProcessSuccess, processSuccess)
                    .set(RecordEntity::getProcessResult, processResult);
            recordService.update(updateWrapper);
            logger.info("更新记录状态成功, requestId={}, processSuccess={}", requestId, processSuccess);
        } catch (Exception e) {
            logger.error("更新记录状态异常, requestId={}", requestId, e);
        }
    }

    /**
     * CEC报名结果异步同步实现
     *
     * <p>处理流程：</p>
     * <ol>
     *   <li>同步报名审核数据</li>
     *   <li>设置分布式锁,防止同一询价单重复处理</li>
     *   <li>查询第一轮询价数据</li>
     *   <li>遍历mainList,为每个供应商创建审核主表、保存文件、创建询价供应商数据</li>
     *   <li>更新请求记录状态</li>
     * </ol>
     *
     * @param vo 报名结果数据对象
     * @param requestId 请求记录ID
     */
    @Override
    public void asyncSyncSignResult(CecSignResultVO vo, String requestId) {
        // Runs the approval-data sync first, then processes each sign-up under a lock keyed by
        // profile and tenderingSid, recording the result by requestId. Bidders are handled in
        // order, and the first failure records that bidder's licence code and stops. Suppliers
        // saved before the failure keep their rows, since this method opens no transaction.
        logger.info("CEC报名结果异步同步开始, packageCode={}, tenderingSid={}, requestId={}",
                vo.getPackageCode(), vo.getTenderingSid(), requestId);

        // 设置分布式锁,防止同一询价单重复处理
        String lockKey = "lock:signResult:" + profile + ":" + vo.getTenderingSid();
        boolean lockSuccess = false;
        try {
            // 同步报名审核数据
            supapproveService.asyncSupapproveDataToSub(vo);

            // 尝试获取分布式锁,获取不到立即返回,锁定60秒
            lockSuccess = redissonLocker.tryLock(lockKey, 0L, 60L, TimeUnit.SECONDS);
            if (!lockSuccess) {
                logger.info("报名结果同步【{}】正在处理中，跳过", vo.getPackageCode());
                updateRecordByRequestId(requestId, 0, "正在处理中，跳过");
                return;
            }
            logger.info("获取分布式锁成功, lockKey={}", lockKey);

            // 1. 参数校验
            if (StringUtils.isBlank(vo.getTenderingSid())) {
                logger.error("tenderingSid不能为空");
                updateRecordByRequestId(requestId, 0, "tenderingSid不能为空");
                return;
            }
            if (CollectionUtils.isEmpty(vo.getMainList())) {
                logger.error("供应商报名信息列表不能为空");
                updateRecordByRequestId(requestId, 0, "供应商报名信息列表不能为空");
                return;
            }

            // 2. 获取参数
            Long inviteId = Long.valueOf(vo.getTenderingSid());

            // 3. 查询第一轮数据作为基准
            LambdaQueryWrapper<DocumentEntity> firstRoundQuery = new LambdaQueryWrapper<>();
            firstRoundQuery.eq(DocumentEntity::getInviteId, inviteId);
            firstRoundQuery.eq(DocumentEntity::getTalkNum, 1);
            DocumentEntity firstRoundDoc = getOne(firstRoundQuery);
            if (firstRoundDoc == null) {
                logger.error("未找到第一轮询价数据, inviteId={}", inviteId);
                updateRecordByRequestId(requestId, 0, "未找到第一轮询价数据");
                return;
            }

            // 4. 判断是物资还是分包 - 从第一轮询价数据中获取
            Integer purchaseCategory = firstRoundDoc.getPurchaseCategory();

            // 5. 为每个供应商创建审核数据
            for (CecSignResultBidderVO bidder : vo.getMainList()) {
                try {
                    // 处理单个供应商的报名结果
                    processSingleSignBidder(firstRoundDoc, bidder, purchaseCategory);
                } catch (Exception e) {
                    logger.error("处理供应商[{}]报名结果异常: {}", bidder.getBusLicenseCode(), e.getMessage(), e);
                    // 更新记录状态为失败
                    updateRecordByRequestId(requestId, 0,
                            "供应商[统一社会信用代码:" + bidder.getBusLicenseCode() + "]处理失败: " + e.getMessage());
                    // Returning here still runs the finally block, so the lock is released after a
                    // partial run.
                    return;
                }
            }

            logger.info("CEC报名结果异步同步完成, inviteId={}", inviteId);
            updateRecordByRequestId(requestId, 1, "处理成功");
        } catch (Exception e) {
            logger.error("异步处理报名结果同步异常：", e);
            updateRecordByRequestId(requestId, 0, "处理异常: " + e.getMessage());
        } finally {
            // 释放分布式锁
            if (lockSuccess) {
                try {
                    redissonLocker.unlock(lockKey);
                    logger.info("释放分布式锁成功, lockKey={}", lockKey);
                } catch (Exception e) {
                    logger.error("释放分布式锁异常", e);
                }
            }
        }
    }

    /**
     * 处理单个供应商的报名结果
     *
     * <p>处理流程：</p>
     * <ol>
     *   <li>按统一社会信用代码到供应商库中查找对应供应商,找不到直接报错</li>
     *   <li>按回传的手机号或身份证号匹配联系人,匹配到多个时随机取一个,匹配不到报错</li>
     *   <li>保存审核主表</li>
     *   <li>保存报名附件到审核附件表</li>
     *   <li>保存询价供应商数据</li>
     * </ol>
     *
     * @param documentEntity 第一轮询价数据
     * @param bidder 单个供应商的报名结果数据
     * @param purchaseCategory 采购类别 1-分包 2-物资
     * @throws BusinessException 供应商或联系人未匹配到时抛出异常
     */
    private void processSingleSignBidder(DocumentEntity documentEntity, CecSignResultBidderVO bidder, Integer purchaseCategory) {
        // The supplier must be found by licence code in the register for the category. A blank
        // code, or a category other than 1 or 2, leaves supplierId null and throws. The contact is
        // then matched, an approval row is saved, its attachments are stored against that row, and
        // a document supplier row is derived from it.
        String busLicenseCode = bidder.getBusLicenseCode();
        logger.info("处理供应商报名结果, busLicenseCode={}", busLicenseCode);

        // 1. 按统一社会信用代码到供应商库中查找对应供应商,找不到直接报错
        Long supplierId = null;
        Long supplierTenantId = null;
        String matchedSupplierName = null;

        if (StringUtils.isNotBlank(busLicenseCode)) {
            // Category 2 queries the material supplier register by social credit code; a failed or
            // empty response simply leaves the supplier unmatched.
            if (purchaseCategory != null && purchaseCategory == 2) {
                // 物资类:通过统一社会信用代码查询物资供应商
                logger.info("[validateSignResultSupplierAndLinker] 物资供应商查询参数: busLicenseCode={}, purchaseCategory={}",
                           busLicenseCode, purchaseCategory);
                CommonResponse<MatSupplierVO> response = matSupplierApi.getOneBySocialCreditCode(busLicenseCode);
                logger.info("[validateSignResultSupplierAndLinker] 物资供应商查询结果: success={}, data={}",
                           response != null && response.isSuccess(),
                           response != null && response.getData() != null ? "id=" + response.getData().getId() + ",name=" + response.getData().getName() : "null");
                if (response != null && response.isSuccess() && response.getData() != null) {
                    MatSupplierVO matSupplier = response.getData();
                    supplierId = matSupplier.getId();
                    supplierTenantId = matSupplier.getTenantId();
                    matchedSupplierName = matSupplier.getName();
                    logger.info("物资供应商匹配成功: busLicenseCode={}, supplierId={}", busLicenseCode, supplierId);
                }
            } else if (purchaseCategory != null && purchaseCategory == 1) {
                // 分包类:通过统一社会信用代码查询分包商
                logger.info("[validateSignResultSupplierAndLinker] 分包供应商查询参数: busLicenseCode={}, purchaseCategory={}",
                           busLicenseCode, purchaseCategory);
                CommonResponse<SupplierVO> response = subSupplierApi.getOneBySocialCreditCode(busLicenseCode);
                logger.info("[validateSignResultSupplierAndLinker] 分包供应商查询结果: success={}, data={}",
                           response != null && response.isSuccess(),
                           response != null && response.getData() != null ? "id=" + response.getData().getId() + ",name=" + response.getData().getName() : "null");
                if (response != null && response.isSuccess() && response.getData() != null) {
                    SupplierVO subSupplier = response.getData();
                    supplierId = subSupplier.getId();
                    supplierTenantId = subSupplier.getTenantId();
                    matchedSupplierName = subSupplier.getName();
                    logger.info("分包供应商匹配成功: busLicenseCode={}, supplierId={}", busLicenseCode, supplierId);
                }
            }
        }

        if (supplierId == null) {
            throw new BusinessException("供应商未匹配到, 统一社会信用代码: " + busLicenseCode);
        }

        // 2. 查询供应商的联系人列表,按回传的手机号或身份证号匹配联系人
        List<?> linkerList = null;
        // Contacts come from the register that matched the supplier. A failed or empty lookup
        // leaves the list null, which makes matchLinker return null.
        if (purchaseCategory != null && purchaseCategory == 2) {
            CommonResponse<List<MatLinkerVO>> linkerResp = matLinkerApi.getListBySupplierId(supplierId);
            if (linkerResp != null && linkerResp.isSuccess() && CollectionUtils.isNotEmpty(linkerResp.getData())) {
                linkerList = linkerResp.getData();
            }
        } else if (purchaseCategory != null && purchaseCategory == 1) {
            CommonResponse<List<LinkerVO>> linkerResp = subLinkerApi.getListBySupplierId(supplierId);
            if (linkerResp != null && linkerResp.isSuccess() && CollectionUtils.isNotEmpty(linkerResp.getData())) {
                linkerList = linkerResp.getData();
            }
        }

        Object matchedLinker = matchLinker(linkerList, bidder);
        if (matchedLinker == null) {
            throw new BusinessException("联系人匹配失败, 统一社会信用代码: " + busLicenseCode
                    + ", 手机号: " + bidder.getBidderUserMobile()
                    + ", 身份证号: " + bidder.getBidderUserIdCard()
                    + "，供应商库中未找到匹配的联系人信息");
        }

        // 3. 先保存审核主表,获取审核主表id,以便保存附件时关联
        SupapproveEntity supapprove = buildSupapproveEntity(documentEntity, bidder,
                supplierId, supplierTenantId, matchedSupplierName, matchedLinker, purchaseCategory);
        // The approval row is saved first because its generated id is the parent key of the
        // attachment rows saved next.
        supapproveService.save(supapprove);
        logger.info("保存审核主表成功, id={}, supplierName={}", supapprove.getId(), supapprove.getSupplierName());

        // 4. 保存报名附件
        if (CollectionUtils.isNotEmpty(bidder.getFileList())) {
            for (CecSignResultFileVO file : bidder.getFileList()) {
                saveSignResultFile(supapprove.getId(), file.getFileId(), file.getFileName());
            }
        }

        // 5. 保存询价供应商数据
        DocumentSupplierEntity docSupplier = BeanMapper.map(supapprove, DocumentSupplierEntity.class);
        docSupplier.setId(null); // 新插入的记录ID置空
        docSupplier.setIsEmailNotify(1);
        docSupplier.setSellStatus(0);
        docSupplier.setBusLicenseCode(bidder.getBusLicenseCode());
        documentSupplierService.save(docSupplier);
        logger.info("保存询价供应商数据成功, supplierName={}", supapprove.getSupplierName());
    }

    /**
     * 根据CEC联系人信息匹配供应商库中的联系人
     *
     * <p>匹配策略：手机号或身份证号任一命中即视为联系人匹配成功，命中多个时随机取一个。</p>
     *
     * @param linkerList 供应商的联系人列表
     * @param bidder     CEC报名结果中的投标人信息
     * @return 匹配到的联系人对象, 未匹配到返回null
     */
    private Object matchLinker(List<?> linkerList, CecSignResultBidderVO bidder) {
        // A contact matches when either the trimmed mobile or the trimmed id-card number equals
        // the CEC value exactly. With mobile "A" from CEC, a contact whose phone is " A " matches.
        // A null or empty contact list, or a payload with both values blank, returns null at once.
        if (CollectionUtils.isEmpty(linkerList)) {
            return null;
        }

        String cecMobile = bidder.getBidderUserMobile();
        String cecIdCard = bidder.getBidderUserIdCard();

        if (StringUtils.isBlank(cecMobile) && StringUtils.isBlank(cecIdCard)) {
            logger.warn("CEC推送的联系人手机号和身份证号均为空，无法匹配");
            return null;
        }

        // 收集所有匹配到的联系人（手机号或身份证号任一命中即算匹配）
        List<Object> matched = new ArrayList<>();
        for (Object linker : linkerList) {
            boolean mobileMatch = false;
            boolean idCardMatch = false;

            try {
                // 1. 尝试匹配手机号
                String linkerMobile = getLinkerField(linker, "getMobileLinkPhone", "getLinkPhone");
                String linkerIdCard = getLinkerField(linker, "getIdCard");

                if (StringUtils.isNotBlank(cecMobile) && StringUtils.isNotBlank(linkerMobile)) {
                    mobileMatch = cecMobile.trim().equals(linkerMobile.trim());
                }

                // 2. 尝试匹配身份证号
                if (StringUtils.isNotBlank(cecIdCard) && StringUtils.isNotBlank(linkerIdCard)) {
                    idCardMatch = cecIdCard.trim().equals(linkerIdCard.trim());
                }

                // 3. 手机号或身份证号任一命中即视为匹配
                if (mobileMatch || idCardMatch) {
                    matched.add(linker);
                    logger.info("联系人匹配命中: mobileMatch={}, idCardMatch={}", mobileMatch, idCardMatch);
                }
            } catch (Exception e) {
                logger.warn("获取联系人字段失败", e);
            }
        }

        // 4. 未匹配到
        if (matched.isEmpty()) {
            logger.warn("联系人未匹配到, cecMobile={}, cecIdCard={}", cecMobile, cecIdCard);
            return null;
        }

        // 5. 只匹配到一个
        if (matched.size() == 1) {
            return matched.get(0);
        }

        // 6. 匹配到多个,随机取一个
        int randomIndex = new Random().nextInt(matched.size());
        logger.info("联系人匹配到{}个, 随机取第{}个", matched.size(), randomIndex + 1);
        return matched.get(randomIndex);
    }

    /**
     * 通过反射获取联系人对象的String字段值
     */
    private String getLinkerField(Object obj, String... methodNames) {
        // Tries the getter names in the order given and returns the first String result. A getter
        // that is missing, returns null or returns a non-String moves on to the next name; for
        // example, a null getMobileLinkPhone falls through to getLinkPhone. Only public getters
        // are found, and null comes back when none yields a String.
        for (String name : methodNames) {
            try {
                Method method = obj.getClass().getMethod(name);
                Object result = method.invoke(obj);
                if (result instanceof String) {
                    return (String) result;
                }
            } catch (NoSuchMethodException ignored) {
                // 方法不存在时尝试下一个
            } catch (Exception e) {
                logger.warn("反射获取字段失败: {}", name, e);
            }
        }
        return null;
    }

    /**
     * 通过反射获取联系人对象的Long字段值
     */
    private Long getLinkerFieldLong(Object obj, String... methodNames) {
        // Same lookup order as getLinkerField, but a Long is returned as is and any other Number
        // is widened, so an Integer 7 becomes 7L. A non-numeric result moves on to the next name.
        for (String name : methodNames) {
            try {
                Method method = obj.getClass().getMethod(name);
                Object result = method.invoke(obj);
                if (result instanceof Long) {
                    return (Long) result;
                }
                if (result instanceof Number) {
                    return ((Number) result).longValue();
                }
            } catch (NoSuchMethodException ignored) {
                // 方法不存在时尝试下一个
            } catch (Exception e) {
                logger.warn("反射获取字段失败: {}", name, e);
            }
        }
        return null;
    }

    /**
     * 构建审核主表实体对象
     *
     * <p>从第一轮询价数据和CEC报名结果中提取信息,填充审核主表字段</p>
     *
     * @param doc              第一轮询价数据
     * @param bidder          CEC报名结果中的投标人信息
     * @param supplierId      供应商ID
     * @param supplierTenantId 供应商租户ID
     * @param supplierName     供应商名称
     * @param matchedLinker   匹配到的联系人对象
     * @param purchaseCategory 采购类别 1-分包 2-物资
     * @return 审核主表实体
     */
    private SupapproveEntity buildSupapproveEntity(DocumentEntity doc, CecSignResultBidderVO bidder, Long supplierId, Long supplierTenantId, String supplierName, Object matchedLinker, Integer purchaseCategory) {
        // Fills the approval row from round 1 and the matched register data. The round is fixed to
        // 1, supplierCode holds the licence code, and the detail branch comes from the document's
        // branch. Contact fields are read by reflection with alternate getter names, so they work
        // for either contact type; a getter missing on both names leaves that field null.
        SupapproveEntity entity = new SupapproveEntity();

        // 询价相关字段
        entity.setDocumentId(doc.getId()); // 询价单ID
        entity.setInviteId(doc.getInviteId());
        entity.setPackageName(doc.getPackageName()); // 包件名称
        entity.setPurchaseCategory(purchaseCategory); // 采购类别
        entity.setOrgId(doc.getOrgId()); // 询价组织ID
        entity.setOrgName(doc.getOrgName()); // 询价组织名称
        entity.setParentOrgId(doc.getParentOrgId());
        entity.setParentOrgName(doc.getParentOrgName());
        entity.setDetailBranchId(doc.getBranchId());
        entity.setDetailBranchName(doc.getBranchName());
        entity.setTalkNum(1); // 轮次

        // 供应商及联系人相关字段
        entity.setSupplierId(supplierId);
        entity.setSupplierTenantId(supplierTenantId);
        entity.setSupplierName(supplierName);
        entity.setSupplierCode(bidder.getBusLicenseCode());
        entity.setSupplierLinkId(getLinkerFieldLong(matchedLinker, "getId"));
        entity.setSupplierLinkName(getLinkerField(matchedLinker, "getName", "getLinkName"));
        entity.setSupUserId(getLinkerFieldLong(matchedLinker, "getSupUserId"));
        entity.setSupplierLinkPhone(getLinkerField(matchedLinker, "getMobileLinkPhone", "getLinkPhone"));
        entity.setSupplierLinkEmail(getLinkerField(matchedLinker, "getElectronicMail", "getEmail"));


        // 审核相关字段
        entity.setSellStatus(null);

        return entity;
    }

    /**
     * 保存报名结果附件到审核附件表
     *
     * @param mid 审核主表ID
     * @param fileId 附件ID
     * @param fileName 文件名称
     */
    private void saveSignResultFile(Long mid, String fileId, String fileName) {
        // A file is skipped only when both id and name are blank, so either one alone is enough to
        // save it. A non-numeric id is stored with a null numeric fileId and the raw text kept in
        // originFileId.
        if (StringUtils.isBlank(fileId) && StringUtils.isBlank(fileName)) {
            return;
        }else {
            // 保存到审核附件表
            SupapproveFileEntity fe = new SupapproveFileEntity();
            fe.setMid(mid);
            fe.setFileId(parseFileId(fileId));
            fe.setOriginFileId(fileId);
            fe.setFileName(fileName);
            fe.setUploadTime(new java.util.Date());
            supapproveFileService.save(fe);
            logger.info("保存报名结果附件成功, mid={}, fileName={}", mid, fileName);
        }
    }

    /**
     * 推送询价数据到分子公司
     * <p>
     * 仅处理一单一议项目,以询价单的一级公司名称查找自定义档案中配置的推送地址,
     * 将数据转换为JSON格式推送到该地址,并记录推送结果
     * </p>
     *
     * @param cecTalkPackageVO 询价数据
     *
     */
    @Override
    public void pushDocumentToBranch( CecTalkPackageVO cecTalkPackageVO) {
        // Only inquiries with purchaseType 3 are forwarded, to the address configured for round
        // 1's parentOrgName. Missing data, a failed archive lookup and each push outcome are
        // logged in a record of type 2. A non-type-3 inquiry, or an organisation without a
        // configured address, returns without any record.
        logger.info("推送询价数据到分子公司, cecTalkPackageVO={}", JSONObject.toJSONString(cecTalkPackageVO));
        try{
            RecordEntity record = new RecordEntity();
            // The record takes the request id and parameters before the payload is changed further
            // down, so it keeps the original tenderingSid.
            record.setRequestId(cecTalkPackageVO.getTenderingSid());
            record.setApiParams(JSONObject.toJSONString(cecTalkPackageVO));
            record.setRecordType(2);
            //1、根据tenderingSid 查询询价单
            Long inviteId = Long.valueOf(cecTalkPackageVO.getTenderingSid());
            // tenderingSid is the inviteId; round 1 is loaded through selectById, which supplies
            // documentDetailList.
            DocumentEntity firstRoundDoc = getByInviteIdAndTalkNum(inviteId, 1, false);
            DocumentEntity documentEntity = firstRoundDoc == null ? null : super.selectById(firstRoundDoc.getId());
            if (documentEntity == null) {
                logger.warn("未找到对应的询价主表数据, inviteId={}", inviteId);
                record.setProcessResult("未找到对应的询价主表数据, inviteId=" + inviteId);
                record.setProcessSuccess(0);
                recordService.save(record);
                return;
            }
            // 2、采购类型3为一单一议,其余不推送
            if (documentEntity.getPurchaseType() == null || documentEntity.getPurchaseType() != 3) {
                logger.info("非一单一议项目,不发送请求, purchaseType={}, inviteId={}", 
                           documentEntity.getPurchaseType(), inviteId);
                // 非一单一议项目,直接返回,不记录表也不推送
                return;
            }
            // 3、获取询价单中 一级公司名称
            String orgName = documentEntity.getParentOrgName();
            if (StringUtils.isBlank(orgName)) {
                logger.warn("parentOrgName为空,无法推送, inviteId={}", inviteId);
                record.setProcessResult("parentOrgName为空,无法推送, inviteId=" + inviteId);
                record.setProcessSuccess(0);
                recordService.save(record);
                return;
            }
            // 获取requirementApprBillCode
            List<DocumentDetailEntity> detailList = documentEntity.getDocumentDetailList();
            if (detailList == null || detailList.isEmpty()) {
                logger.warn("询价明细为空,无法获取requirementApprBillCode, inviteId={}", inviteId);
                record.setProcessResult("询价明细为空,无法获取requirementApprBillCode, inviteId=" + inviteId);
                record.setProcessSuccess(0);
                recordService.save(record);
                return;
            }
            // Only the first detail line supplies requirementApprBillCode, which in turn locates
            // the requirement submission row.
            String requirementApprBillCode = detailList.get(0).getRequirementApprBillCode();
            if (StringUtils.isBlank(requirementApprBillCode)) {
                logger.warn("requirementApprBillCode为空,无法查询需求提报数据, inviteId={}", inviteId);
                record.setProcessResult("requirementApprBillCode为空,无法查询需求提报数据, inviteId=" + inviteId);
                record.setProcessSuccess(0);
                recordService.save(record);
                return;
            }
            RequirementSubmitEntity requirementSubmitEntity = requirementSubmitService.getOne(
                    new QueryWrapper<RequirementSubmitEntity>().eq("bill_code", requirementApprBillCode)
            );
            if (requirementSubmitEntity == null) {
                logger.warn("未找到对应的需求提报数据, requirementApprBillCode={}", requirementApprBillCode);
                record.setProcessResult("未找到对应的需求提报数据, requirementApprBillCode=" + requirementApprBillCode);
                record.setProcessSuccess(0);
                recordService.save(record);
                return;
            }
            // The caller's payload object is modified in place: tenderingSid becomes the
            // requirement's sourceBillId and packageCode becomes the approval bill code, and the
            // branch receives these values.
            cecTalkPackageVO.setTenderingSid(requirementSubmitEntity.getSourceBillId());
            cecTalkPackageVO.setPackageCode(requirementApprBillCode);
            // 4、查询自定义档案中的推送地址配置
            CommonResponse<List<DefdocDetailVO>> defdocDetailData = defdocApi.getDefDocByDefCode("unitCallBackUrl");
            if (!defdocDetailData.isSuccess()) {
                record.setProcessResult("查询自定义档案信息失败：" + defdocDetailData.getMsg());
                record.setProcessSuccess(0);
                recordService.save(record);
                // The failure record is saved before the throw. The outer catch then saves a
                // second record for the same request, without a processResult.
                throw new BusinessException("查询自定义档案信息失败：" + defdocDetailData.getMsg());
            }
            List<DefdocDetailVO> defdocDetailDataList = defdocDetailData.getData();
            // Entries are keyed by archive code; two entries with the same code make toMap throw,
            // which the outer catch records as a failure.
            Map<String, DefdocDetailVO> defdocDetailMap = defdocDetailDataList.stream().collect(Collectors.toMap(DefdocDetailVO::getCode, Function.identity()));
            // 5、判断 orgName 的档案中是否有对应的推送地址配置 code = orgName-过程谈判回调
            if (!defdocDetailMap.containsKey(orgName + "-过程谈判回调")) {
                logger.info("未配置{}的过程谈判回调推送地址，不调用！, orgName={}", orgName, orgName);
                // 不记录表，直接返回
                return;
            }
            DefdocDetailVO defdocDetailVO = defdocDetailMap.get(orgName + "-过程谈判回调");

            if(defdocDetailVO != null){
                // The push address is held in the archive entry's name field.
                String pushUrl = defdocDetailVO.getName();
                Map<String,String> headers = new HashMap<>();

                // 填充 RecordEntity 的必要字段
                record.setApiUrl(pushUrl);
                record.setApiCallTime(new Date());
                record.setPlatformName(orgName);

                try {
                    // 6、根据公司名称确定请求头或推送地址
                    if(orgName.equals("中国电子系统工程第二建设有限公司") ||
                       orgName.equals("江苏中电创新环境科技有限公司") ||
                       orgName.equals("中电智维（上海）科技有限公司")){
                        headers = callBackDataUtils.getZhongdianHeaders(orgName);
                        logger.info("获取二公司请求头: {}", JSONObject.toJSONString(headers));
                    }else if (orgName.equals("中国电子系统工程第三建设有限公司")){
                        pushUrl = callBackDataUtils.getRelUrl(orgName, pushUrl);
                        logger.info("获取三公司返回地址: {}", pushUrl);
                    }else if (orgName.equals("中国电子系统工程第四建设有限公司")){
                        headers = callBackDataUtils.getZhongdianHeaders(orgName);
                        logger.info("获取四公司请求头: {}", JSONObject.toJSONString(headers));
                    }
                    // 7、调用推送地址
                    logger.info("推送询价数据到分子公司, 推送地址: {}, 参数: {}", pushUrl, JSONObject.toJSONString(cecTalkPackageVO));
                    // The payload is posted as JSON with both timeout arguments set to 10000.
                    String responseStr= HttpTookit.postByJson(pushUrl, JSONObject.toJSONString(cecTalkPackageVO), headers, 10000, 10000);
                    // A reply that is not CommonResponse JSON fails here or on the success check;
                    // the inner catch then records "推送异常" with the exception message.
                    CommonResponse<String> response =
                            JSON.parseObject(responseStr, CommonResponse.class);
                    
                    logger.info("推送询价数据接口响应: {}", responseStr);

                    // 8、记录推送结果
                    if (response.isSuccess()) {
                        logger.info("推送询价数据成功, tenderingSid={}", cecTalkPackageVO.getTenderingSid());
                        record.setProcessSuccess(1);
                        record.setProcessResult(responseStr);
                        recordService.save(record);
                        logger.info("新增推送记录成功, requestId={}, 请求成功={}", cecTalkPackageVO.getTenderingSid(), responseStr);
                    } else {
                        logger.warn("推送询价数据失败, tenderingSid={}, 响应: {}", cecTalkPackageVO.getTenderingSid(), responseStr);
                        record.setProcessSuccess(0);
                        record.setProcessResult(responseStr);
                        recordService.save(record);
                        logger.info("新增推送记录成功, requestId={}, 请求失败={}", cecTalkPackageVO.getTenderingSid(), responseStr);
                    }
                    
                    logger.info("推送询价数据到分子公司完成, tenderingSid={}", cecTalkPackageVO.getTenderingSid());
                } catch (Exception e) {
                    logger.error("推送询价数据到分子公司异常, tenderingSid={}", cecTalkPackageVO.getTenderingSid(), e);
                    // 异常推送也要记录表
                    record.setProcessSuccess(0);
                    record.setProcessResult("推送异常: " + e.getMessage());
                    recordService.save(record);
                    logger.info("新增异常推送记录成功, requestId={}, 请求异常={}", cecTalkPackageVO.getTenderingSid(), e.getMessage());
                }
            } else {
                logger.warn("未配置{}的询价数据推送地址, orgName={}", orgName, orgName);
                // 未配置推送地址时不记录表
            }
        } catch (Exception e) {
            logger.error("推送询价数据到分子公司异常, cecTalkPackageVO={}", JSONObject.toJSONString(cecTalkPackageVO), e);
            // 异常情况下也创建一条日志记录
            RecordEntity record = new RecordEntity();
            record.setRequestId(cecTalkPackageVO.getTenderingSid());
            record.setApiParams(JSONObject.toJSONString(cecTalkPackageVO));
            record.setApiCallTime(new Date());
            record.setRecordType(2);
            record.setProcessSuccess(0);
            recordService.save(record);
        }

    }

    /**
     * 异步推送询价数据到分子公司
     * <p>
     * 将询价数据通过RabbitMQ异步推送到分子公司，不阻塞主流程
     * </p>
     *
     * @param cecTalkPackageVO 询价数据
     */
    @Override
    public void asyncPushDocumentToBranch(CecTalkPackageVO cecTalkPackageVO) {
        // Wraps the payload in an MqMessage and sends it with the per-profile queue name as the
        // routing key on the template's default exchange. processSuppliers calls this on every
        // sync, before any supplier data is written.
        logger.info("询价数据异步推送开始, cecTalkPackageVO={}", cecTalkPackageVO);

        // 创建MQ消息对象
        MqMessage mqMessage = new MqMessage();

        // 设置消息体
        mqMessage.setBody(cecTalkPackageVO);

        // 发送MQ消息
        String queueName = "zdstender_push_tender_"+profile;
        rabbitTemplate.convertAndSend(queueName, mqMessage);

        logger.info("询价数据推送已入队，cecTalkPackageVO：{}",  cecTalkPackageVO);
    }
}
