/*
 * Maintains yearly expert review assessment sheets: saveData stores a sheet and gives new ones a
 * bill code, initDataByQuery rebuilds a year's sheet from the review statistics rows, and
 * createHandleBill turns a sheet's failing rows into handling bills. initDataByQuery groups
 * statistics rows by expert and sums each expert's values per calendar month into twelve month
 * columns. It stores their total as the deduction score and compares that score with the pass
 * standard of the first enabled inspection template. createHandleBill reads those stored items
 * back, so it finds rows only after a sheet has been built or saved. Each public method runs in
 * one transaction that rolls back on any exception, so a bill-code failure in saveData or
 * initDataByQuery, or a parse error, leaves no partial sheet.
 */
package com.lorlalio.business.proexpert.expertEvaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.proexpert.expert.bean.ExpertEntity;
import com.lorlalio.business.proexpert.expert.service.IExpertService;
import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertEvaluationEntity;
import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertEvaluationItemEntity;
import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertStatisticsDataEntity;
import com.lorlalio.business.proexpert.expertEvaluation.mapper.ExpertEvaluationItemMapper;
import com.lorlalio.business.proexpert.expertEvaluation.mapper.ExpertEvaluationMapper;
import com.lorlalio.business.proexpert.expertEvaluation.service.IExpertEvaluationItemService;
import com.lorlalio.business.proexpert.expertEvaluation.service.IExpertEvaluationService;
import com.lorlalio.business.proexpert.expertEvaluation.service.IExpertStatisticsDataService;
import com.lorlalio.business.proexpert.expertEvaluation.vo.ExpertEvaluationVO;
import com.lorlalio.business.proexpert.expertHandle.bean.ExpertHandleEntity;
import com.lorlalio.business.proexpert.expertHandle.service.IExpertHandleService;
import com.lorlalio.business.proexpert.expertHandle.vo.ExpertHandleVO;
import com.lorlalio.business.proexpert.expertInspectTemplate.bean.ExpertInspectTemplateEntity;
import com.lorlalio.business.proexpert.expertInspectTemplate.service.IExpertInspectTemplateService;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("expertEvaluationService")
public class ExpertEvaluationServiceImpl extends BaseServiceImpl<ExpertEvaluationMapper, ExpertEvaluationEntity> implements IExpertEvaluationService {

    private static final Logger logger = LoggerFactory.getLogger(ExpertEvaluationServiceImpl.class);

    /**
     * Remote bill-code generator. A response whose isSuccess is false becomes a BusinessException
     * when saving or building a sheet, but only leaves the code unset on a handling bill.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Bill-code rule key for assessment sheets; handling bills use the separate key EXPERT_HANDLE.
     */
    private static final String BILL_CODE = "EXPERT_EVALUATION";

    @Autowired
    private IExpertEvaluationItemService expertEvaluationItemService;

    /**
     * Used directly for the yearly statistics query and to delete a sheet's existing items and
     * statistics rows before they are rebuilt.
     */
    @Autowired
    private ExpertEvaluationItemMapper expertEvaluationItemMapper;

    @Autowired
    private IExpertStatisticsDataService expertStatisticsDataService;

    @Autowired
    private IExpertInspectTemplateService expertInspectTemplateService;

    @Autowired
    private IExpertHandleService expertHandleService;

    @Autowired
    private IExpertService expertService;

