/*
 * Runs the approval hooks for an inquiry report bill and, once the report is approved, pushes its
 * results to other systems. Each hook reloads the report by billId and reaches the linked tender
 * documents through the report's inviteId. The two "before" hooks refuse the step when that talk
 * has been voided. After submission the documents' talk status is set to 3. After approval the
 * report is time-stamped, and a winning-bid notice may be posted to the supplier platform. The
 * talk status then becomes 4, and the result is pushed to each organisation that has a configured
 * callback URL, one HTTP call per organisation.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.business.zdssupplier.sub.api.ISubSupplierApi;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.business.zdstender.requirement.constants.NoticeTemplateConsts;
import com.lorlalio.business.zdstender.requirement.constants.RequirementConsts;
import com.lorlalio.business.zdstender.requirement.vo.DocNoticeParamVO;
import com.lorlalio.business.zdstender.talk.bean.DocumentEntity;
import com.lorlalio.business.zdstender.talk.bean.RecordEntity;
import com.lorlalio.business.zdstender.talk.bean.ReportDetailEntity;
import com.lorlalio.business.zdstender.talk.bean.ReportEntity;
import com.lorlalio.business.zdstender.talk.bean.ReportFileEntity;
import com.lorlalio.business.zdstender.talk.service.IDocumentService;
import com.lorlalio.business.zdstender.talk.service.IRecordService;
import com.lorlalio.business.zdstender.talk.service.IReportDetailService;
import com.lorlalio.business.zdstender.talk.service.IReportService;
import com.lorlalio.business.zdstender.talk.vo.PushBaseInfoVO;
import com.lorlalio.business.zdstender.talk.vo.PushDetailVO;
import com.lorlalio.business.zdstender.talk.vo.PushFileVO;
import com.lorlalio.business.zdstender.talk.vo.PushSupplierVO;
import com.lorlalio.business.zdstender.talk.vo.SupNoticeProjectVO;
import com.lorlalio.business.zdstender.talk.vo.SupNoticeWinbidDetailVO;
import com.lorlalio.business.zdstender.talk.vo.SupNoticeWinbidVO;
import com.lorlalio.business.zdstender.talk.vo.TalkVoidedCheckVO;
import com.lorlalio.business.zdstender.util.CallBackDataUtils;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

/**
 * Every hook takes only its arguments and reads its data through the injected services, so the
 * fields hold only injected services and configuration values and carry no state from one call to
 * the next.
 */
