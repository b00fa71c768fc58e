/*
 * Handles procurement requirement submit bills: recording approval results, keeping summary rows
 * in step with a bill's detail rows, deleting bills, and taking in bills pushed from outside
 * systems. updateApprState stores an approval outcome. When a change bill is approved, it merges
 * that bill's header, detail rows and attachments into its source bill, then rebuilds the summary
 * rows through saveOrUpdateSummary. It may also post the result to a callback URL configured for
 * the parent org. syncNew only puts the incoming VO on a profile-suffixed RabbitMQ queue.
 * asyncSyncRequirement does the processing under a per-source-bill Redisson lock: it uploads
 * attachments, saves the submit bill, creates a matching approval bill and writes the outcome to a
 * request record through recordService.updateRecordByRequestId.
 */
package com.lorlalio.business.zdstender.requirement.service.impl;

import cn.hutool.core.codec.Base64;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdstender.requirement.bean.RequirementApprEntity;
import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitEntity;
import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitFileEntity;
import com.lorlalio.business.zdstender.requirement.bean.RequirementSubmitSubEntity;
import com.lorlalio.business.zdstender.requirement.bean.RequirementSummaryEntity;
import com.lorlalio.business.zdstender.requirement.constants.RequirementApprStatusEnums;
import com.lorlalio.business.zdstender.requirement.constants.RequirementConsts;
import com.lorlalio.business.zdstender.requirement.mapper.RequirementSubmitMapper;
import com.lorlalio.business.zdstender.requirement.service.ICentralPurTypeService;
import com.lorlalio.business.zdstender.requirement.service.IRequirementApprService;
import com.lorlalio.business.zdstender.requirement.service.IRequirementSubmitService;
import com.lorlalio.business.zdstender.requirement.service.IRequirementSummaryService;
import com.lorlalio.business.zdstender.requirement.vo.RequirementApprVO;
import com.lorlalio.business.zdstender.requirement.vo.RequirementSubmitFileVO;
import com.lorlalio.business.zdstender.requirement.vo.RequirementSubmitVO;
import com.lorlalio.business.zdstender.talk.bean.RecordEntity;
import com.lorlalio.business.zdstender.talk.service.IRecordService;
import com.lorlalio.business.zdstender.util.CallBackDataUtils;
import com.lorlalio.business.zdstender.util.CommonUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.redissonlock.RedissonLocker;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("requirementSubmitService")
public class RequirementSubmitServiceImpl extends BaseServiceImpl<RequirementSubmitMapper, RequirementSubmitEntity> implements IRequirementSubmitService {

    @Autowired
    private IRequirementSummaryService summaryService;

    @Autowired
    private IRecordService recordService;

    @Autowired
    private EnvironmentTools environmentTools;

    /**
     * Logger named after the runtime class; many failure paths only log here and in a request
     * record instead of throwing.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private RedissonLocker redissonLocker;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IRequirementApprService apprService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private ICentralPurTypeService centralPurTypeService;

    @Autowired
    private IDefdocApi defdocApi;

    /**
     * Rule key passed to BillCodeParam.build when numbering the approval bill created during a
     * sync.
     */
    private static final String APPR_BILL_CODE = "REQUIREMENT_APPR";

    /**
     * Base queue name; syncNew appends "_" and the active profile, so each config profile uses its
     * own queue.
     */
    public static final String QUEUE_NAME = "sup_requirement_sync";

    /**
     * Active config profile, used only to suffix the sync queue name.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    /**
     * Host prefix for the HTTP attachment upload endpoint used when the parent org is not one of
     * the stream-upload orgs.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private RabbitTemplate rabbitTemplate;
    /**
     * Supplies per-org request headers and rewritten callback URLs, for both the approval callback
     * and the attachment download.
     */
    @Autowired
    private CallBackDataUtils callBackDataUtils;