    /**
     * Maps the VO to an entity and saves it. Only a new sheet (id null or 0) gets a generated bill
     * code, so an existing sheet keeps whatever bill code the VO carries. The saved entity is
     * mapped back to a VO for the caller.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ExpertEvaluationVO saveData(ExpertEvaluationVO saveOrUpdateVO) {
        ExpertEvaluationEntity entity = BeanMapper.map(saveOrUpdateVO, ExpertEvaluationEntity.class);

        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request throws, which rolls the transaction back, so a new sheet is
            // not stored without a bill code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        entity.getItemList();
        saveOrUpdate(entity, false);

        return BeanMapper.map(entity, ExpertEvaluationVO.class);
    }

    /**
     * Rebuilds the assessment sheet for the given year, using the current calendar year when the
     * argument is null. An existing sheet for that year is reused, and its items and statistics
     * rows are deleted first. Otherwise a new sheet with a fresh id and bill code is prepared, and
     * it is only stored at the end.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void initDataByQuery(Integer year) {
        if (year == null) {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }

        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("year", year);
        List<ExpertStatisticsDataEntity> queryDataList = expertEvaluationItemMapper.queryData(queryParam);

        // Checked before anything is deleted, so a year with no statistics leaves an existing
        // sheet untouched.
        if (CollectionUtils.isEmpty(queryDataList)) {
            throw new BusinessException("没有查询到评审考核数据");
        }

        LambdaQueryWrapper<ExpertEvaluationEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ExpertEvaluationEntity::getYear, year);
        // The year is the lookup key for a sheet; the sheet id found or created below is stamped
        // on every statistics row and item.
        ExpertEvaluationEntity existingEntity = getOne(wrapper);

        Long entityId;
        if (existingEntity != null) {
            entityId = existingEntity.getId();
            expertEvaluationItemMapper.deleteByEvaluationId(entityId);
            expertEvaluationItemMapper.deleteStatisticsDataByEvaluationId(entityId);
        } else {
            existingEntity = new ExpertEvaluationEntity();
            existingEntity.setYear(year);
            existingEntity.setOrgId(1798955272824164353L);
            existingEntity.setOrgName("示例组织");
            // The id is assigned up front so that items and statistics rows can reference it
            // before the sheet itself is saved.
            existingEntity.setId(com.baomidou.mybatisplus.core.toolkit.IdWorker.getId());

            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), new ExpertEvaluationVO());
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            existingEntity.setBillCode(billCode.getData());
            entityId = existingEntity.getId();
        }

        // Insertion-ordered maps keep experts in the order they first appear in the query result,
        // and that order becomes the item numbering in treeIndex. The first row seen for an expert
        // supplies the name, id card, source and library flag for that expert's item.
        Map<String, Map<Integer, BigDecimal>> expertMonthMap = new LinkedHashMap<>();
        Map<String, ExpertStatisticsDataEntity> expertInfoMap = new LinkedHashMap<>();
        Map<String, Integer> expertCountMap = new LinkedHashMap<>();

        for (ExpertStatisticsDataEntity queryData : queryDataList) {
            queryData.setEvaluationId(entityId);
            String expertId = queryData.getExpertId();

            if (!expertMonthMap.containsKey(expertId)) {
                expertMonthMap.put(expertId, new HashMap<>());
                expertInfoMap.put(expertId, queryData);
                expertCountMap.put(expertId, 0);
            }

            Map<Integer, BigDecimal> monthMap = expertMonthMap.get(expertId);

            // Rows without a review date are summed under key 0, which none of the twelve month
            // columns reads. Their value is left out of the total but still adds to the evaluation
            // count. Example: a review on 15 March gives Calendar.MONTH 2, so month 3.
            int month = 0;
            if (queryData.getReviewDate() != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(queryData.getReviewDate());
                month = cal.get(Calendar.MONTH) + 1;
            }

            // A null value counts as zero, so such a row adds to the count but not to the score.
            BigDecimal currentValue = queryData.getValue() != null ? queryData.getValue() : BigDecimal.ZERO;

            BigDecimal existingValue = monthMap.get(month);
            if (existingValue == null) {
                existingValue = BigDecimal.ZERO;
            }
            monthMap.put(month, existingValue.add(currentValue));

            expertCountMap.put(expertId, expertCountMap.get(expertId) + 1);
        }

        // The pass standard comes from the first enabled template in list order and is reduced to
        // its int value. With no enabled template or no standard set it stays 0, so any positive
        // deduction total fails.
        BigDecimal passStandard = new BigDecimal(0);
        QueryWrapper<ExpertInspectTemplateEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("is_enabled", 1);
        List<ExpertInspectTemplateEntity> enabledList = expertInspectTemplateService.list(queryWrapper);
        if (enabledList != null && enabledList.size() > 0) {
            passStandard = new BigDecimal(enabledList.get(0).getPassStandard() != null ? enabledList.get(0).getPassStandard().intValue() : 0);
        }

        List<ExpertEvaluationItemEntity> itemList = new ArrayList<>();
        int index = 1;

        for (Map.Entry<String, Map<Integer, BigDecimal>> entry : expertMonthMap.entrySet()) {
            String expertId = entry.getKey();
            Map<Integer, BigDecimal> monthMap = entry.getValue();
            ExpertStatisticsDataEntity queryData = expertInfoMap.get(expertId);

            ExpertEvaluationItemEntity item = new ExpertEvaluationItemEntity();
            item.setEvaluationId(entityId);
            item.setTreeIndex(String.valueOf(index++));
            // Expert ids arrive as strings; a non-numeric id throws NumberFormatException and
            // rolls the whole rebuild back.
            item.setExpertId(Long.parseLong(expertId));
            item.setExpertName(queryData.getExpertName());
            item.setIdCard(queryData.getIdCard());
            item.setExpertSource(queryData.getExpertSource());
            item.setIsInLibrary(queryData.getIsInLibrary());

            BigDecimal month1 = monthMap.get(1) != null ? monthMap.get(1) : BigDecimal.ZERO;
            BigDecimal month2 = monthMap.get(2) != null ? monthMap.get(2) : BigDecimal.ZERO;
            BigDecimal month3 = monthMap.get(3) != null ? monthMap.get(3) : BigDecimal.ZERO;
            BigDecimal month4 = monthMap.get(4) != null ? monthMap.get(4) : BigDecimal.ZERO;
            BigDecimal month5 = monthMap.get(5) != null ? monthMap.get(5) : BigDecimal.ZERO;
            BigDecimal month6 = monthMap.get(6) != null ? monthMap.get(6) : BigDecimal.ZERO;
            BigDecimal month7 = monthMap.get(7) != null ? monthMap.get(7) : BigDecimal.ZERO;
            BigDecimal month8 = monthMap.get(8) != null ? monthMap.get(8) : BigDecimal.ZERO;
            BigDecimal month9 = monthMap.get(9) != null ? monthMap.get(9) : BigDecimal.ZERO;
            BigDecimal month10 = monthMap.get(10) != null ? monthMap.get(10) : BigDecimal.ZERO;
            BigDecimal month11 = monthMap.get(11) != null ? monthMap.get(11) : BigDecimal.ZERO;
            BigDecimal month12 = monthMap.get(12) != null ? monthMap.get(12) : BigDecimal.ZERO;

            item.setMonth1(month1);
            item.setMonth2(month2);
            item.setMonth3(month3);
            item.setMonth4(month4);
            item.setMonth5(month5);
            item.setMonth6(month6);
            item.setMonth7(month7);
            item.setMonth8(month8);
            item.setMonth9(month9);
            item.setMonth10(month10);
            item.setMonth11(month11);
            item.setMonth12(month12);

            // The sum of the twelve month columns is stored as the deduction score; for example,
            // months 1 and 2 holding 3 and 2 give 5.
            BigDecimal totalScore = month1.add(month2).add(month3).add(month4).add(month5).add(month6).add(month7).add(month8).add(month9).add(month10).add(month11).add(month12);
            item.setTotalEvaluationCount(expertCountMap.get(expertId));
            item.setTotalDeductionScore(totalScore);

            // Lower deductions are better: with a pass standard of 5, a total of 5 passes and 5.5
            // fails.
            if (passStandard.compareTo(totalScore) >= 0) {
                item.setEvaluationConclusion("合格");
            } else {
                item.setEvaluationConclusion("不合格");
            }

            itemList.add(item);
        }

        // Items, statistics rows and then the sheet with its expert count are written here; a
        // newly prepared sheet is first persisted at this point.
        if (CollectionUtils.isNotEmpty(itemList)) {
            expertEvaluationItemService.saveOrUpdateBatch(itemList, itemList.size(), false);
            expertStatisticsDataService.saveOrUpdateBatch(queryDataList, queryDataList.size(), false);
            existingEntity.setExpertCount(itemList.size());
            saveOrUpdate(existingEntity, false);
        }
    }

    /**
     * Creates handling bills for the failing experts of one sheet and returns how many were
     * created. It returns 0 without touching the sheet when the sheet, its items or any failing
     * item is missing. Otherwise the sheet is marked as having handling bills, even when every
     * failing expert already had one and the count is 0.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int createHandleBill(Long evaluationId) {
        ExpertEvaluationEntity entity = this.getById(evaluationId);
        if (entity == null) {
            logger.warn("未找到统计表数据，evaluationId: {}", evaluationId);
            return 0;
        }

        QueryWrapper<ExpertEvaluationItemEntity> itemWrapper = new QueryWrapper<>();
        itemWrapper.eq("evaluation_id", evaluationId);
        itemWrapper.eq("dr", 0);
        List<ExpertEvaluationItemEntity> itemList = expertEvaluationItemService.list(itemWrapper);

        if (CollectionUtils.isEmpty(itemList)) {
            logger.warn("未找到统计表对应的明细数据，evaluationId: {}", evaluationId);
            return 0;
        }

        List<ExpertEvaluationItemEntity> unqualifiedList = itemList.stream()
            .filter(item -> !isQualified(item))
            .collect(Collectors.toList());

        if (CollectionUtils.isEmpty(unqualifiedList)) {
            logger.info("所有专家考核均合格，无需生成处置单，evaluationId: {}", evaluationId);
            return 0;
        }

        int createdCount = 0;
        List<ExpertHandleEntity> handleList = new ArrayList<>();

        for (ExpertEvaluationItemEntity item : unqualifiedList) {
            // The existence check covers any handling bill of the expert, not only ones from this
            // sheet, so an expert who already has one from an earlier assessment is skipped.
            if (!isHandleBillExists(item.getExpertId())) {
                ExpertHandleEntity handleEntity = createHandleEntity(item);
                handleList.add(handleEntity);
            } else {
                logger.info("专家ID {} 已存在处置单，跳过生成", item.getExpertId());
            }
        }

        if (CollectionUtils.isNotEmpty(handleList)) {
            for (ExpertHandleEntity handleEntity : handleList) {
                // Bills are saved one at a time inside this transaction, so a failure in any save
                // rolls back all of them together with the sheet flag.
                expertHandleService.saveOrUpdate(handleEntity, false);
            }
            createdCount = handleList.size();
            logger.info("成功生成 {} 个处置单，evaluationId: {}", createdCount, evaluationId);
        }

        entity.setIsHandleBillCreated("是");
        saveOrUpdate(entity, false);

        return createdCount;
    }

    /**
     * 判断专家是否合格
     * 合格：EvaluationConclusion为"合格"
     * 不合格：EvaluationConclusion为"不合格"或合计分数大于0
     */
    private boolean isQualified(ExpertEvaluationItemEntity item) {
        if ("合格".equals(item.getEvaluationConclusion())) {
            return true;
        }
        if ("不合格".equals(item.getEvaluationConclusion())) {
            return false;
        }
        // When the conclusion is neither label, a positive deduction total fails, while a null or
        // zero total counts as qualified.
        if (item.getTotalDeductionScore() != null && item.getTotalDeductionScore().compareTo(BigDecimal.ZERO) > 0) {
            return false;
        }
        return true;
    }