@Service("report")
public class ReportBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IReportService reportService;

    @Autowired
    private IReportDetailService reportDetailService;

    @Autowired
    private IRecordService recordService;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IUserApi userApi;

    @Autowired
    private IDefdocApi defdocApi;

    /**
     * This URL, together with appId, appSecret and appHost, is passed unchanged to the data-push
     * service for the winning-bid notice call in afterApprovalProcessor.
     */
    @Value("${gysUrl.pushWinBidUrl}")
    private String pushWinBidUrl;

    @Value("${gysUrl.appId}")
    private String appId;

    @Value("${gysUrl.appSecret}")
    private String appSecret;

    /**
     * This is the prefix of the attachment download links sent to the organisations, so it must be
     * reachable from their side.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Value(("${spring.cloud.config.profile}"))
    private String profile;

    @Value("${gysUrl.appHost}")
    private String appHost;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IDocumentService documentService;

    @Autowired
    private IMatSupplierApi matSupplierApi;

    @Autowired
    private ISubSupplierApi subSupplierApi;

    /**
     * The text after the colon is the default used when the property is absent. The value starts
     * the subject and the signature of the not-sold notice mail.
     */
    @Value("${notice.tender.document.commonRootOrgName:示例机构}")
    private String commonRootOrgName;

    @Autowired
    private CallBackDataUtils callBackDataUtils;

    /**
     * A report that is missing or has no inviteId passes unchecked. Otherwise an error response
     * carrying the voided-check message stops the submission. beforeApprovalProcessor repeats the
     * same check for the approval step.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        ReportEntity reportEntity = reportService.selectById(billId);
        if(reportEntity != null && reportEntity.getInviteId() != null) {
            // The result is read without a null check, so this relies on checkTalkVoidedByInviteId
            // returning an object for any non-null inviteId.
            TalkVoidedCheckVO voidedCheck = documentService.checkTalkVoidedByInviteId(reportEntity.getInviteId());
            if(voidedCheck.getIsVoided()) {
                return CommonResponse.error(voidedCheck.getMessage());
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Every document row sharing the report's inviteId is updated, whatever its talkNum. The
        // status moves to 4 later, in afterApprovalProcessor.
        ReportEntity reportEntity = reportService.selectById(billId);
        if(reportEntity != null && reportEntity.getInviteId() != null) {
            documentService.lambdaUpdate()
                    .eq(DocumentEntity::getInviteId, reportEntity.getInviteId())
                    .set(DocumentEntity::getTalkStatus, 3)
                    .update();
        }
        return CommonResponse.success();
    }


    /**
     * These back-transition hooks return success with no checks, so this bean never blocks a
     * return or withdrawal.
     */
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
        // Repeats the voided check from beforeSubmitProcessor, so a talk voided after submission
        // still cannot be approved.
        ReportEntity reportEntity = reportService.selectById(billId);
        if(reportEntity != null && reportEntity.getInviteId() != null) {
            TalkVoidedCheckVO voidedCheck = documentService.checkTalkVoidedByInviteId(reportEntity.getInviteId());
            if(voidedCheck.getIsVoided()) {
                return CommonResponse.error(voidedCheck.getMessage());
            }
        }
        return CommonResponse.success();
    }


    /**
     * BusinessException is thrown here without a throws clause, so it is unchecked. Under Spring's
     * default rules it therefore rolls back this transaction's database writes. Those include the
     * approval time, the status 4 update and any push-flag or record writes that join the
     * transaction. HTTP calls already sent to other systems are not undone.
     */
    @Transactional
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ReportEntity reportEntity = reportService.selectById(billId);

        if (reportEntity == null) {
            // A missing report is reported as an error response rather than an exception, so
            // nothing is written or pushed.
            return CommonResponse.error("询价汇报数据不存在");
        }
        // The approval time is saved before any push, so it is part of the same transaction as the
        // later updates.
        reportEntity.setReportApprTime(new Date());
        reportService.updateById(reportEntity);
        // The notice payload starts as a field-by-field copy of the report. Its transaction date
        // is "now" and its deadline comes from the Calendar steps below.
        SupNoticeProjectVO projectVO = BeanMapper.map(reportEntity, SupNoticeProjectVO.class);
        projectVO.setTransactionDate(new Date());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(projectVO.getTransactionDate());
        // DAY_OF_MONTH addition rolls over month ends. For example, day 29 of a 30-day month plus
        // 3 becomes day 2 of the next month, with the time of day kept.
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        projectVO.setDeadlineDate(calendar.getTime());

        // When the report has no details, no detail list is set, so winbidDetailList keeps
        // whatever the mapping copied.
        if(reportEntity.getReportDetailList() != null && !reportEntity.getReportDetailList().isEmpty()){
            List<SupNoticeWinbidDetailVO> winbidDetailList = BeanMapper.mapList(reportEntity.getReportDetailList(),SupNoticeWinbidDetailVO.class);
            projectVO.setWinbidDetailList(winbidDetailList);
        }
        if(reportEntity.getReportSignList() != null && !reportEntity.getReportSignList().isEmpty()){
            List<SupNoticeWinbidVO> winbidList = BeanMapper.mapList(reportEntity.getReportSignList(),SupNoticeWinbidVO.class);
            // Each winning-bid entry copies its supplier name into detailSupplierName and takes
            // the report's inviteId as noticeId. Each pass calls getEjcCloudSystemCode and throws,
            // aborting the whole approval, if that call fails.
            for(SupNoticeWinbidVO winbidVO : winbidList) {
                winbidVO.setDetailSupplierName(winbidVO.getSupplierName());
                winbidVO.setNoticeId(reportEntity.getInviteId());
                CommonResponse<String> stringCommonResponse = proSupplierApi.getEjcCloudSystemCode();
                if(!stringCommonResponse.isSuccess()){
                    throw new BusinessException("招标文件获取systemId失败"+stringCommonResponse.getMsg());
                }
            }
            // 设置winbidList到projectVO
            projectVO.setWinbidList(winbidList);
        }

        // 判断当前询价单是否推送CEC招采
        DocumentEntity documentEntity = documentService.lambdaQuery()
                .eq(DocumentEntity::getInviteId, reportEntity.getInviteId())
                .eq(DocumentEntity::getTalkNum, 1)
                .one();
        
        // Only the document with talkNum 1 for this inviteId is examined. When its isCecZc equals
        // 1 the notice is not posted. Comparing via Integer.valueOf(1).equals means a null isCecZc
        // counts as not flagged, so the notice is posted.
        if(documentEntity != null && Integer.valueOf(1).equals(documentEntity.getIsCecZc())) {
            logger.info("当前询价已推送CEC招采,跳过推送供方和发送邮件通知, inviteId: {}, talkNum: {}", 
                reportEntity.getInviteId(), reportEntity.getTalkNum());
        } else {
            //推送供方平台中标公告相关信息
            logger.info("调用供方平台发布公告接口:\npushWinBidUrl: {}\nmethod: POST\nbody: {}\nappId: {}\nappSecret: {}\nappHost: {}",
                    pushWinBidUrl, JSON.toJSONString(projectVO), appId, "******", appHost);
            // The push result is only logged. A failed notice post does not stop approval, unlike
            // the per-organisation pushes below.
            CommonResponse<String> response = systemDataPushService.exchangeDataWithUniversal(pushWinBidUrl, RequestMethod.POST, JSON.toJSONString(projectVO), appId, appSecret, appHost);
            logger.info("调用供方平台发布公告接口返回结果:\nsuccess: {}\ncode: {}\nmsg: {}\ndata: {}",
                    response.isSuccess(), response.getCode(), response.getMsg(), response.getData());
        }

        // 更新询价状态为4
        if (reportEntity.getInviteId() != null) {
            // Runs whether or not the notice was posted, and covers all talk rounds for this
            // inviteId.
            documentService.lambdaUpdate()
                .eq(DocumentEntity::getInviteId, reportEntity.getInviteId())
                .set(DocumentEntity::getTalkStatus, 4)
                .update();
        }
        // Entries of the defdoc list "unitCallBackUrl" map organisations to callback URLs.
        // pushUnitTenderResult documents the code/name convention they follow.
        CommonResponse<List<DefdocDetailVO>> unitCallBackUrl = defdocApi.getDefDocByDefCode("unitCallBackUrl");
        logger.info("获取分子公司定标结果回调地址: success={}, data={}", 
            unitCallBackUrl.isSuccess(), unitCallBackUrl.getData() != null ? unitCallBackUrl.getData().size() : 0);
        
        // A failed lookup aborts approval and rolls back the transaction. A successful lookup with
        // null or empty data simply leads to no pushes.
        if(!unitCallBackUrl.isSuccess()){
            throw new BusinessException("获取分子公司定标结果回调地址失败:" + unitCallBackUrl.getMsg());
        }
        List<DefdocDetailVO> unitCallBackUrlData = unitCallBackUrl.getData();
        
        // 遍历询价明细，对每个组织调用对应的回调接口
        logger.info("开始推送分子公司定标结果, reportId={}, unitCallBackUrlData数量={}", 
            reportEntity.getId(), unitCallBackUrlData != null ? unitCallBackUrlData.size() : 0);
        

    // Any exception thrown inside propagates out of this method, so approval succeeds only if
    // every configured organisation accepted its push.
    pushUnitTenderResult(reportEntity, unitCallBackUrlData);
        
        return CommonResponse.success();
    }

    /**
     * 准备和发送未成交通知消息
     */
    private void prepareMsgParams(ReportEntity reportEntity) {
        // Builds one not-sold mail per report supplier whose noticeFlag equals COMMON_INTEGER_YES
        // and whose link email is not blank. Every failure, including a missing document, is
        // caught and only logged, so sending these notices never affects the caller.
        try {
            // The document supplies the package name, organisation name and project name used in
            // the subject, greeting and signature. The same params object is shared by every
            // message.
            DocumentEntity documentEntity = documentService.getByInviteIdAndTalkNum(reportEntity.getInviteId(), reportEntity.getTalkNum(), false);
            List<DocNoticeParamVO> msgList = new ArrayList<>();
            String eventType = RequirementConsts.EVENT_TYPE_DOC_NOT_SOLD;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JSONObject params = new JSONObject();
            params.put("packageName", documentEntity.getPackageName());
            Set<Long> linkerId = new HashSet<>();
            reportEntity.getReportSupplierList().stream().filter(reportSupplier -> RequirementConsts.COMMON_INTEGER_YES.equals(reportSupplier.getNoticeFlag())).forEach(linker -> {
                if (linkerId.contains(linker.getSupplierLinkId()) || StringUtils.isBlank(linker.getSupplierLinkEmail())) {
                    return;
                }
                msgList.add(new DocNoticeParamVO(eventType,
                        documentEntity.getId().toString(), params,
                        this.commonRootOrgName + documentEntity.getOrgTwoName() + documentEntity.getPackageName() + "未成交通知"
                        , NoticeTemplateConsts.getCommonUnitTitle(linker.getSupplierName()),
                        NoticeTemplateConsts.getCommonMailEnd(this.commonRootOrgName + "-" + documentEntity.getOrgTwoName(), documentEntity.getProjectName(), sdf.format(new Date())),
                        linker.getSupplierLinkPhone(), linker.getSupplierLinkEmail()));
            });
            // sendMsgs is skipped when no supplier qualifies, so an empty batch is never sent.
            if (CollectionUtils.isNotEmpty(msgList)) {
                documentService.sendMsgs(msgList);
            }
        } catch (Exception e) {
            logger.error("发送未成交通知异常", e);
        }
    }
    /**
     * 推送分子公司定标结果
     * @param reportEntity 询价汇报实体
     * @param unitCallBackUrlData 分子公司定标结果回调地址数据
     */
    private void pushUnitTenderResult(ReportEntity reportEntity,List<DefdocDetailVO> unitCallBackUrlData) {
        // The method does nothing unless both the callback entries and the report details are
        // non-empty. Before any push it builds the URL map, groups the details by organisation,
        // enriches the supplier list with credit codes and loads the creator. It then pushes one
        // group at a time and stops at the first failure. Groups pushed before the failure were
        // already sent.
        logger.info("推送分子公司定标结果: 开始处理, reportId={}, inviteId={}", 
            reportEntity.getId(), reportEntity.getInviteId());
        
        if (!CollectionUtils.isEmpty(unitCallBackUrlData) && !CollectionUtils.isEmpty(reportEntity.getReportDetailList())) {
            logger.info("推送分子公司定标结果: 步骤1-构建公司回调地址映射, 档案数据条数={}", unitCallBackUrlData.size());
            
            // 构建公司回调地址映射
            // 档案code格式：{公司名称}-定标回调，档案name是推送地址
            Map<String, String> orgUrlMap = new HashMap<>();
            for (DefdocDetailVO vo : unitCallBackUrlData) {
                if (vo.getCode() != null && vo.getCode().contains("-定标回调")) {
                    // 从code中提取公司名称（去掉"-定标回调"后缀）
                    String orgName = vo.getCode().replace("-定标回调", "");
                    orgUrlMap.put(orgName, vo.getName());
                    logger.info("推送分子公司定标结果: 发现回调配置, orgName={}, url={}", orgName, vo.getName());
                }
            }
            
            // 如果没有找到任何回调地址，直接返回
            if (orgUrlMap.isEmpty()) {
                // Without any usable mapping no organisation can receive a push, so the method
                // returns before grouping or calling any remote API.
                logger.info("推送分子公司定标结果: 未找到匹配的回调地址配置");
                // The creator lookup is also skipped here, so a missing user cannot fail approval
                // when nothing is configured.
                return;
            }
            
            logger.info("推送分子公司定标结果: 步骤1完成, 回调地址映射数量={}", orgUrlMap.size());
            
            // 按组织名称分组明细
            Map<String, List<ReportDetailEntity>> groupedDetails = reportEntity.getReportDetailList().stream()
                .filter(d -> d.getDetailOrgName() != null)
                .collect(Collectors.groupingBy(ReportDetailEntity::getDetailOrgName));
            
            // Details with a null organisation name are left out of the grouping, so they are
            // never pushed and their push flag is not touched. The group keys must equal the names
            // derived from the defdoc codes exactly.
            logger.info("推送分子公司定标结果: 步骤2-明细分组完成, 分组数量={}, 分组组织={}", 
                groupedDetails.size(), groupedDetails.keySet());
            
            // 获取供应商信息（不影响主流程）
            List<PushSupplierVO> pushSupplierList = new ArrayList<>();
            // The supplier list is the same for every organisation group. Credit-code lookup
            // failures only leave busLicenseCode unset; they never stop the push.
            if(CollectionUtils.isNotEmpty(reportEntity.getReportSupplierList())) {
                pushSupplierList = BeanMapper.mapList(reportEntity.getReportSupplierList(), PushSupplierVO.class);
                logger.info("推送分子公司定标结果: 步骤3-转换供应商列表, 供应商数量={}", pushSupplierList.size());
                
                // 获取社会信用代码
                List<Long> supplierIds = reportEntity.getReportSupplierList().stream()
                        .map(s -> s.getSupplierId())
                        .filter(supplierId -> supplierId != null)
                        .collect(java.util.stream.Collectors.toList());
                
                // Suppliers without an id are left out of the lookup, and the remote APIs are not
                // called at all when no id remains.
                if (!supplierIds.isEmpty()) {
                    // 获取采购类别（1-分包，2-物资）
                    Integer purchaseCategory = reportEntity.getPurchaseCategory();
                    // As the comment above says, category 2 uses the material supplier API and 1
                    // uses the subcontract API. Any other or null value skips the credit-code
                    // lookup entirely.
                    logger.info("推送分子公司定标结果: 步骤3-获取供应商社会信用代码, supplierIds数量={}, purchaseCategory={}", 
                        supplierIds.size(), purchaseCategory);
                    
                    // 根据采购类别调用对应的供应商API
                    if (purchaseCategory != null && purchaseCategory == 2) {
                        // 物资采购，调用物资供应商API
                        logger.info("推送分子公司定标结果: 步骤3-调用物资供应商API获取社会信用代码");
                        // Both APIs return a list of supplier VOs, which the loops below read by
                        // id and credit code.
                        CommonResponse<List<MatSupplierVO>> response = matSupplierApi.getAllByIds(supplierIds);
                        logger.info("推送分子公司定标结果: 物资供应商API返回 success={}, data数量={}", 
                            response != null && response.isSuccess(), response != null && response.getData() != null ? response.getData().size() : 0);
                        
                        // A null, failed or data-less response leaves every busLicenseCode unset
                        // and is not treated as an error.
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            // 构建supplierId到socialCreditCode的映射
                            Map<Long, String> supplierCodeMap = new HashMap<>();
                            // Elements are read through reflection by the method names getId and
                            // getSocialCreditCode. An element lacking either method or returning
                            // other types is logged and skipped. Entries with a null id or null
                            // code are not mapped.
                            for (Object obj : response.getData()) {
                                try {
                                    // 使用反射获取字段值
                                    Method getIdMethod = obj.getClass().getMethod("getId");
                                    Long id = (Long) getIdMethod.invoke(obj);
                                    Method getCodeMethod = obj.getClass().getMethod("getSocialCreditCode");
                                    String code = (String) getCodeMethod.invoke(obj);
                                    if (id != null && code != null) {
                                        supplierCodeMap.put(id, code);
                                    }
                                } catch (Exception e) {
                                    logger.warn("获取物资供应商社会信用代码失败", e);
                                }
                            }
                            logger.info("推送分子公司定标结果: 物资供应商信用代码映射数量={}", supplierCodeMap.size());
                            
                            // 设置社会信用代码到推送的供应商列表
                            pushSupplierList.forEach(supplier -> {
                                // Codes are matched by the Long supplierId. Suppliers missing from
                                // the map keep whatever busLicenseCode the mapping gave them.
                                if (supplier.getSupplierId() != null && supplierCodeMap.containsKey(supplier.getSupplierId())) {
                                    supplier.setBusLicenseCode(supplierCodeMap.get(supplier.getSupplierId()));
                                }
                            });
                        }
                    } else if (purchaseCategory != null && purchaseCategory == 1) {
                        // 分包采购，调用分包供应商API
                        logger.info("推送分子公司定标结果: 步骤3-调用分包供应商API获取社会信用代码");
                        // Same flow as the material branch, using the subcontract supplier API.
                        CommonResponse<List<SupplierVO>> response = subSupplierApi.getAllByIds(supplierIds);
                        logger.info("推送分子公司定标结果: 分包供应商API返回 success={}, data数量={}", 
                            response != null && response.isSuccess(), response != null && response.getData() != null ? response.getData().size() : 0);
                        
                        // A null, failed or data-less response again leaves every busLicenseCode
                        // unset without raising an error.
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            // 构建supplierId到socialCreditCode的映射
                            Map<Long, String> supplierCodeMap = new HashMap<>();
                            // Mirrors the reflection loop above, with the same skipping rules for
                            // missing methods, wrong types and null values.
                            for (Object obj : response.getData()) {
                                try {
                                    // 使用反射获取字段值
                                    Method getIdMethod = obj.getClass().getMethod("getId");
                                    Long id = (Long) getIdMethod.invoke(obj);
                                    Method getCodeMethod = obj.getClass().getMethod("getSocialCreditCode");
                                    String code = (String) getCodeMethod.invoke(obj);
                                    if (id != null && code != null) {
                                        supplierCodeMap.put(id, code);
                                    }
                                } catch (Exception e) {
                                    logger.warn("获取分包供应商社会信用代码失败", e);
                                }
                            }
                            logger.info("推送分子公司定标结果: 分包供应商信用代码映射数量={}", supplierCodeMap.size());
                            
                            // 设置社会信用代码到推送的供应商列表
                            pushSupplierList.forEach(supplier -> {
                                // Same id-to-code copy as the material branch.
                                if (supplier.getSupplierId() != null && supplierCodeMap.containsKey(supplier.getSupplierId())) {
                                    supplier.setBusLicenseCode(supplierCodeMap.get(supplier.getSupplierId()));
                                }
                            });
                        }
                    }
                }
            } else {
                // With no suppliers the pushed supplier list stays empty, and the detail-level
                // credit codes below are not filled in.
                logger.info("推送分子公司定标结果: 步骤3-供应商列表为空，跳过供应商转换");
            }
            
            // The creator's user name becomes talkPerson in every pushed payload, so it is loaded
            // once before the loop.
            logger.info("推送分子公司定标结果: 步骤3完成, 开始获取创建人信息, createUserCode={}", reportEntity.getCreateUserCode());
            
            // 获取创建人信息
            CommonResponse<UserVO> userVOCommonResponse = userApi.queryUserByUserCode(reportEntity.getCreateUserCode());
            // A failed user lookup throws before any organisation is pushed, so no push flag or
            // record is written.
            if(!userVOCommonResponse.isSuccess()){
                logger.error("推送分子公司定标结果: 获取创建人信息失败, msg={}", userVOCommonResponse.getMsg());
                throw new BusinessException("获取创建人信息失败:" + userVOCommonResponse.getMsg());
            }
            // The data is used below without a null check; a null user would fail inside the
            // per-group try block.
            UserVO userVO = userVOCommonResponse.getData();
            logger.info("推送分子公司定标结果: 获取创建人信息成功, userName={}", userVO != null ? userVO.getUserName() : null);
            
            logger.info("推送分子公司定标结果: 步骤4-开始遍历分组推送, 分组数量={}", groupedDetails.size());
            
            // 遍历每个组织分组，分别推送（主流程，有异常直接影响）
            for (Map.Entry<String, List<ReportDetailEntity>> entry : groupedDetails.entrySet()) {
                // Groups come from a grouping collector, so this code fixes no order in which
                // organisations are pushed.
                String orgName = entry.getKey();
                List<ReportDetailEntity> details = entry.getValue();
                
                logger.info("推送分子公司定标结果: 处理组织[{}], 明细数量={}", orgName, details.size());
                
                // 检查是否有对应的回调地址配置
                if (!orgUrlMap.containsKey(orgName)) {
                    // An unconfigured organisation is skipped silently. Its details keep their
                    // current pushFlag and no record is saved.
                    logger.info("推送分子公司定标结果: 组织[{}]未配置回调地址，跳过推送", orgName);
                    continue;
                }
                // pushUrl may still be replaced below for one organisation, and the replaced value
                // is the one logged and recorded.
                String pushUrl = orgUrlMap.get(orgName);
                // These ids limit the pushFlag updates to this group's details only.
                List<Long> detailIds = details.stream().map(ReportDetailEntity::getId).collect(Collectors.toList());
                logger.info("推送分子公司定标结果: 组织[{}] 回调URL={}, detailIds={}", orgName, pushUrl, detailIds);
                
                // Everything from building the payload to saving the record runs inside this try
                // block, so any failure here is recorded against this organisation.
                try {
                    // 构建推送数据，只包含当前组织的明细
                    logger.info("推送分子公司定标结果: 组织[{}] 开始构建推送数据", orgName);
                    // Header fields come from the report itself, except talkPerson, which comes
                    // from the creator's user record.
                    PushBaseInfoVO pushVO = new PushBaseInfoVO();
                    pushVO.setPurchaseType(reportEntity.getPurchaseType());
                    pushVO.setPurchaseMethod(reportEntity.getPurchaseMethod());
                    pushVO.setPublicType(reportEntity.getPublicType());
                    pushVO.setTalkPerson(userVO.getUserName());
                    pushVO.setTalkPersonPhone(reportEntity.getTalkPersonPhone());
                    pushVO.setTalkPersonEmail(reportEntity.getTalkPersonEmail());
                    pushVO.setTalkName(reportEntity.getTalkName());
                    pushVO.setPriceAnalysis(reportEntity.getPriceAnalysis());
                    pushVO.setMainAnalysis(reportEntity.getMainAnalysis());
                    pushVO.setSellExplain(reportEntity.getSellExplain());
                    
                    // 设置当前组织的明细列表
                    List<PushDetailVO> pushDetailList = BeanMapper.mapList(details, PushDetailVO.class);
                    // A detail without its own busLicenseCode takes the one from the supplier with
                    // the same id, compared as strings. Once set, it is not overwritten by a later
                    // matching supplier.
                    for(PushSupplierVO pushSupplierVO :  pushSupplierList) {
                        for(PushDetailVO pushDetailVO : pushDetailList) {
                            if(null == pushDetailVO.getBusLicenseCode() && pushSupplierVO.getSupplierId().toString().equals(pushDetailVO.getSupplierId().toString())) {
                                pushDetailVO.setBusLicenseCode(pushSupplierVO.getBusLicenseCode());
                            }
                        }
                    }
                    // Only this group's details are sent, while the supplier and file lists below
                    // are the full lists from the report.
                    pushVO.setReportDetailList(pushDetailList);
                    logger.info("推送分子公司定标结果: 组织[{}] 推送明细数量={}", orgName, pushDetailList.size());
                    
                    // 设置供应商列表
                    pushVO.setReportSupplierList(pushSupplierList);
                    
                    // 设置文件列表
                    List<PushFileVO> pushFileList = new ArrayList<>();
                    // Files without a fileId are left out. Every group receives the same file
                    // list.
                    if(CollectionUtils.isNotEmpty(reportEntity.getReportFileList())){
                        for(ReportFileEntity file : reportEntity.getReportFileList()){
                            if(file.getFileId() != null){
                                PushFileVO pushFile = new PushFileVO();
                                pushFile.setFileId(file.getFileId());
                                // The name is built from the stored name and type, so "plan" and
                                // "pdf" give "plan.pdf".
                                pushFile.setFileName(file.getFileName() + "." + file.getFileType());
                                // The link is BASE_HOST plus a fixed download path with the fileId
                                // as a query parameter. With fileId 42 it ends in
                                // "download?fileId=42".
                                String onlinePathUrl = BASE_HOST + "/ejc-file-web/attachment/no_auth/download?fileId=" + file.getFileId();
                                pushFile.setOnlinePathUrl(onlinePathUrl);
                                pushFileList.add(pushFile);
                            }
                        }
                    }
                    // An empty list, not null, is sent when the report has no files.
                    pushVO.setFileList(pushFileList);
                    logger.info("推送分子公司定标结果: 组织[{}] 附件数量={}", orgName, pushFileList.size());
                    
                    // 构建请求头
                    Map<String, String> headers = new HashMap<>();
                    // Three specific organisation names get headers from getZhongdianHeaders. One
                    // further name has its URL rewritten by getRelUrl and keeps the empty header
                    // map. A fourth name also gets headers from getZhongdianHeaders. All other
                    // organisations are posted to with no extra headers.
                    if(orgName.equals("中国电子系统工程第二建设有限公司") || orgName.equals("江苏中电创新环境科技有限公司") || orgName.equals("中电智维（上海）科技有限公司")){
                        headers = callBackDataUtils.getZhongdianHeaders(orgName);
                        logger.info("推送分子公司定标结果: 二公司请求头={}", com.alibaba.fastjson.JSONObject.toJSONString(headers));
                    }else if(orgName.equals("中国电子系统工程第三建设有限公司")) {
                        // 第三建设分子公司的返回地址处理
                        pushUrl = callBackDataUtils.getRelUrl(orgName, pushUrl);
                        // The rewritten URL is the one that is posted to and recorded.
                        logger.info("推送分子公司定标结果: 三公司返回地址={}", pushUrl);
                    }else if(orgName.equals("中国电子系统工程第四建设有限公司")){
                        headers = callBackDataUtils.getZhongdianHeaders(orgName);
                        logger.info("推送分子公司定标结果: 四公司请求头={}", com.alibaba.fastjson.JSONObject.toJSONString(headers));
                    }
                    
                    logger.info("推送分子公司定标结果: 组织[{}] 开始发送HTTP请求, URL={}", orgName, pushUrl);
                    logger.info("推送分子公司定标结果: 组织[{}] 请求参数={}", orgName, JSON.toJSONString(pushVO));
                    logger.info("推送分子公司定标结果: 组织[{}] 请求头={}", orgName, JSONObject.toJSONString(headers));
                    
                    // 发送请求
                    String responseStr = com.lorlalio.framework.core.util.HttpTookit.postByJson(pushUrl, JSON.toJSONString(pushVO), headers, 10000, 10000);
                    // The reply is logged raw before parsing, so it stays visible even when
                    // parsing fails.
                    logger.info("推送分子公司定标结果: 组织[{}] HTTP请求返回, response={}", orgName, responseStr);
                    // The body is expected in the CommonResponse shape. A reply that does not
                    // parse into it, or parses to null, fails in the checks below and is handled
                    // by the generic catch.
                    CommonResponse<String> response = JSON.parseObject(responseStr, CommonResponse.class);
                    // 保存日志
                    RecordEntity record = new RecordEntity();
                    // Every attempt, failed or successful, is logged as a record with recordType 2
                    // keyed by the report id. The record is built before the outcome is known.
                    record.setRequestId(reportEntity.getId().toString());
                    record.setApiUrl(pushUrl);
                    record.setApiParams(JSON.toJSONString(pushVO));
                    record.setApiCallTime(new Date());
                    record.setPlatformName(orgName);
                    
                    // On a reported failure this group's details get pushFlag 2 and a record with
                    // processSuccess 0 is saved. Then the exception stops the remaining groups.
                    if(!response.isSuccess()){
                        logger.error("推送分子公司定标结果失败: 组织[{}] 错误信息: {}", orgName, response.getMsg());
                        // Only this group's detail ids are flagged, so groups pushed earlier keep
                        // the flags set for them.
                        reportDetailService.lambdaUpdate()
                                .in(ReportDetailEntity::getId, detailIds)
                                .set(ReportDetailEntity::getPushFlag, 2)
                                .update();
                        
                        // processResult stores the raw reply so the remote error text can be
                        // inspected later.
                        record.setProcessSuccess(0);
                        record.setProcessResult(responseStr);
                        record.setRecordType(2);
                        recordService.save(record);
                        logger.info("推送分子公司定标结果: 组织[{}] 新增失败记录, requestId={}", orgName, reportEntity.getId());
                        throw new BusinessException("推送分子公司[" + orgName + "]定标结果失败: " + response.getMsg());
                    }else{
                        // On success the record is saved first and the details are then flagged 1.
                        record.setProcessSuccess(1);
                        record.setProcessResult(responseStr);
                        record.setRecordType(2);
                        recordService.save(record);
                        
                        // Flag 1 marks this group's details as accepted by the organisation.
                        reportDetailService.lambdaUpdate()
                                .in(ReportDetailEntity::getId, detailIds)
                                .set(ReportDetailEntity::getPushFlag, 1)
                                .update();
                        logger.info("推送分子公司定标结果成功: 组织[{}], requestId={}", orgName, reportEntity.getId());
                    }
                } catch (BusinessException e) {
                    // 业务异常直接抛出，影响主流程
                    throw e;
                } catch (Exception e) {
                    // BusinessException was rethrown above, so this branch sees only unexpected
                    // failures such as network errors or parse failures. Without that rethrow, a
                    // reported failure would be flagged and recorded a second time.
                    logger.error("推送分子公司定标结果异常: 组织[{}] 异常信息: {}", orgName, e.getMessage(), e);
                    
                    // Mirrors the failure branch by marking this group's details with pushFlag 2.
                    reportDetailService.lambdaUpdate()
                            .in(ReportDetailEntity::getId, detailIds)
                            .set(ReportDetailEntity::getPushFlag, 2)
                            .update();
                    
                    RecordEntity record = new RecordEntity();
                    record.setRequestId(reportEntity.getId().toString());
                    record.setApiUrl(pushUrl);
                    // An empty apiParams marks a record whose request may never have been built or
                    // sent.
                    record.setApiParams("");
                    record.setApiCallTime(new Date());
                    record.setPlatformName(orgName);
                    record.setProcessSuccess(0);
                    record.setProcessResult(e.getMessage());
                    record.setRecordType(2);
                    recordService.save(record);
                    logger.info("推送分子公司定标结果: 组织[{}] 新增异常记录, requestId={}, error={}", orgName, reportEntity.getId(), e.getMessage());
                    // Wrapping the error in a BusinessException makes every push failure reach the
                    // caller the same way, which rolls back the approval transaction.
                    throw new BusinessException("推送分子公司[" + orgName + "]定标结果异常: " + e.getMessage());
                }
            }
        } else {
            // Reached when the callback entries or the report details are empty. Nothing is pushed
            // and no record is written.
            logger.info("推送分子公司定标结果: 无需推送，档案数据或明细数据为空, unitCallBackUrlData空={}, reportDetailList空={}", 
                CollectionUtils.isEmpty(unitCallBackUrlData), CollectionUtils.isEmpty(reportEntity.getReportDetailList()));
        }
    }

    /**
     * Abstain hooks neither check nor change anything and always return success.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