    @Override
    public void updateApprState(Long billId, Integer statusCode, String reason, Long apprId) {
        RequirementSubmitEntity e = super.selectById(billId);
        // sourceBill defaults to the bill itself, so a bill that is not a change bill feeds its
        // own detail rows into the summary.
        RequirementSubmitEntity sourceBill = e;
        e.setApprStatus(statusCode);
        e.setApprBackReason(reason);
        if (RequirementApprStatusEnums.审核驳回.getStatusCode().equals(statusCode)) {
            e.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        } else {
            // 审核通过了
            if (RequirementConsts.CHANGE_BILL.equals(e.getSourceType())) {
                // Only the header fields set below are taken from the change bill; every other
                // field of the source bill keeps its stored value.
                sourceBill = super.selectById(e.getSourceId());
                sourceBill.setRequirementName(e.getRequirementName());
                sourceBill.setMaterialCategoryIds(e.getMaterialCategoryIds());
                sourceBill.setMaterialCategoryNames(e.getMaterialCategoryNames());
                sourceBill.setCentralPurTypeId(e.getCentralPurTypeId());
                sourceBill.setCentralPurTypeCode(e.getCentralPurTypeCode());
                sourceBill.setCentralPurTypeName(e.getCentralPurTypeName());
                sourceBill.setMaxMny(e.getMaxMny());
                sourceBill.setUpperMny(e.getUpperMny());
                // Source detail rows are keyed by their own id, and change rows point back to them
                // through sourceId; Collectors.toMap throws IllegalStateException if two source
                // rows share an id.
                Map<Long, RequirementSubmitSubEntity> sourceDetailMap = sourceBill.getDetailList().stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
                RequirementSubmitSubEntity tmp = null;
                List<RequirementSubmitSubEntity> newDetailList = new ArrayList<>();
                for (RequirementSubmitSubEntity changeDetail : e.getDetailList()) {
                    // Example: source rows {A, B}, change rows {A' with sourceId A, C' with no
                    // match}. A is edited from A', C' is copied in as a new row, and B stays in
                    // the map and is later tagged del.
                    tmp = sourceDetailMap.get(changeDetail.getSourceId());
                    if (null != tmp) {
                        // This overload also sets rowState to "add", so the "edit" tag below must
                        // come after the call.
                        updateSumDetail(changeDetail, tmp);
                        // Removing the matched entry leaves only source rows that have no
                        // counterpart in the change bill.
                        sourceDetailMap.remove(changeDetail.getSourceId());
                        tmp.setRowState("edit");
                    } else {
                        // Unmatched change rows are copied with a fresh id so they don't reuse the
                        // change bill's row id, and pid links them to the source bill.
                        tmp = BeanMapper.map(changeDetail, RequirementSubmitSubEntity.class);
                        tmp.setRowState("add");
                        // 生成新id
                        tmp.setId(IdWorker.getId());
                        CommonUtils.clearInvalidData(tmp);
                        tmp.setPid(sourceBill.getId());
                        newDetailList.add(tmp);
                    }
                }
                // Leftover source rows are tagged del; saveOrUpdateSummary later skips del rows,
                // so their summary rows are removed.
                if (!sourceDetailMap.isEmpty()) {
                    for (RequirementSubmitSubEntity delDetail : sourceDetailMap.values()) {
                        delDetail.setRowState("del");
                    }
                }
                if (CollectionUtils.isNotEmpty(newDetailList)) {
                    // New rows are appended only after matching, so they never enter
                    // sourceDetailMap or the del pass.
                    sourceBill.getDetailList().addAll(newDetailList);
                }
                // Attachments are replaced as a whole: every existing source file is tagged del
                // and each change-bill file is copied in as a new row.
                sourceBill.getFileList().forEach(file -> file.setRowState("del"));
                RequirementSubmitFileEntity newFile = null;
                for (RequirementSubmitFileEntity file : e.getFileList()) {
                    newFile = BeanMapper.map(file, RequirementSubmitFileEntity.class);
                    newFile.setSourceId(file.getId());
                    newFile.setSourceMainId(e.getId());
                    CommonUtils.clearInvalidData(newFile);
                    // 生成新id
                    newFile.setId(IdWorker.getId());
                    newFile.setRowState("add");
                    // The physical file is copied under the new row id with the submit bill type;
                    // a failed copy throws, so neither the source bill nor the bill itself is
                    // saved by this call.
                    CommonResponse<AttachmentVO> copyRes = attachmentApi.copyFile(file.getFileId().toString(), newFile.getId().toString(), RequirementConsts.BILL_TYPE_SUBMIT, RequirementConsts.COMMON_FILE_SOURCE_TYPE, false);
                    if (!copyRes.isSuccess()) {
                        throw new BusinessException("文件处理失败！");
                    }
                    newFile.setFileId(copyRes.getData().getId());
                    sourceBill.getFileList().add(newFile);
                }
                // Marks the source as changed and clears its link to a pending change bill, since
                // this change is now applied.
                sourceBill.setChangeStatus(RequirementConsts.HAS_CHANGED);
                sourceBill.setChangeId(null);
                logger.info("sourceBill- {}", JSONObject.toJSONString(sourceBill));
                super.saveOrUpdate(sourceBill, false);
            }
            // For a change bill this rebuilds summary rows from the merged source bill, so summary
            // rows follow the source bill's ids.
            saveOrUpdateSummary(sourceBill);
        }

        // The callback step runs for both approval and rejection, and before the bill's own save
        // at the end.
        String orgName = e.getParentOrgName();

        if (StringUtils.isNotBlank(orgName)) {
            // Callback URLs live in the custom document "unitCallBackUrl": the entry code is the
            // org name plus "-审批回调" and the entry name is the URL. toMap throws if two entries
            // share a code.
            CommonResponse<List<DefdocDetailVO>> defdocDetailData = defdocApi.getDefDocByDefCode("unitCallBackUrl");
            if (!defdocDetailData.isSuccess()) {
                throw new BusinessException("查询自定义档案信息失败：" + defdocDetailData.getMsg());
            }

            List<DefdocDetailVO> defdocDetailDataList = defdocDetailData.getData();
            Map<String, DefdocDetailVO> defdocDetailMap = defdocDetailDataList.stream().collect(Collectors.toMap(DefdocDetailVO::getCode, Function.identity()));

            if (!defdocDetailMap.containsKey(orgName + "-审批回调")) {
                logger.info("未配置{}的审批回调推送地址，不调用！, orgName={}", orgName, orgName);
            } else {
                DefdocDetailVO defdocDetailVO = defdocDetailMap.get(orgName + "-审批回调");
                if (defdocDetailVO == null) {
                    logger.warn("未配置{}的审批回调推送地址, orgName={}", orgName, orgName);
                    return;
                }

                // 回调接口请求
                String backUrl = defdocDetailVO.getName();
                // apprResult is "1" for any status other than rejection and "0" for rejection.
                String apprResult = "1";
                if (RequirementApprStatusEnums.审核驳回.getStatusCode().equals(statusCode)) {
                    apprResult = "0";
                }

                // 构造入参
                Map<String, Object> paramMap = new HashMap<>();
                // The outside system identifies its bill by sourceBillId, the id it sent in during
                // the sync.
                paramMap.put("sourceBillId", e.getSourceBillId());
                paramMap.put("apprResult", apprResult);
                paramMap.put("rejectReason", reason);

                Map<String, String> headers = new HashMap<>();
                // The first three listed org names get org headers and an appDate timestamp. The
                // next gets a rewritten URL and no headers. The last gets headers only. Any other
                // org posts to the configured URL with an empty header map.
                if (null != orgName) {
                    if (orgName.equals("中国电子系统工程第二建设有限公司") || orgName.equals("江苏中电创新环境科技有限公司") || orgName.equals("中电智维（上海）科技有限公司")) {
                        headers = callBackDataUtils.getZhongdianHeaders(orgName);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        paramMap.put("appDate", sdf.format(new Date()));
                        logger.info("获取二公司请求头" + JSONObject.toJSONString(headers == null ? null : headers.keySet()));
                    } else if (orgName.equals("中国电子系统工程第三建设有限公司")) {
                        backUrl = callBackDataUtils.getRelUrl(orgName, backUrl);
                        logger.info("获取三公司返回地址" + backUrl);
                    } else if (orgName.equals("中国电子系统工程第四建设有限公司")) {
                        // 获取请求头
                        headers = callBackDataUtils.getZhongdianHeaders(orgName);
                        logger.info("获取四公司请求头" + JSONObject.toJSONString(headers == null ? null : headers.keySet()));
                    }
                }
                logger.info("请求地址" + backUrl);
                logger.info("回调请求参数{}", JSONObject.toJSONString(paramMap));
                try {
                    // Success in the record depends on the parsed CommonResponse, not on the HTTP
                    // status. A null or unparsable reply throws here or at isSuccess and is
                    // handled by the catch below.
                    String responseStr = HttpTookit.postByJson(backUrl, JSONObject.toJSONString(paramMap), headers, 10000, 10000);
                    CommonResponse<String> response = JSON.parseObject(responseStr, CommonResponse.class);
                    logger.error("回调接口响应---------------->{}", responseStr);

                    // Record type 2 with requestId taken from apprId ties the callback log to the
                    // approval that triggered it.
                    RecordEntity record = new RecordEntity();
                    record.setRequestId(apprId.toString());
                    record.setApiUrl(backUrl);
                    record.setApiParams(JSONObject.toJSONString(paramMap));
                    record.setApiCallTime(new Date());
                    record.setPlatformName(orgName);
                    if (response.isSuccess()) {
                        logger.info("回调请求发送成功！单据ID：{}", e.getSourceBillId());
                        record.setProcessSuccess(1);
                        record.setProcessResult(responseStr);
                        record.setRecordType(2);
                        recordService.save(record);
                        logger.info("新增请求记录, requestId={}, 请求成功={}", apprId, responseStr);
                    } else {
                        logger.info("驳回失败，回调请求发送失败！{}----{}", e.getSourceBillId(), responseStr);
                        record.setProcessSuccess(0);
                        record.setProcessResult(responseStr);
                        record.setRecordType(2);
                        recordService.save(record);
                        logger.info("新增请求记录, requestId={}, 请求失败={}", apprId, responseStr);
                    }
                } catch (Exception exception) {
                    // The exception is logged and recorded but not rethrown, so a failed callback
                    // still lets the bill's new status be saved below.
                    logger.error("回调请求调用异常！{}----", e.getSourceBillId(), exception);
                    RecordEntity record = new RecordEntity();
                    record.setRequestId(apprId.toString());
                    record.setApiUrl(backUrl);
                    record.setApiParams(JSONObject.toJSONString(paramMap));
                    record.setApiCallTime(new Date());
                    record.setPlatformName(e.getParentOrgName());
                    record.setProcessSuccess(0);
                    record.setProcessResult(exception.getMessage());
                    record.setRecordType(2);
                    recordService.save(record);
                    logger.info("新增请求记录, requestId={}, 请求异常={}", e.getId(), exception.getMessage());
                }
                logger.info("回调请求执行完成- {}！", JSONObject.toJSONString(paramMap));
            }
        }

        // For a change bill this saves the change bill's own status; the merged source bill was
        // saved earlier.
        super.saveOrUpdate(e, false);

    }