    /**
     * 判断专家是否已存在处置单
     */
    private boolean isHandleBillExists(Long expertId) {
        // Counts the expert's handling bills whose dr column is 0; any such bill, from whatever
        // sheet, blocks a new one.
        QueryWrapper<ExpertHandleEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("expert_id", expertId);
        wrapper.eq("dr", 0);
        return expertHandleService.count(wrapper) > 0;
    }

    /**
     * 创建处置单实体
     */
    private ExpertHandleEntity createHandleEntity(ExpertEvaluationItemEntity item) {
        ExpertHandleEntity handleEntity = new ExpertHandleEntity();

        // The id is assigned here, before the entity is mapped to the VO passed to the bill-code
        // request.
        handleEntity.setId(com.baomidou.mybatisplus.core.toolkit.IdWorker.getId());
        handleEntity.setExpertId(item.getExpertId());
        handleEntity.setExpertName(item.getExpertName());
        handleEntity.setIdNum(item.getIdCard());

        // 从专家表中获取更多信息
        handleEntity.setExpertSource(item.getExpertSource());
        // Expert source is first taken from the item and then replaced by the expert record's
        // origin form when that record exists. If the record is missing, the code, phone, sex, id
        // type and business type stay unset.
        ExpertEntity expertEntity = expertService.getById(item.getExpertId());
        if (expertEntity != null) {
            handleEntity.setExpertCode(expertEntity.getCode());
            handleEntity.setMobilePhone(expertEntity.getMobilePhone());
            handleEntity.setSex(expertEntity.getSex());
            handleEntity.setIdType(expertEntity.getIdType());
            handleEntity.setBusiType(expertEntity.getBusiType());
            handleEntity.setExpertSource(expertEntity.getOriginForm());
        }

        BillCodeParam billCodeParam = BillCodeParam.build("EXPERT_HANDLE", InvocationInfoProxy.getTenantid(), (BaseVO) BeanMapper.map(handleEntity, ExpertHandleVO.class));
        CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
        // Unlike sheet saving, a failed code request is not an error here: the bill is still
        // created, just without a bill code.
        if (billCode.isSuccess()) {
            handleEntity.setBillCode(billCode.getData());
        }

        handleEntity.setHandleReason(2034925710874775553L);
        handleEntity.setHandleReasonName("考核不合格");
        handleEntity.setHandleType("考核不合格");

        // Example description for a total of 6 with conclusion 不合格: 专家考核不合格，扣分合计：6分，考核结论：不合格.
        StringBuilder desc = new StringBuilder();
        desc.append("专家考核不合格，");
        if (item.getTotalDeductionScore() != null) {
            desc.append("扣分合计：").append(item.getTotalDeductionScore()).append("分，");
        }
        desc.append("考核结论：").append(item.getEvaluationConclusion());
        handleEntity.setHandleDesc(desc.toString());

        return handleEntity;
    }

}
