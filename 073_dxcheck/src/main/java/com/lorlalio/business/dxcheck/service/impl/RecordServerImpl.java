/*
 * Manages assessment records, each a main record with indicator sub-records, and lists the users
 * and teams tied to assessment. Creating a record, singly or in a batch, stamps the session user's
 * organisation on it, saves it, then asks the bill-code service for a code using the saved row.
 * Batch creation gives each record only the indicators that match its organisation type. Scoring
 * writes score stages onto sub-records and copies the lowest sub-record state back onto the main
 * record. The same public methods also edit, delete and page records, and look up users and teams.
 */
package com.lorlalio.business.dxcheck.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.dxcheck.dao.RecordDao;
import com.lorlalio.business.dxcheck.dao.RecordSubDao;
import com.lorlalio.business.dxcheck.dao.TeamDao;
import com.lorlalio.business.dxcheck.dao.TeamUserDao;
import com.lorlalio.business.dxcheck.dao.UserDao;
import com.lorlalio.business.dxcheck.entity.RecordEntity;
import com.lorlalio.business.dxcheck.entity.RecordSubEntity;
import com.lorlalio.business.dxcheck.entity.TeamEntity;
import com.lorlalio.business.dxcheck.entity.TeamUserEntity;
import com.lorlalio.business.dxcheck.entity.UserEntity;
import com.lorlalio.business.dxcheck.model.res.RecordRes;
import com.lorlalio.business.dxcheck.model.vo.BaseUserInfoVo;
import com.lorlalio.business.dxcheck.model.vo.RecordAddVo;
import com.lorlalio.business.dxcheck.model.vo.RecordBatchAddVo;
import com.lorlalio.business.dxcheck.model.vo.RecordDelVo;
import com.lorlalio.business.dxcheck.model.vo.RecordEditVo;
import com.lorlalio.business.dxcheck.model.vo.RecordScoreVo;
import com.lorlalio.business.dxcheck.model.vo.UserVO;
import com.lorlalio.business.dxcheck.service.RecordServer;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in one transaction that rolls back on any Exception. A
 * BusinessException thrown from a catch block therefore undoes every save, bill-code update and
 * delete already done in that call.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class RecordServerImpl implements RecordServer {

    private static final Logger log = LoggerFactory.getLogger(RecordServerImpl.class);

    /**
     * The six final collaborators are set once by the constructor at the end of the class and are
     * only read afterwards.
     */
    private final RecordDao recordDao;
    private final RecordSubDao recordSubDao;
    private final SessionManager sessionManager;
    private final UserDao userDao;

    private final TeamUserDao teamUserDao;

    private final TeamDao teamDao;

    /**
     * This field is injected after construction and chosen by bean name. It is reached only after
     * a main record has been saved, so the generator sees the row with its id.
     */
    @Autowired
    @Qualifier("com.lorlalio.foundation.support.api.IBillCodeApi")
    private IBillCodeApi iBillCodeApi;

    /**
     * Rule key passed to the bill-code generator by both add and batchAdd.
     */
    private static final String BILL_CODE = "DXCHECK_RECORD";

    /**
     * The state starts at 1 only for the self-application event type and at 0 otherwise. Save,
     * bill code, then sub-records is the required order, because the code request and the
     * sub-records both read the generated id. If the code service reports failure, the record is
     * still kept without a code and no error is raised. The response carries the saved indicators.
     */
    @Override
    public RecordRes add(RecordAddVo vo) {
        UserContext userContext = sessionManager.getUserContext();
        RecordEntity recordEntity = new RecordEntity();
        BeanUtils.copyProperties(vo, recordEntity);
        recordEntity.setCreateUserId(userContext.getUserId());
        recordEntity.setOrgId(userContext.getOrgId());
        recordEntity.setOrgCode(userContext.getOrgCode());
        recordEntity.setOrgName(userContext.getOrgName());
        // The session's department fields fill the parent-org columns, and its organisation fields
        // fill the org columns.
        recordEntity.setParentOrgId(userContext.getDeptId());
        recordEntity.setParentOrgCode(userContext.getDeptCode());
        recordEntity.setParentOrgName(userContext.getDeptName());
        // Both group lists are kept as JSON text. buildRes parses them back into lists when
        // building a response.
        recordEntity.setProfessionalGroup(JSONObject.toJSONString(vo.getProfessionalGroup()));
        recordEntity.setEvaluationGroup(JSONObject.toJSONString(vo.getEvaluationGroup()));
        recordEntity.setCreateUserName(userContext.getUserName());
        // 被考核对象申请评分时状态置为1，否则为0
        if ("被考核对象申请评分".equals(vo.getAssessmentEventType())) {
            recordEntity.setState(NumberUtils.INTEGER_ONE);
        } else {
            recordEntity.setState(NumberUtils.INTEGER_ZERO);
        }
        // The save assigns the id that the bill-code request and getRecordSubEntities rely on.
        recordDao.save(recordEntity);
        // 生成单据编码
        BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,
                InvocationInfoProxy.getTenantid(),
                JSONObject.parseObject(JSONObject.toJSONString(recordEntity))
        );
        CommonResponse<String> billCode = iBillCodeApi.generateBillCode(billCodeParam);
        if (billCode.isSuccess()) {
            recordEntity.setBillCode(billCode.getData());
            // A second update is needed because the code only exists after the first save.
            recordDao.updateById(recordEntity);
        }
        // The sub list in the request must be non-null. A failure here rolls back the main record
        // and its code through the class-level transaction.
        List<RecordSubEntity> saveRecordSubEntityList = getRecordSubEntities(vo, recordEntity);
        recordSubDao.saveBatch(saveRecordSubEntityList);
        return buildRes(recordEntity, saveRecordSubEntityList);
    }

    // 组装待保存的子记录
    private static List<RecordSubEntity> getRecordSubEntities(RecordAddVo vo, RecordEntity recordEntity) {
        List<RecordSubEntity> saveRecordSubEntityList = Lists.newArrayList();
        List<RecordAddVo.RecordSubAddVo> recordSubEntities = vo.getRecordSubEntityList();
        recordSubEntities.forEach(e -> {
            BeanUtils.copyProperties(recordEntity, e);
            e.setAssessmentSubject(recordEntity.getAssessmentContent());
            RecordSubEntity recordSubEntity = new RecordSubEntity();
            BeanUtils.copyProperties(e, recordSubEntity);
            // The id is cleared because the copy at the top of the loop carried the main record's
            // id into the indicator. Without this, each insert would reuse that id.
            recordSubEntity.setId(null);
            recordSubEntity.setRecordId(recordEntity.getId());
            // New indicators always start at state 0, whatever state the main record received.
            recordSubEntity.setState(NumberUtils.INTEGER_ZERO);
            saveRecordSubEntityList.add(recordSubEntity);
        });
        return saveRecordSubEntityList;
    }

    /**
     * Each entry in recordInfos becomes a main record. All of them are checked against the one
     * shared indicator list in the request. A record is saved, and gets a bill code, only when at
     * least one indicator matches its org type. Records with no match are dropped without error.
     * All matched indicators are inserted in one batch at the end. Each response then gets back
     * just the indicators whose recordId equals its own id.
     */
    @Override
    public List<RecordRes> batchAdd(RecordBatchAddVo vo) {
        UserContext userContext = sessionManager.getUserContext();
        // 批量评审代码，考评组发起评分或专业组直接评分时写入
        String batchAssessmentCode = RandomUtil.randomString(20);
        List<RecordAddVo> recordInfos = vo.getRecordInfos();
        // 考核主题
        String assessmentContent = vo.getAssessmentContent();
        // 考核事件
        String assessmentEventType = vo.getAssessmentEventType();
        List<RecordRes> resList = Lists.newArrayList();
        List<RecordEntity> recordEntityList = Lists.newArrayList();
        List<RecordSubEntity> saveRecordSubEntityList = Lists.newArrayList();
        for (RecordAddVo recordInfo : recordInfos) {
            RecordEntity recordEntity = new RecordEntity();
            BeanUtils.copyProperties(recordInfo, recordEntity);
            recordEntity.setCreateUserId(userContext.getUserId());
            // Batch records always start at state 0, even for the event type that gives state 1 in
            // add.
            recordEntity.setState(NumberUtils.INTEGER_ZERO);
            recordEntity.setOrgId(userContext.getOrgId());
            recordEntity.setOrgCode(userContext.getOrgCode());
            recordEntity.setOrgName(userContext.getOrgName());
            recordEntity.setParentOrgId(userContext.getDeptId());
            recordEntity.setParentOrgCode(userContext.getDeptCode());
            recordEntity.setParentOrgName(userContext.getDeptName());
            recordEntity.setProfessionalGroup(JSONObject.toJSONString(recordInfo.getProfessionalGroup()));
            recordEntity.setEvaluationGroup(JSONObject.toJSONString(recordInfo.getEvaluationGroup()));
            // 对批量评审赋值
            if ("考评组发起评分".equals(assessmentEventType) ||
                    "专业组直接评分".equals(assessmentEventType)) {
                recordEntity.setBatchAssessmentCode(batchAssessmentCode);
            }
            // Subject and event type come from the batch level. They replace whatever was copied
            // from each entry at the start of the loop.
            recordEntity.setAssessmentContent(assessmentContent);
            recordEntity.setAssessmentEventType(assessmentEventType);
            recordEntity.setCreateUserName(userContext.getUserName());
            // 组装子记录
            List<RecordAddVo.RecordSubAddVo> recordSubEntities = vo.getRecordSubEntityList();
            List<RecordSubEntity> recordSubEntityList = Lists.newArrayList();
            for (RecordAddVo.RecordSubAddVo recordSubEntity : recordSubEntities) {
                // This copy also writes the current record's unit name into the indicator.
                // normDispose's name comparison therefore checks the indicator's unit column
                // against the record being built.
                BeanUtils.copyProperties(recordEntity, recordSubEntity);
                Integer orgType = recordEntity.getOrgType();
                // orgType must be non-null, because the == comparison unboxes it. A value outside
                // 1 to 3 matches no branch, so the record gets no indicators and is skipped.
                // Example: with orgType 2, an indicator whose direct-project column is "√" is
                // kept, one whose column equals the record's unit name is kept, and any other
                // value is dropped.
                if (orgType == 1) {
                    String headquarterDepartment = recordSubEntity.getHeadquarterDepartment();
                    //  总部机关：为√或与被考核单位名称一致时加入该指标
                    if (normDispose(recordSubEntityList, assessmentContent, assessmentEventType, recordSubEntity, headquarterDepartment))
                        continue;
                }
                // The continue statements only skip the remaining type checks. Since orgType has a
                // single value, at most one branch can apply to an indicator.
                if (orgType == 2) {
                    String straightProject = recordSubEntity.getStraightProject();
                    //  直属项目：为√或与被考核单位名称一致时加入该指标
                    if (normDispose(recordSubEntityList, assessmentContent, assessmentEventType, recordSubEntity, straightProject))
                        continue;
                }
                if (orgType == 3) {
                    String subsidiaryCompany = recordSubEntity.getSubsidiaryCompany();
                    //  子企业：为√或与被考核单位名称一致时加入该指标
                    normDispose(recordSubEntityList, assessmentContent, assessmentEventType, recordSubEntity, subsidiaryCompany);
                }
            }
            // 不为空则插入
            if (!recordSubEntityList.isEmpty()) {
                recordDao.save(recordEntity);
                // 生成单据编码
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,
                        InvocationInfoProxy.getTenantid(),
                        JSONObject.parseObject(JSONObject.toJSONString(recordEntity))
                );
                CommonResponse<String> billCode = iBillCodeApi.generateBillCode(billCodeParam);
                if (billCode.isSuccess()) {
                    recordEntity.setBillCode(billCode.getData());
                    recordDao.updateById(recordEntity);
                }
                recordEntityList.add(recordEntity);
                // The id exists only after the save, so the link and the subject are filled in
                // now. normDispose leaves both unset.
                Long recordEntityId = recordEntity.getId();
                recordSubEntityList.forEach(e -> {
                    e.setRecordId(recordEntityId);
                    e.setAssessmentSubject(assessmentContent);
                });
                saveRecordSubEntityList.addAll(recordSubEntityList);
            }
        }
        // A single insert covers the indicators of every record made in this call.
        recordSubDao.saveBatch(saveRecordSubEntityList);
        // The filter by recordId pairs each record with its own indicators. Its cost grows with
        // records times indicators.
        recordEntityList.forEach(recordEntity1 -> resList.add(buildRes(recordEntity1, saveRecordSubEntityList.stream()
                .filter(e -> Objects.equals(e.getRecordId(), recordEntity1.getId())).collect(Collectors.toList()))));
        return resList;
    }

    /**
     * Returns true and appends a new state-0 entity when unitInfo is "√" or equals the indicator's
     * unit name. A null unitInfo never matches. Event type and content come from the batch
     * arguments. Callers use the return value only to skip the remaining org-type checks.
     */
    private boolean normDispose(List<RecordSubEntity> recordSubEntityList, String assessmentContent, String assessmentEventType, RecordAddVo.RecordSubAddVo recordSubEntity, String unitInfo) {
        if ("√".equals(unitInfo) || (unitInfo != null && unitInfo.equals(recordSubEntity.getAssessmentUnitName()))) {
            RecordSubEntity saveRecordSubEntity = new RecordSubEntity();
            BeanUtils.copyProperties(recordSubEntity, saveRecordSubEntity);
            // The id is cleared because the indicator had received the main record's id from the
            // earlier property copy.
            saveRecordSubEntity.setId(null);
            saveRecordSubEntity.setAssessmentEventType(assessmentEventType);
            saveRecordSubEntity.setAssessmentContent(assessmentContent);
            saveRecordSubEntity.setState(NumberUtils.INTEGER_ZERO);
            recordSubEntityList.add(saveRecordSubEntity);
            return true;
        }
        return false;
    }

    @Override
    public void del(RecordDelVo vo) {
        List<Long> ids = vo.getIds();
        List<Long> subIdList = vo.getSubIdList();
        if (!ids.isEmpty()) {
            try {
                // Main records go first, then their sub-records are removed by recordId rather
                // than by their own ids.
                recordDao.removeByIds(ids);
                recordSubDao.lambdaUpdate().in(RecordSubEntity::getRecordId, ids).remove();
            } catch (Exception e) {
                throw new BusinessException("列表删除失败，原因:" + e.getMessage());
            }
        } else if (!subIdList.isEmpty()) {
            try {
                recordSubDao.removeByIds(subIdList);
            } catch (Exception e) {
                throw new BusinessException("明细删除失败，原因:" + e.getMessage());
            }
        } else {
            throw new BusinessException("列表删除失败，请选择删除的条目");
        }
    }

    @Override
    public RecordRes detail(Long id) {
        RecordEntity recordEntity = recordDao.lambdaQuery().eq(RecordEntity::getId, id).one();
        if (Objects.isNull(recordEntity)) {
            throw new BusinessException("查询失败,数据不存在");
        }
        List<RecordSubEntity> recordSubEntityList = recordSubDao.lambdaQuery().eq(RecordSubEntity::getRecordId, id).list();
        return buildRes(recordEntity, recordSubEntityList);
    }

    @Override
    public IPage<RecordEntity> list(QueryParam param) {
        param.getFuzzyFields().addAll(Arrays.asList("createUserName", "assessmentContent", "assessorName"));
        param.getOrderMap().put("createTime", "desc");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only the string "true" turns into an equality filter on the current user's code.
        // Example: {createUserCode: "false"} removes the key, so creators are not filtered at all.
        if (param.getParams().containsKey("createUserCode")) {
            Object isCreate = param.getParams().get("createUserCode").getValue();
            if ("true".equals(isCreate)) {
                param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
            } else {
                param.getParams().remove("createUserCode");
            }
        }
        if (param.getParams().containsKey("assessorId")) {
            // The value must be a Boolean. Any other type fails the cast, and null fails the
            // unboxing. When it is true, three filters on the current user id are added: two "in"
            // filters on the group-member columns and one equality filter on the assessor id.
            boolean isAssessor = (Boolean) param.getParams().get("assessorId").getValue();
            if (isAssessor) {
                param.getParams().put("professionalGroupMembers", new Parameter("in", InvocationInfoProxy.getUserid()));
                param.getParams().put("evaluationGroupMembers", new Parameter("in", InvocationInfoProxy.getUserid()));
                param.getParams().put("assessorId", new Parameter("eq", InvocationInfoProxy.getUserid()));
            } else {
                param.getParams().remove("assessorId");
            }
        }
        return recordDao.queryPage(param, false);
    }

    @Override
    public RecordRes edit(RecordEditVo vo) {
        RecordEntity recordEntity = recordDao.getById(vo.getId());
        BeanUtils.copyProperties(vo, recordEntity);
        // A modification time is applied only when one is sent. Hutool's DateUtil.parse works out
        // the date format from the text.
        if (StringUtils.isNotEmpty(vo.getModificationTime())) {
            recordEntity.setModificationTime(DateUtil.parse(vo.getModificationTime()));
        }
        recordEntity.setEvaluationGroup(JSONObject.toJSONString(vo.getEvaluationGroup()));
        recordEntity.setProfessionalGroup(JSONObject.toJSONString(vo.getProfessionalGroup()));
        recordDao.updateById(recordEntity);
        List<RecordEditVo.RecordSubEditVo> recordSubEntities = vo.getRecordSubEntityList();
        if (recordSubEntities.isEmpty()) {
            throw new BusinessException("至少需要一条指标");
        }
        List<RecordSubEntity> saveRecordSubEntityList = Lists.newArrayList();
        List<RecordSubEntity> editRecordSubEntityList = Lists.newArrayList();
        List<Long> recordSubIdList = recordSubEntities.stream().map(RecordEditVo.RecordSubEditVo::getId).collect(Collectors.toList());
        // Ids that are null or not in the table are left out of this map, so those indicators take
        // the insert path below. Ids read from the table are unique, so toMap meets no duplicate
        // keys.
        Map<Long, RecordSubEntity> recordSubIdAndEntityMap = recordSubDao.lambdaQuery().in(BaseEntity::getId, recordSubIdList).list().stream().collect(Collectors.toMap(BaseEntity::getId, e -> e));
        recordSubEntities.forEach(e -> {
            Long recordSubId = e.getId();
            if (!recordSubIdAndEntityMap.containsKey(recordSubId)) {
                RecordSubEntity saveRecordSubEntity = new RecordSubEntity();
                BeanUtils.copyProperties(e, saveRecordSubEntity);
                saveRecordSubEntity.setRecordId(vo.getId());
                saveRecordSubEntity.setOrgType(vo.getOrgType());
                saveRecordSubEntity.setAssessmentUnitId(vo.getAssessmentUnitId());
                saveRecordSubEntity.setAssessmentUnitCode(vo.getAssessmentUnitCode());
                saveRecordSubEntity.setAssessmentUnitName(vo.getAssessmentUnitName());
                saveRecordSubEntity.setAssessmentEventType(vo.getAssessmentEventType());
                saveRecordSubEntity.setAssessmentContent(vo.getAssessmentContent());
                saveRecordSubEntity.setAssessorId(vo.getAssessorId());
                saveRecordSubEntity.setAssessorJobNum(vo.getAssessorJobNum());
                saveRecordSubEntity.setAssessorName(vo.getAssessorName());
                saveRecordSubEntity.setModifierJobNum(vo.getAssessorName());
                saveRecordSubEntity.setModifierJobNum(vo.getModifierJobNum());
                saveRecordSubEntity.setState(NumberUtils.INTEGER_ZERO);
                saveRecordSubEntityList.add(saveRecordSubEntity);
            } else {
                RecordSubEntity recordSubEntity = recordSubIdAndEntityMap.get(recordSubId);
                // A found indicator gets this record's id and header fields copied from the
                // request. Its scores, reasons and material fields are all replaced by the
                // request's values.
                recordSubEntity.setRecordId(vo.getId());
                recordSubEntity.setOrgType(vo.getOrgType());
                recordSubEntity.setAssessmentUnitId(vo.getAssessmentUnitId());
                recordSubEntity.setAssessmentUnitCode(vo.getAssessmentUnitCode());
                recordSubEntity.setAssessmentUnitName(vo.getAssessmentUnitName());
                recordSubEntity.setAssessmentEventType(vo.getAssessmentEventType());
                recordSubEntity.setAssessmentContent(vo.getAssessmentContent());
                recordSubEntity.setAssessorId(vo.getAssessorId());
                recordSubEntity.setAssessorJobNum(vo.getAssessorJobNum());
                recordSubEntity.setAssessorName(vo.getAssessorName());
                recordSubEntity.setModifierJobNum(vo.getAssessorName());
                recordSubEntity.setModifierJobNum(vo.getModifierJobNum());
                recordSubEntity.setScoreOfYear(e.getScoreOfYear());
                recordSubEntity.setScoreOfSeason(e.getScoreOfSeason());
                recordSubEntity.setAssessmentSubject(e.getAssessmentSubject());
                recordSubEntity.setSelfScore(e.getSelfScore());
                recordSubEntity.setSelfScoreReason(e.getSelfScoreReason());
                recordSubEntity.setSupportMaterialSelf(e.getSupportMaterialSelf());
                recordSubEntity.setSupportMaterialSelfName(e.getSupportMaterialSelfName());
                recordSubEntity.setSuggestScore(e.getSuggestScore());
                recordSubEntity.setSuggestReason(e.getSuggestReason());
                recordSubEntity.setSupportMaterialMajor(e.getSupportMaterialMajor());
                recordSubEntity.setSupportMaterialMajorName(e.getSupportMaterialMajorName());
                recordSubEntity.setPreliminaryScore(e.getPreliminaryScore());
                recordSubEntity.setPreliminaryReason(e.getPreliminaryReason());
                recordSubEntity.setSupportMaterialPrelim(e.getSupportMaterialPrelim());
                recordSubEntity.setSupportMaterialPrelimName(e.getSupportMaterialPrelimName());
                recordSubEntity.setFinalScore(e.getFinalScore());
                recordSubEntity.setFinalReason(e.getFinalReason());
                editRecordSubEntityList.add(recordSubEntity);
            }
        });
        // The response lists inserted indicators first, then updated ones, so it may not follow
        // the request order.
        List<RecordSubEntity> recordSubEntityList = Lists.newArrayList();
        recordSubEntityList.addAll(saveRecordSubEntityList);
        recordSubDao.saveBatch(saveRecordSubEntityList);
        if (!editRecordSubEntityList.isEmpty()) {
            recordSubDao.updateBatchById(editRecordSubEntityList);
            recordSubEntityList.addAll(editRecordSubEntityList);
        }
        List<Long> removeRecordSubIdList = vo.getRemoveRecordSubIdList();
        if (Objects.nonNull(removeRecordSubIdList) && !removeRecordSubIdList.isEmpty()) {
            // The modifier's job number is written onto the rows before they are removed. That way
            // the rows carry the removing user as they are deleted.
            recordSubDao.lambdaUpdate().in(BaseEntity::getId, removeRecordSubIdList).set(RecordSubEntity::getModifierJobNum, vo.getModifierJobNum()).update();
            recordSubDao.removeByIds(removeRecordSubIdList);
        }
        return buildRes(recordEntity, recordSubEntityList);
    }

    @Override
    public Integer score(RecordScoreVo vo) {
        Long recordId = vo.getRecordId();
        String submitType = vo.getSubmitType(); // reassignment-重新评分
        // 重新评分时直接返回
        if (StringUtils.isNotBlank(submitType) && "reassignment".equals(submitType)) {
            // Returns this fixed value without reading or writing any data.
            return 123456;
        }
        RecordEntity byId = recordDao.getById(recordId);
        // 获取评审事件
        String assessmentEventType = byId.getAssessmentEventType();
        // 当前状态
        Integer state = byId.getState();
        List<RecordScoreVo.ScoreVo> scoreList = vo.getScoreList();
        // 状态为-1时将主表状态置为4并返回
        if (byId.getState() == -1) {
            recordDao.lambdaUpdate().set(RecordEntity::getState, 4).eq(BaseEntity::getId, recordId).update();
            return 123456;
        }
        List<RecordSubEntity> recordSubEntityList = recordSubDao.lambdaQuery()
                .eq(BaseEntity::getDr, 0L)
                .in(BaseEntity::getId, scoreList.stream().map(RecordScoreVo.ScoreVo::getRecordSubId).collect(Collectors.toSet())).list();
        // Requested ids that are deleted or missing are not in the map, so their entries are
        // skipped in the loop. The merge function keeps the later entity if an id repeats.
        Map<Long, RecordSubEntity> recordSubEntityMap = recordSubEntityList.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity(), (o1, o2) -> o2));
        try {
            // Holds the stage of the last non-null score in the last entry processed. An empty
            // score list returns 0.
            int returnState = 0;
            for (RecordScoreVo.ScoreVo scoreVo : scoreList) {
                Long recordSubId = scoreVo.getRecordSubId();
                RecordSubEntity orDefault = recordSubEntityMap.getOrDefault(recordSubId, null);
                if (Objects.isNull(orDefault)) {
                    continue;
                }
                BigDecimal selfScore = scoreVo.getSelfScore();
                BigDecimal suggestScore = scoreVo.getSuggestScore();
                BigDecimal preliminaryScore = scoreVo.getPreliminaryScore();
                BigDecimal finalScore = scoreVo.getFinalScore();
                // 自我评分信息
                if (Objects.nonNull(selfScore)) {
                    // State 2 applies only when the record came from the group-initiated event and
                    // the main record is at state 1. In every other case the self score moves the
                    // sub-record to state 3.
                    if ("考评组发起评分".equals(assessmentEventType) && state == 1) {
                        recordSubDao.lambdaUpdate()
                                .eq(BaseEntity::getId, recordSubId)
                                .set(RecordSubEntity::getState, 2)
                                .set(RecordSubEntity::getSelfScore, selfScore)
                                .set(RecordSubEntity::getSelfScoreReason, scoreVo.getSelfScoreReason())
                                .set(RecordSubEntity::getSupportMaterialSelf, scoreVo.getSupportMaterialSelf())
                                .set(RecordSubEntity::getSupportMaterialSelfName, scoreVo.getSupportMaterialSelfName())
                                .update();
                        returnState = 2;
                    } else {
                        recordSubDao.lambdaUpdate()
                                .eq(BaseEntity::getId, recordSubId)
                                .set(RecordSubEntity::getState, 3)
                                .set(RecordSubEntity::getSelfScore, selfScore)
                                .set(RecordSubEntity::getSelfScoreReason, scoreVo.getSelfScoreReason())
                                .set(RecordSubEntity::getSupportMaterialSelf, scoreVo.getSupportMaterialSelf())
                                .set(RecordSubEntity::getSupportMaterialSelfName, scoreVo.getSupportMaterialSelfName())
                                .update();
                        returnState = 3;
                    }
                }
                // 拟评得分信息
                if (Objects.nonNull(suggestScore)) {
                    recordSubDao.lambdaUpdate()
                            .eq(BaseEntity::getId, recordSubId)
                            .set(RecordSubEntity::getState, 4)
                            .set(RecordSubEntity::getSuggestScore, suggestScore)
                            .set(RecordSubEntity::getSuggestReason, scoreVo.getSuggestReason())
                            .set(RecordSubEntity::getSupportMaterialMajor, scoreVo.getSupportMaterialMajor())
                            .set(RecordSubEntity::getSupportMaterialMajorName, scoreVo.getSupportMaterialMajorName())
                            .update();
                    returnState = 4;
                }
                // 初评得分信息
                if (Objects.nonNull(preliminaryScore)) {
                    recordSubDao.lambdaUpdate()
                            .eq(BaseEntity::getId, recordSubId)
                            .set(RecordSubEntity::getState, 5)
                            .set(RecordSubEntity::getPreliminaryScore, preliminaryScore)
                            .set(RecordSubEntity::getPreliminaryReason, scoreVo.getPreliminaryReason())
                            .set(RecordSubEntity::getSupportMaterialPrelim, scoreVo.getSupportMaterialPrelim())
                            .set(RecordSubEntity::getSupportMaterialPrelimName, scoreVo.getSupportMaterialPrelimName())
                            .update();
                    returnState = 5;
                }
                // 终评得分信息
                if (Objects.nonNull(finalScore)) {
                    recordSubDao.lambdaUpdate()
                            .eq(BaseEntity::getId, recordSubId)
                            .set(RecordSubEntity::getState, 6)
                            .set(RecordSubEntity::getFinalScore, finalScore)
                            .set(RecordSubEntity::getFinalReason, scoreVo.getFinalReason())
                            .update();
                    returnState = 6;
                }
            }
            return returnState;
        } catch (Exception e) {
            // Any failure inside the loop becomes a BusinessException, which rolls back every
            // score write made in this call.
            throw new BusinessException("评分失败，原因：:" + e.getMessage());
        } finally {
            Long recordId1 = vo.getRecordId();
            // 取子记录中最小的状态回写到主表
            Integer minState = recordSubDao.lambdaQuery().eq(RecordSubEntity::getRecordId, recordId1).list().stream().map(RecordSubEntity::getState).min(Integer::compareTo).orElse(0);
            recordDao.lambdaUpdate().eq(BaseEntity::getId, recordId1).set(RecordEntity::getState, minState).update();
        }
    }

    @Override
    public IPage<UserEntity> checkAssessor(QueryParam param) {
        Page<UserEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        LambdaQueryWrapper<UserEntity> wrapper = new LambdaQueryWrapper<>();
        if (StringUtils.isNotBlank(param.getSearchText())) {
            wrapper.eq(UserEntity::getAssessmentUnitId, param.getSearchText());
        }
        return userDao.page(page, wrapper);
    }

    @Override
    public IPage<UserEntity> assessmentUnitList(QueryParam param, Integer orgType) {
        Page<UserEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        LambdaQueryWrapper<UserEntity> wrapper = new LambdaQueryWrapper<>();
        if (orgType != null) {
            wrapper.eq(UserEntity::getOrgType, orgType);
            wrapper.eq(UserEntity::getAssessorId, sessionManager.getUserContext().getUserId());
        }
        return userDao.page(page, wrapper);
    }

    @Override
    public List<UserVO> assessmentDeptList(String unitName) {
        LambdaQueryWrapper<UserEntity> wrapper = new LambdaQueryWrapper<>();
        if (StringUtils.isNotBlank(unitName)) {
            if ("中国能源建设集团浙江火电建设有限公司本部".equals(unitName)) {
                wrapper.eq(UserEntity::getAssessmentUnitName, unitName);
            } else {
                return null;
            }
            List<UserEntity> list = userDao.list(wrapper);
            List<UserVO> vos = new ArrayList<>();
            for (UserEntity userEntity : list) {
                UserVO userVO = new UserVO();
                BeanUtils.copyProperties(userEntity, userVO);
                userVO.setAssessmentDeptName(userEntity.getAssessmentDeptName());
                userVO.setAssessmentDeptId(userEntity.getAssessmentDeptId());
                userVO.setAssessmentUnitName(userEntity.getAssessmentUnitName());
                // The unit id is turned into text here because it is the only field converted, not
                // copied as is.
                userVO.setAssessmentUnitId(String.valueOf(userEntity.getAssessmentUnitId()));
                vos.add(userVO);
            }
            return vos;
        } else {
            return null;
        }
    }

    @Override
    public HashSet<Integer> checkUserTeam(Long userId) {
        LambdaQueryWrapper<TeamUserEntity> wrapper = new LambdaQueryWrapper<>();
        HashSet<Integer> objects = new HashSet<>();
        List<TeamEntity> teamList = new ArrayList<>();
        if (userId != null) {
            wrapper.eq(TeamUserEntity::getTeamUserId, userId);
            List<TeamUserEntity> teamUserList = teamUserDao.list(wrapper);
            for (TeamUserEntity teamUserEntity : teamUserList) {
                LambdaQueryWrapper<TeamEntity> teamWrapper = new LambdaQueryWrapper<>();
                Long teamId = teamUserEntity.getTeamId();
                if (teamId != null) {
                    teamWrapper.eq(TeamEntity::getId, teamId);
                }
                // One lookup per membership row. This is a query per team, not a single joined
                // query.
                TeamEntity one = teamDao.getOne(teamWrapper);
                teamList.add(one);
            }
            for (TeamEntity teamEntity : teamList) {
                Integer teamType = teamEntity.getTeamType();
                objects.add(teamType);
            }
            List<UserEntity> userEntityList = userDao.lambdaQuery().eq(UserEntity::getAssessorId, userId).list();
            if (CollUtil.isNotEmpty(userEntityList)) {
                objects.add(3);
            }
        }
        return objects;
    }

    /**
     * Copies the main record's fields, then replaces the JSON text columns with parsed lists.
     * These are the approval users, the evaluation group and the professional group. It also
     * splits the comma-joined approval codes and names into lists, but only when that text is not
     * blank. Each sub-record entity is copied into a response item in list order.
     */
    private RecordRes buildRes(RecordEntity recordEntity, List<RecordSubEntity> saveRecordSubEntityList) {
        RecordRes recordRes = new RecordRes();
        BeanUtils.copyProperties(recordEntity, recordRes);
        // 组装待签字人数据概要信息
        String approveUserCode = recordEntity.getApproveUserCode(); // 待签字人账号
        String approveUserName = recordEntity.getApproveUserName(); // 待签字人名称
        String approveUserInfo = recordEntity.getApproveUserInfo(); // 待签字人用户数据
        String evaluationGroup = recordEntity.getEvaluationGroup();
        String professionalGroup = recordEntity.getProfessionalGroup();
        List<com.lorlalio.foundation.usercenter.vo.UserVO> approveUserInfoList = JSONObject.parseArray(approveUserInfo, com.lorlalio.foundation.usercenter.vo.UserVO.class);
        recordRes.setApproveUserInfo(approveUserInfoList);
        List<BaseUserInfoVo> evaluationGroupList = JSONObject.parseArray(evaluationGroup, BaseUserInfoVo.class);
        recordRes.setEvaluationGroup(evaluationGroupList);
        List<BaseUserInfoVo> professionalGroupList = JSONObject.parseArray(professionalGroup, BaseUserInfoVo.class);
        recordRes.setProfessionalGroup(professionalGroupList);
        if (StrUtil.isNotBlank(approveUserCode)) {
            List<String> approveUserCodeList = convertStringToList(approveUserCode);
            recordRes.setApproveUserCode(approveUserCodeList);
        }
        if (StrUtil.isNotBlank(approveUserName)) {
            List<String> approveUserNameList = convertStringToList(approveUserName);
            recordRes.setApproveUserName(approveUserNameList);
        }
        List<RecordRes.RecordSubInfoRes> subEntityList = saveRecordSubEntityList.stream().map(recordSubEntity -> {
            RecordRes.RecordSubInfoRes resRecordSubEntity = new RecordRes.RecordSubInfoRes();
            BeanUtils.copyProperties(recordSubEntity, resRecordSubEntity);
            return resRecordSubEntity;
        }).collect(Collectors.toList());
        recordRes.setRecordSubEntityList(subEntityList);
        return recordRes;
    }

    /**
     * Splits on commas. For example, "u1,u2" gives [u1, u2], "u1" gives [u1], and "a,,b" keeps the
     * empty middle item. Trailing empty items are dropped by split. The input must be non-null,
     * which is why buildRes checks for blank text before calling it. The returned list cannot
     * grow.
     */
    public static List<String> convertStringToList(String input) {
        if (input.contains(",")) {
            return Arrays.asList(input.split(","));
        } else {
            return Collections.singletonList(input);
        }
    }

    /**
     * Spring's constructor injection supplies these six collaborators. The bill-code field is
     * filled only after construction, so it cannot be used here.
     */
    public RecordServerImpl(final RecordDao recordDao, final RecordSubDao recordSubDao, final SessionManager sessionManager, final UserDao userDao, final TeamUserDao teamUserDao, final TeamDao teamDao) {
        this.recordDao = recordDao;
        this.recordSubDao = recordSubDao;
        this.sessionManager = sessionManager;
        this.userDao = userDao;
        this.teamUserDao = teamUserDao;
        this.teamDao = teamDao;
    }
}