    public void noticeToSubmitOrg(RequirementSubmitEntity entity) {

    }


    /**
     * Reconciles summary rows for a bill with its non-deleted detail rows, matching each detail id
     * against summary ids. Matched rows are updated, unmatched details create new rows and
     * leftover summary rows are removed. Example: summary {1, 2} and details {1, 3, 2 tagged del}
     * give 1 updated, 3 created, 2 removed.
     */
    public void saveOrUpdateSummary(RequirementSubmitEntity sourceEntity) {
        Map<Long, RequirementSummaryEntity> sumDetailMap = new HashMap<>();
        QueryWrapper<RequirementSummaryEntity> query = new QueryWrapper<>();
        query.eq("source_main_id", sourceEntity.getId());
        query.eq("dr", BaseVO.DR_UNDELETE);
        // Only undeleted summary rows that belong to this bill through source_main_id take part.
        List<RequirementSummaryEntity> sumDetail = summaryService.list(query);
        if (CollectionUtils.isNotEmpty(sumDetail)) {
            sumDetailMap.putAll(sumDetail.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity())));
        }

        RequirementSummaryEntity tmp = null;
        List<RequirementSummaryEntity> saveList = new ArrayList<>();
        for (RequirementSubmitSubEntity sourceDetail : sourceEntity.getDetailList()) {
            // Skipping del rows keeps their summary rows in the map, so they are removed at the
            // end.
            if ("del".equals(sourceDetail.getRowState())) {
                continue;
            }
            tmp = sumDetailMap.get(sourceDetail.getId());
            if (null != tmp) {
                updateSumDetail(sourceDetail, tmp);
                tmp.setMaterialCategoryNames(sourceEntity.getMaterialCategoryNames());
                tmp.setMaterialCategoryIds(sourceEntity.getMaterialCategoryIds());
                tmp.setBelongUnitId(sourceEntity.getBelongUnitId());
                tmp.setBelongUnit(sourceEntity.getBelongUnit());
                // updateSumDetail has just copied the detail's project code, so this compares the
                // detail's project with the bill's. The bill's project and org fields override
                // only when they match. Example: detail project P2 on a P1 bill keeps the detail's
                // own org fields.
                if (StringUtils.equals(tmp.getProjectCode(), sourceEntity.getProjectCode())) {
                    tmp.setProjectId(sourceEntity.getProjectId());
                    tmp.setProjectCode(sourceEntity.getProjectCode());
                    tmp.setProjectName(sourceEntity.getProjectName());
                    tmp.setOrgCode(sourceEntity.getOrgCode());
                    tmp.setOrgId(sourceEntity.getOrgId());
                    tmp.setOrgName(sourceEntity.getOrgName());
                    tmp.setParentOrgCode(sourceEntity.getParentOrgCode());
                    tmp.setParentOrgId(sourceEntity.getParentOrgId());
                    tmp.setParentOrgName(sourceEntity.getParentOrgName());
                }
                sumDetailMap.remove(tmp.getId());
            } else {
                tmp = generateSumDetail(sourceDetail, sourceEntity);
            }
            saveList.add(tmp);
        }
        if (CollectionUtils.isNotEmpty(saveList)) {
            // A batch size equal to the list size writes all rows in one batch.
            summaryService.saveOrUpdateBatch(saveList, saveList.size(), false);
        }

        if (!sumDetailMap.isEmpty()) {
            // Summary rows with no live detail row are removed by id.
            summaryService.removeByIds(sumDetailMap.keySet());
        }
    }

    /**
     * Copies material, brand, quantity, unit, project, org and personnel fields from a detail row.
     * It leaves id, source links, refFlag and category fields to the caller.
     */
    private void updateSumDetail(RequirementSubmitSubEntity sourceDetail, RequirementSummaryEntity tmp) {
        tmp.setMaterialTypeName(sourceDetail.getMaterialTypeName());
        tmp.setMaterialTypeId(sourceDetail.getMaterialTypeId());
        tmp.setMaterialTypeCode(sourceDetail.getMaterialTypeCode());
        tmp.setMaterialName(sourceDetail.getMaterialName());
        tmp.setMaterialCode(sourceDetail.getMaterialCode());
        tmp.setMaterialId(sourceDetail.getMaterialId());
        tmp.setPropertyValue(sourceDetail.getPropertyValue());
        tmp.setBrandIds(sourceDetail.getBrandIds());
        tmp.setRequireNum(sourceDetail.getRequireNum());
        tmp.setBrandNames(sourceDetail.getBrandNames());
        tmp.setDetailUnitId(sourceDetail.getDetailUnitId());
        tmp.setDetailUnitName(sourceDetail.getDetailUnitName());
        tmp.setProjectId(sourceDetail.getProjectId());
        tmp.setProjectCode(sourceDetail.getProjectCode());
        tmp.setProjectName(sourceDetail.getProjectName());
        tmp.setOrgCode(sourceDetail.getOrgCode());
        tmp.setOrgId(sourceDetail.getOrgId());
        tmp.setOrgName(sourceDetail.getOrgName());
        tmp.setParentOrgCode(sourceDetail.getParentOrgCode());
        tmp.setParentOrgId(sourceDetail.getParentOrgId());
        tmp.setParentOrgName(sourceDetail.getParentOrgName());

        tmp.setProfessionalEmpId(sourceDetail.getProfessionalEmpId());
        tmp.setProfessionalEmpName(sourceDetail.getProfessionalEmpName());

        tmp.setProjectManagerId(sourceDetail.getProjectManagerId());
        tmp.setProjectManagerName(sourceDetail.getProjectManagerName());
    }

    /**
     * Builds a new summary row from a detail row. Its id and sourceId are the id copied from the
     * detail, which is the key saveOrUpdateSummary later matches on. refFlag starts as UN_USED,
     * and the project and org fields follow the same project-code rule as updates.
     */
    private RequirementSummaryEntity generateSumDetail(RequirementSubmitSubEntity detail, RequirementSubmitEntity sourceBill) {
        RequirementSummaryEntity resp = BeanMapper.map(detail, RequirementSummaryEntity.class);
        resp.setId(resp.getId());
        resp.setSourceId(resp.getId());
        resp.setSourceBillCode(sourceBill.getBillCode());
        resp.setSourceMainId(sourceBill.getId());
        resp.setBelongUnit(sourceBill.getBelongUnit());
        resp.setBelongUnitId(sourceBill.getBelongUnitId());
        resp.setMaterialCategoryIds(sourceBill.getMaterialCategoryIds());
        resp.setMaterialCategoryNames(sourceBill.getMaterialCategoryNames());
        resp.setRefFlag(RequirementConsts.UN_USED);
        if (StringUtils.equals(resp.getProjectCode(), sourceBill.getProjectCode())) {
            resp.setProjectId(sourceBill.getProjectId());
            resp.setProjectCode(sourceBill.getProjectCode());
            resp.setProjectName(sourceBill.getProjectName());
            resp.setOrgCode(sourceBill.getOrgCode());
            resp.setOrgId(sourceBill.getOrgId());
            resp.setOrgName(sourceBill.getOrgName());
            resp.setParentOrgCode(sourceBill.getParentOrgCode());
            resp.setParentOrgId(sourceBill.getParentOrgId());
            resp.setParentOrgName(sourceBill.getParentOrgName());
        }
        return resp;
    }

    /**
     * 删除单据，删除变更单时还原其来源单据的变更相关字段
     */
    @Override
    public void delete(List<RequirementSubmitVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            // 查询下待删除单子中 是否是变更单
            List<RequirementSubmitEntity> delList = super.listByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()));
            // 变更单溯源单ID
            List<Long> changeBillSourceIds = delList.stream().filter(e -> RequirementConsts.CHANGE_BILL.equals(e.getSourceType())).map(RequirementSubmitEntity::getSourceId).collect(Collectors.toList());
            // sourceId->changeStatus
            Map<Long, String> sourceChangeStatusMap = new HashMap<>();
            // Built from every bill being deleted, keyed by its sourceId, so each restored source
            // bill gets back the changeStatus its change bill carried; if two deleted bills share
            // a sourceId, the later one wins.
            delList.forEach(e -> sourceChangeStatusMap.put(e.getSourceId(), e.getChangeStatus()));
            if (CollectionUtils.isNotEmpty(changeBillSourceIds)) {
                List<RequirementSubmitEntity> sourceBillList = super.listByIds(changeBillSourceIds);
                sourceBillList.stream().forEach(sourceBill -> {
                    sourceBill.setChangeStatus(sourceChangeStatusMap.get(sourceBill.getId()));
                    sourceBill.setChangeId(null);
                    sourceBill.setChangeBillCode(null);
                });
                // Source bills are restored before the requested bills are removed.
                super.saveOrUpdateBatch(sourceBillList, sourceBillList.size(), false);
            }
            super.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        }
    }

    /**
     * 同步数据
     *
     * @param requirementSubmitVO 同步的数据
     */
    @Override
    public CommonResponse<String> syncNew(RequirementSubmitVO requirementSubmitVO) {
        //发送消息到MQ队列
        MqMessage mqMessage = new MqMessage();
        mqMessage.setBody(requirementSubmitVO);
        String queueName = QUEUE_NAME + "_" + profile;
        rabbitTemplate.convertAndSend(queueName, mqMessage);
        logger.info("采购需求同步已入队，来源单号：{}", requirementSubmitVO.getSourceCode());
        return CommonResponse.success("接收成功，正在异步处理中");

    }

    @Override
    public void asyncSyncRequirement(RequirementSubmitVO requirementSubmitVO) {
        // One lock per source bill id, so two messages for the same outside bill are not processed
        // at once.
        String lockKey = "lock:requirement:" + requirementSubmitVO.getSourceBillId();
        boolean lockSuccess = false;
        AtomicBoolean failRecorded = new AtomicBoolean(false);
        try {
            // tryLock(String key, long waitTime, long leaseTime, TimeUnit unit)
            lockSuccess = redissonLocker.tryLock(lockKey, 0L, 60L, TimeUnit.SECONDS);
            logger.info("获取锁成功，锁key：{}", lockKey);
            logger.info("获取锁成功，锁lockSuccess：{}", lockSuccess);
            if (!lockSuccess) {
                logger.error("获取锁失败，跳过：{}", requirementSubmitVO.getSourceCode());
                recordService.updateRecordByRequestId(requirementSubmitVO.getId().toString(), 0, "获取锁失败，跳过");
                return;
            }
            //检查表中是否已存在该来源单据的数据
            List<RequirementSubmitEntity> existEntityList = super.list(new QueryWrapper<RequirementSubmitEntity>().eq("source_bill_id", requirementSubmitVO.getSourceBillId()).ne("appr_status", 3));
            if (ListUtil.isNotEmpty(existEntityList) && existEntityList.size() > 0) {
                logger.error("接收处理失败，来源单据已存在" + requirementSubmitVO.getSourceBillId() + "，且审核状态不是审核驳回！");
                recordService.updateRecordByRequestId(requirementSubmitVO.getId().toString(), 0, "接收处理失败，来源单据已存在" + requirementSubmitVO.getSourceBillId() + "，且审核状态不是审核驳回！");
                return;
            }

            String orgName = requirementSubmitVO.getParentOrgName();

            //保存附件
            if (!ListUtil.isEmpty(requirementSubmitVO.getFileList())) {
                List<AttachmentVO> attachmentList = new ArrayList<>();
                for (RequirementSubmitFileVO fileVO : requirementSubmitVO.getFileList()) {
                    //生成主键id
                    fileVO.setId(IdWorker.getId());
                    fileVO.setPid(requirementSubmitVO.getId());

                    AttachmentVO attachmentVO = new AttachmentVO();
                    attachmentVO.setId(fileVO.getId());
                    attachmentVO.setBillType("EJCBT202601000002");
                    attachmentVO.setSourceId(fileVO.getId());
                    attachmentVO.setSourceType("submitFile");
                    attachmentVO.setFilePath(fileVO.getFilePath());
                    attachmentVO.setFileName(fileVO.getFileName());

                    // For the three listed org names, each file is downloaded with org headers and
                    // embedded as Base64. A null result or an exception ends the whole sync with a
                    // failure record before anything is saved.
                    if (requirementSubmitVO.getParentOrgName() != null && (orgName.equals("中国电子系统工程第二建设有限公司") || orgName.equals("江苏中电创新环境科技有限公司") || orgName.equals("中电智维（上海）科技有限公司"))) {
                        Map<String, String> headers = callBackDataUtils.getZhongdianHeaders("中国电子系统工程第二建设有限公司");
                        logger.info("获取二公司请求头" + JSONObject.toJSONString(headers == null ? null : headers.keySet()));
                        logger.info("附件下载地址：" + attachmentVO.getFilePath());
                        try {
                            String base64Str = downloadFileToBase64(attachmentVO.getFilePath(), headers);
                            if (base64Str == null) {
                                logger.error(orgName + "获取附件接口请求返回为空！{}----");
                                recordService.updateRecordByRequestId(requirementSubmitVO.getId().toString(), 0, orgName + "获取附件接口请求返回为空！{}----");
                                return;
                            } else {
                                attachmentVO.setStreamStr(base64Str);
                            }
                        } catch (Exception exception) {
                            logger.error(orgName + "获取附件接口请求调用异常！{}----", exception.getMessage());
                            recordService.updateRecordByRequestId(requirementSubmitVO.getId().toString(), 0, orgName + "获取附件接口请求调用异常！----" + exception.getMessage());
                            return;
                        }
                    }
                    attachmentList.add(attachmentVO);
                }

                // 调用文件上传接口 远程调用参数不同
                CommonResponse<List<AttachmentVO>> uploadResponse = new CommonResponse<>();

                // These orgs upload the embedded streams through attachmentApi. All others post
                // the file paths to the file service's uploadByUrl endpoint with an authority
                // header built by getAuthority, using 180000 timeouts.
                if (orgName != null && (orgName.equals("中国电子系统工程第二建设有限公司") || orgName.equals("江苏中电创新环境科技有限公司") || orgName.equals("中电智维（上海）科技有限公司"))) {
                    logger.info("二公司获取附件");
                    uploadResponse = attachmentApi.uploadByStream(attachmentList);
                } else {
                    String uploadUrl = BASE_HOST + "/ejc-file-web/api/attachref/uploadByUrl";
                    try {
                        //构建携带token的请求头
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("authority", getAuthority());
                        logger.info("获取请求头" + JSONObject.toJSONString(headers.keySet()));
                        String responseStr = HttpTookit.postByJson(uploadUrl, JSONObject.toJSONString(attachmentList), headers, 180000, 180000);
                        logger.info("上传附件返回结果responseStr：{}", responseStr);
                        uploadResponse = JSON.parseObject(responseStr, CommonResponse.class);
                        if (CollectionUtils.isNotEmpty(uploadResponse.getData())) {
                            // Parsing into a raw CommonResponse leaves data as fastjson JSON
                            // objects, so the list is serialized and parsed again to get typed
                            // AttachmentVO items.
                            List<AttachmentVO> uploadedAttachmentList = JSONArray.parseArray(JSON.toJSONString(uploadResponse.getData()), AttachmentVO.class);
                            uploadResponse.setData(uploadedAttachmentList);
                        }
                        logger.info("上传附件返回结果uploadResponse.getMsg：{}", uploadResponse.getMsg());
                    } catch (Exception e) {
                        logger.error("附件上传HTTP请求失败: {}", e.getMessage());
                        // Any exception, including one from getAuthority, becomes a failure
                        // response with code 1 so the check below records it.
                        uploadResponse = new CommonResponse<>();
                        uploadResponse.setCode(1);
                        uploadResponse.setMsg("附件上传请求超时: " + e.getMessage());
                    }
                }
                if (!uploadResponse.isSuccess()) {
                    logger.error("接收处理失败，附件保存失败：" + uploadResponse.getMsg());
                    recordService.updateRecordByRequestId(requirementSubmitVO.getId().toString(), 0, "接收处理失败，附件保存失败：" + uploadResponse.getMsg());
                    return;
                }

                // Each uploaded attachment carries the file row id as sourceId, which fills in
                // that row's fileId; rows without a match keep a null fileId.
                if (CollectionUtils.isNotEmpty(uploadResponse.getData())) {
                    for (AttachmentVO uploadedAttachment : uploadResponse.getData()) {
                        if (uploadedAttachment.getSourceId() != null) {
                            for (RequirementSubmitFileVO fileVO : requirementSubmitVO.getFileList()) {
                                if (fileVO.getId().equals(uploadedAttachment.getSourceId())) {
                                    fileVO.setFileId(uploadedAttachment.getId());
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            //采购需求来源单据数据实体
            RequirementSubmitEntity entity = BeanMapper.map(requirementSubmitVO, RequirementSubmitEntity.class);
            //删除旧的审核驳回数据 存在就删除
            boolean remove = super.remove(new QueryWrapper<RequirementSubmitEntity>().eq("source_bill_id", requirementSubmitVO.getSourceBillId()).eq("appr_status", 3));
            if (remove) {
                logger.info("删除旧的审核驳回数据成功！");
            }
            // Saved once here and again after the approval bill is saved, once the commit fields
            // and status set below are in place.
            super.saveOrUpdate(entity, false);
            entity.setCommitDate(new Date());
            entity.setBillState(1);
            entity.setCommitUserName(entity.getCreateUserName());
            entity.setCommitUserCode(entity.getCreateUserCode());
            entity.setApprStatus(RequirementApprStatusEnums.待审核.getStatusCode());
            entity.getDetailList().forEach(detail -> detail.setSourceMainId(entity.getId()));

            // The approval bill is mapped from the submit bill. Each detail's sourceId takes the
            // id copied from its submit detail before clearInvalidData runs, and sourceMainId
            // points to the submit bill.
            RequirementApprEntity apprEntity = BeanMapper.map(entity, RequirementApprEntity.class);
            apprEntity.getDetailList().forEach(detail -> {
                detail.setSourceId(detail.getId());
                detail.setSourceMainId(entity.getId());//采购需求来源单据的id
                CommonUtils.clearInvalidData(detail);
            });
            apprEntity.setSourceId(entity.getId());
            apprEntity.setSourceBillCode(entity.getBillCode());//采购需求来源单据的编号

            // The approval bill code comes from the APPR_BILL_CODE rule and the current tenant;
            // failure records a message and throws.
            BillCodeParam billCodeParam = BillCodeParam.build(APPR_BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(apprEntity, RequirementApprVO.class));
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                apprEntity.setBillCode(billCode.getData());
                apprEntity.setSubmitUserId(entity.getCreateUserId());
                apprEntity.setSubmitUserCode(entity.getCreateUserCode());
                apprEntity.setSubmitUserName(entity.getCreateUserName());

                apprEntity.setApprBackReason(null);
                apprEntity.setApprStatus(RequirementApprStatusEnums.待审核.getStatusCode());
                apprEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
                CommonUtils.clearInvalidData(apprEntity);
                // Each file is copied into a new attachment under the approval bill type with a
                // fresh row id. A failed copy records its message, sets failRecorded and throws
                // out of the lambda.
                apprEntity.getFileList().forEach(file -> {
                    file.setSourceId(file.getId());
                    file.setSourceMainId(entity.getId());
                    CommonUtils.clearInvalidData(file);
                    // 生成新id
                    file.setId(IdWorker.getId());
                    file.setRowState("add");
                    CommonResponse<AttachmentVO> copyRes = attachmentApi.copyFile(file.getFileId().toString(), file.getId().toString(), RequirementConsts.BILL_TYPE_APPR, RequirementConsts.COMMON_FILE_SOURCE_TYPE, false);
                    if (!copyRes.isSuccess()) {
                        recordService.updateRecordByRequestId(requirementSubmitVO.getId().toString(), 0, "接收处理失败，附件保存失败：" + copyRes.getMsg());
                        // The flag stops the catch block from overwriting this specific failure
                        // message with the generic one.
                        failRecorded.set(true);
                        throw new BusinessException("文件处理失败！");
                    }
                    file.setFileId(copyRes.getData().getId());
                });
                // The approval bill is saved before the submit bill's second save, and success is
                // recorded only after both.
                apprService.saveOrUpdate(apprEntity, false);
                super.saveOrUpdate(entity, false);
                logger.info("采购需求同步成功：{}", requirementSubmitVO.getSourceCode());
                recordService.updateRecordByRequestId(requirementSubmitVO.getId().toString(), 1, "接收处理成功");
            } else {
                recordService.updateRecordByRequestId(requirementSubmitVO.getId().toString(), 0, "接收处理失败，采购需求审核编码生成失败， 请稍后再试");
                failRecorded.set(true);
                throw new BusinessException("网络异常， 采购需求审核编码生成失败， 请稍后再试");
            }
        } catch (Exception e) {
            // Written only when no specific failure was recorded, so each failed sync leaves one
            // failure message.
            if (!failRecorded.get()) {
                recordService.updateRecordByRequestId(requirementSubmitVO.getId().toString(), 0, "异步处理异常");
            }
            logger.error("异步处理异常", e);
        } finally {
            // 解锁 - 如果保持了锁才释放
            if (lockSuccess) {
                try {
                    redissonLocker.unlock(lockKey);
                    logger.debug("[解锁成功] lockKey:{}", lockKey);
                } catch (Exception e) {
                    // 解锁失败不影响当前操作
                }
            }
        }
    }

    /**
     * Overload for detail-to-detail merging. It also sets tmp's id to the change row's sourceId
     * and its rowState to "add", which the caller then replaces with "edit".
     */
    private void updateSumDetail(RequirementSubmitSubEntity sourceDetail, RequirementSubmitSubEntity tmp) {
        tmp.setId(sourceDetail.getSourceId());
        tmp.setMaterialTypeName(sourceDetail.getMaterialTypeName());
        tmp.setMaterialTypeId(sourceDetail.getMaterialTypeId());
        tmp.setMaterialTypeCode(sourceDetail.getMaterialTypeCode());
        tmp.setMaterialName(sourceDetail.getMaterialName());
        tmp.setMaterialCode(sourceDetail.getMaterialCode());
        tmp.setMaterialId(sourceDetail.getMaterialId());
        tmp.setPropertyValue(sourceDetail.getPropertyValue());
        tmp.setBrandIds(sourceDetail.getBrandIds());
        tmp.setBrandNames(sourceDetail.getBrandNames());
        tmp.setDetailUnitId(sourceDetail.getDetailUnitId());
        tmp.setDetailUnitName(sourceDetail.getDetailUnitName());
        tmp.setRequireNum(sourceDetail.getRequireNum());
        tmp.setRowState("add");
        tmp.setProjectId(sourceDetail.getProjectId());
        tmp.setProjectCode(sourceDetail.getProjectCode());
        tmp.setProjectName(sourceDetail.getProjectName());
        tmp.setOrgCode(sourceDetail.getOrgCode());
        tmp.setOrgId(sourceDetail.getOrgId());
        tmp.setOrgName(sourceDetail.getOrgName());
        tmp.setParentOrgCode(sourceDetail.getParentOrgCode());
        tmp.setParentOrgId(sourceDetail.getParentOrgId());
        tmp.setParentOrgName(sourceDetail.getParentOrgName());

        tmp.setProfessionalEmpId(sourceDetail.getProfessionalEmpId());
        tmp.setProfessionalEmpName(sourceDetail.getProfessionalEmpName());

        tmp.setProjectManagerId(sourceDetail.getProjectManagerId());
        tmp.setProjectManagerName(sourceDetail.getProjectManagerName());
    }


    /**
     * Returns null for a blank URL, missing headers or an empty body. It throws BusinessException
     * for a non-2xx status or any other failure. Only the token, appid and userid headers are
     * forwarded, with 10-second connect and 20-second read timeouts.
     */
    private String downloadFileToBase64(String fileUrl, Map<String, String> headers) {
        if (StringUtils.isBlank(fileUrl)) {
            logger.warn("文件下载地址为空");
            return null;
        }

        if (headers == null || headers.isEmpty()) {
            logger.warn("请求头参数为空");
            return null;
        }

        try {
            //提取请求头参数
            String token = headers.get("token");
            String appid = headers.get("appid");
            String userid = headers.get("userid");

            //使用 Hutool 的 HttpRequest API 设置请求头和超时
            HttpRequest request = HttpRequest.get(fileUrl)
                    .header("token", token)
                    .header("appid", appid)
                    .header("userid", userid)
                    .setConnectionTimeout(10000)  // 连接超时时间
                    .setReadTimeout(20000);        // 读超时时间

            //执行请求获取响应
            HttpResponse response = request.execute();

            //检查HTTP状态码
            if (!response.isOk()) {
                logger.error("文件下载失败，HTTP状态码: {}", response.getStatus());
                throw new BusinessException("文件下载失败，HTTP状态码: " + response.getStatus());
            }

            //获取二进制数据并转换为Base64
            byte[] bytes = response.bodyBytes();
            // A null return makes the caller record a failure and stop the sync.
            if (bytes == null || bytes.length == 0) {
                logger.warn("文件下载返回数据为空");
                return null;
            }

            String base64Str = Base64.encode(bytes);
            logger.info("文件下载成功，文件大小: {} 字节，Base64长度: {}", bytes.length, base64Str.length());
            return base64Str;

        } catch (BusinessException e) {
            // Rethrown as is so the status-code failure is not wrapped a second time by the
            // generic handler below.
            throw e;
        } catch (Exception e) {
            logger.error("文件下载异常: url={}, error={}", fileUrl, e.getMessage());
            throw new BusinessException("文件下载失败: " + e.getMessage());
        }
    }

    /**
     * Fetches a user context from the identity service and builds a semicolon-separated key=value
     * string. On success it also sets the user id and tenant id in InvocationInfoProxy. The
     * authority extend attribute is set either way, so a failed lookup leaves an empty string
     * there and in the return value. A failure of the GET itself is not caught here.
     */
    public String getAuthority() {
        //初始化上下文
        String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=" + 999999;
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        StringBuilder authtoken = new StringBuilder();
        try {
            CommonResponse<JSONObject> userContextResponse = JSONObject.parseObject(responseStr, CommonResponse.class);
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
                // Example output: "userType=...;userCode=...;...;userId=...". A missing context
                // value is appended as the text "null".
                authtoken.append("userType=").append(userContext.get("userType"))
                        .append(";userCode=").append(userContext.get("userCode"))
                        .append(";orgId=").append(userContext.get("orgId"))
                        .append(";tenantid=").append(userContext.get("tenantid"))
                        .append(";token=").append(userContext.get("token"))
                        .append(";u_logints=").append(userContext.get("u_logints"))
                        .append(";u_usercode=").append(userContext.get("u_usercode"))
                        .append(";userId=").append(userContext.get("userId"));
                // A missing userId makes Long.valueOf throw NumberFormatException. It is caught
                // below, leaving the already-built string in place but without setting the user or
                // tenant id.
                InvocationInfoProxy.setUserid(Long.valueOf(userContext.getString("userId")));
                InvocationInfoProxy.setTenantid(999999L);
            }
        } catch (Exception e) {
            logger.error("获取调度任务上下文异常", e);
        }
        // 把authority放入上下文扩展属性
        InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
        return authtoken.toString();
    }

}
