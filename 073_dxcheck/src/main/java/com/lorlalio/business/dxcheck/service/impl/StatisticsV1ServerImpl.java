/*
 * Builds assessment statistics for units from their record-sub rows, where a unit's annual total
 * is 100 plus the sum of the finalScore of its rows created in the requested year, and a null
 * finalScore counts as zero. The public methods read through the DAOs and the session and share no
 * mutable state. getTree feeds buildTree to produce a unit tree grouped by orgType. assessmentRank
 * splits one year's data by orgType and ranks each group through disposeScores. record and
 * v2record compute the same per-unit figures (plate average, rank, year and quarter scores,
 * per-norm deductions) and return them as a typed response or as a JSON norm tree plus summary;
 * tips and getNewRecord return counters and sign-split score lists.
 */
package com.lorlalio.business.dxcheck.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.dxcheck.dao.NormDao;
import com.lorlalio.business.dxcheck.dao.RecordDao;
import com.lorlalio.business.dxcheck.dao.RecordSubDao;
import com.lorlalio.business.dxcheck.dao.UserDao;
import com.lorlalio.business.dxcheck.entity.NormEntity;
import com.lorlalio.business.dxcheck.entity.RecordEntity;
import com.lorlalio.business.dxcheck.entity.RecordSubEntity;
import com.lorlalio.business.dxcheck.entity.UserEntity;
import com.lorlalio.business.dxcheck.enums.OrgTypeEnums;
import com.lorlalio.business.dxcheck.model.res.AssessmentRankV1Res;
import com.lorlalio.business.dxcheck.model.res.RecordStatisticsV1Res;
import com.lorlalio.business.dxcheck.service.StatisticsV1Server;
import com.lorlalio.business.dxcheck.util.DateExtUtil;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class StatisticsV1ServerImpl implements StatisticsV1Server {

    /**
     * Read only by tips, for records whose group-member text mentions the session user id.
     */
    private final RecordDao recordDao;

    /**
     * Source of every score: its rows carry finalScore, orgType, assessment unit code and id,
     * normId, limits and an approver JSON array.
     */
    private final RecordSubDao recordSubDao;

    private final UserDao userDao;

    private final NormDao normDao;

    /**
     * Supplies the current user's dept id, user code and user id, used for isH highlighting and
     * for the tips counters.
     */
    private final SessionManager sessionManager;

    @Override
    public JSONArray getTree() {
        // Selects only orgType and unit columns of users with status 启用 and groups by (orgType,
        // unit code), so a unit with many users yields one row.
        List<UserEntity> userEntities = userDao.lambdaQuery().select(UserEntity::getOrgType, UserEntity::getAssessmentUnitName, UserEntity::getAssessmentUnitCode).eq(UserEntity::getStatus, "启用")
                .groupBy(UserEntity::getOrgType, UserEntity::getAssessmentUnitCode).list();
        return buildTree(userEntities);
    }

    @Override
    public AssessmentRankV1Res assessmentRank(String year) {
        // The pair holds the start (left) and end (right) of the year, and every record-sub query
        // below filters createTime between them.
        Pair<DateTime, DateTime> yearStartEndTime = DateExtUtil.getYearStartEndTime(year);
        // Units only take part if their user row was created no later than the end of the requested year.
        List<UserEntity> userEntities = userDao.lambdaQuery().select(UserEntity::getOrgType, UserEntity::getAssessmentUnitName, UserEntity::getAssessmentUnitCode).eq(UserEntity::getStatus, "启用").le(BaseEntity::getCreateTime,
                yearStartEndTime.getRight()).groupBy(UserEntity::getOrgType, UserEntity::getAssessmentUnitCode).list();
        // One query loads every record sub of the year; it is split by orgType in memory instead
        // of queried three times.
        List<RecordSubEntity> nowYearList = recordSubDao.lambdaQuery().between(BaseEntity::getCreateTime,
                yearStartEndTime.getLeft(), yearStartEndTime.getRight()).list();
        // Users and records are partitioned by orgType 1, 2 and 3 only; units or records with any
        // other orgType take no part in the result.
        List<UserEntity> bbList = userEntities.stream().filter(e -> e.getOrgType() == 1).collect(Collectors.toList());
        List<RecordSubEntity> bbYearList = nowYearList.stream().filter(e -> e.getOrgType() == 1).collect(Collectors.toList());
        List<AssessmentRankV1Res.AssessmentRankInfo> bbInfoList = disposeScores(bbList, bbYearList, year);
        List<UserEntity> zgxmList = userEntities.stream().filter(e -> e.getOrgType() == 2).collect(Collectors.toList());
        List<RecordSubEntity> zgxmYearList = nowYearList.stream().filter(e -> e.getOrgType() == 2).collect(Collectors.toList());
        List<AssessmentRankV1Res.AssessmentRankInfo> zgxmInfoList = disposeScores(zgxmList, zgxmYearList, year);
        List<UserEntity> fzgList = userEntities.stream().filter(e -> e.getOrgType() == 3).collect(Collectors.toList());
        List<RecordSubEntity> fzgsYearList = nowYearList.stream().filter(e -> e.getOrgType() == 3).collect(Collectors.toList());
        List<AssessmentRankV1Res.AssessmentRankInfo> fzgsInfoList = disposeScores(fzgList, fzgsYearList, year);
        return AssessmentRankV1Res.builder().bb(bbInfoList).zgxm(zgxmInfoList).fzgs(fzgsInfoList).build();
    }

    @Override
    public RecordStatisticsV1Res record(String unitCode, String year) {
        RecordStatisticsV1Res res = RecordStatisticsV1Res.builder().build();
        // Norms are loaded and mapped before the unit check, so a blank unit still gets the full
        // norm list with no statistics filled in.
        List<NormEntity> normList = normDao.list();
        res.setNormResList(BeanMapper.mapList(normList, RecordStatisticsV1Res.NormRes.class));

        // The literal text "null" is treated like a blank code, so no statistics are computed.
        if (StrUtil.isBlank(unitCode) || "null".equals(unitCode)) {
            return res;
        }
        Pair<DateTime, DateTime> yearStartEndTime = DateExtUtil.getYearStartEndTime(year);
        // The DAO returns rows keyed "orgType" and "count"; only the first row is read, the casts
        // expect Integer and Long, and an empty result makes get(0) throw
        // IndexOutOfBoundsException.
        List<Map<String, Object>> orgTypeInfoByUnitCode = userDao.getOrgTypeInfoByUnitCode(unitCode);
        Integer orgType = (Integer) orgTypeInfoByUnitCode.get(0).get("orgType");
        List<RecordSubEntity> orgTypeRecordSubList = recordSubDao.lambdaQuery()
                .eq(RecordSubEntity::getOrgType, orgType).between(BaseEntity::getCreateTime,
                        yearStartEndTime.getLeft(), yearStartEndTime.getRight()).list();
        // Sum of finalScore across every unit of the same orgType in the year, nulls as zero.
        BigDecimal plateScore = orgTypeRecordSubList.stream()
                .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        // The count of units in the plate is reported as total; Math.toIntExact throws if it
        // exceeds the int range.
        Long plateSize = (Long) orgTypeInfoByUnitCode.get(0).get("count");
        res.setTotal(Math.toIntExact(plateSize));

        // Each unit starts from 100, so the plate sum adds 100 per unit before averaging; e.g. 4
        // units with scores summing to -6 give (400 - 6) / 4 = 98.50.
        BigDecimal plateSum = plateScore.add(BigDecimal.valueOf(plateSize * 100));
        // A zero count divides by one instead of zero, leaving the average equal to plateScore;
        // the result is kept at 2 decimals, HALF_UP.
        BigDecimal plateAverageScore = plateSum.divide(plateSize.equals(NumberUtils.LONG_ZERO) ? BigDecimal.ONE : BigDecimal.valueOf(plateSize), 2, java.math.RoundingMode.HALF_UP);
        res.setPlateAverageScore(plateAverageScore);
        // Sums finalScore per unit code, sorts units by that sum descending and takes the 1-based
        // position; e.g. sums A=2, C=0, B=-1 give C rank 2. A unit with no rows in the year is
        // absent, so indexOf is -1 and rank becomes 0; tied sums have no defined order.
        int rank = orgTypeRecordSubList.stream()
                .collect(Collectors.groupingBy(RecordSubEntity::getAssessmentUnitCode,
                        Collectors.reducing(BigDecimal.ZERO,
                                record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO,
                                BigDecimal::add)))
                .entrySet().stream()
                .sorted(Map.Entry.<String, BigDecimal>comparingByValue(Comparator.reverseOrder()))
                .map(Map.Entry::getKey)
                .collect(Collectors.toList()).indexOf(unitCode) + 1;

        res.setRank(rank);

        // This unit's rows among the plate rows decide whether it has any record of its own
        // orgType this year.
        List<RecordSubEntity> collect = orgTypeRecordSubList.stream().filter(e -> e.getAssessmentUnitCode().equals(unitCode)).collect(Collectors.toList());
        // With no rows the unit keeps the base 100 and zero quarters; rank stays 0 from the lookup
        // unless the plate average is exactly 100, when it is cleared to null.
        if (collect.isEmpty()) {
            res.setQ1(BigDecimal.ZERO);
            res.setQ2(BigDecimal.ZERO);
            res.setQ3(BigDecimal.ZERO);
            res.setQ4(BigDecimal.ZERO);
            res.setYearScore(BigDecimal.ZERO);
            res.setTotalAnnualScore(BigDecimal.valueOf(100));
            if (plateAverageScore.compareTo(BigDecimal.valueOf(100)) == 0) {
                res.setRank(null);
            }
            return res;
        }
        // Queried by unit code only, without the orgType filter, so rows stored under another
        // orgType for this unit are counted here too.
        List<RecordSubEntity> recordSubEntityList = recordSubDao.lambdaQuery().eq(RecordSubEntity::getAssessmentUnitCode, unitCode).between(BaseEntity::getCreateTime,
                yearStartEndTime.getLeft(), yearStartEndTime.getRight()).list();
        // When every row lacks a finalScore the unit has no scored record yet, so rank is cleared;
        // the list cannot be empty here because it includes the rows of collect.
        int size = (int) recordSubEntityList.stream().filter(e -> e.getFinalScore() == null).count();
        if (size == recordSubEntityList.size()) {
            res.setRank(null);
        }
        // yearScore is left at its natural scale here, while the quarter sums below are scaled to
        // 2 decimals.
        BigDecimal yearScore = recordSubEntityList.stream().map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add);
        res.setYearScore(yearScore);

        // 计算年度总分
        BigDecimal totalAnnualScore = NumberUtil.add(yearScore, 100);
        // e.g. a yearScore of -3.5 gives a totalAnnualScore of 96.5.
        res.setTotalAnnualScore(totalAnnualScore);

        // 获取季度
        DateExtUtil.QuarterStartEndTime quarterStartEndTime = DateExtUtil.getQuarterStartEndTime(year);


        // Q1计算
        BigDecimal q1 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ1StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ1EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
        // Q2计算
        BigDecimal q2 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ2StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ2EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
        // Q3计算
        BigDecimal q3 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ3StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ3EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
        // Q4计算
        BigDecimal q4 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ4StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ4EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);

        // 设置季度分数
        res.setQ1(q1);
        res.setQ2(q2);
        res.setQ3(q3);
        res.setQ4(q4);

        // The session user code is compared with each row's approver array to set isH.
        String userCode = String.valueOf(sessionManager.getUserContext().getUserCode());
        // Rows without a normId are left out of the per-norm breakdown.
        Map<Long, List<RecordSubEntity>> normIdAndSubListMap = recordSubEntityList.stream().filter(e -> e.getNormId() != null).collect(Collectors.groupingBy(RecordSubEntity::getNormId));
        // Norms follow the order of normDao.list(); a norm with no rows this year keeps a null
        // record list and no deduction fields.
        for (RecordStatisticsV1Res.NormRes normRes : res.getNormResList()) {
            Long normId = normRes.getId();
            if (!normIdAndSubListMap.containsKey(normId)) {
                continue;
            }
            List<RecordSubEntity> subList = normIdAndSubListMap.get(normId);
            List<RecordStatisticsV1Res.RecordSubStatisticsRes> recordSubList = Lists.newArrayList();
            // Each row is copied into a response object by matching property names.
            subList.forEach(e -> {
                RecordStatisticsV1Res.RecordSubStatisticsRes recordSubStatisticsRes = new RecordStatisticsV1Res.RecordSubStatisticsRes();
                BeanUtils.copyProperties(e, recordSubStatisticsRes);
                recordSubList.add(recordSubStatisticsRes);
            });
            // 设置规范的总扣分情况
            BigDecimal deductionYear = subList.stream().map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add);
            normRes.setDeductionYear(deductionYear);
            // 计算扣分率
            BigDecimal reduceLimit = NumberUtil.toBigDecimal(recordSubList.get(0).getReduceLimit());
            BigDecimal plusLimit = NumberUtil.toBigDecimal(recordSubList.get(0).getPlusLimit());
            BigDecimal deductionRate;
            // The rate is (deductionYear - reduceLimit) / (plusLimit - reduceLimit) * 100 at 2
            // decimals; e.g. limits -10 and 5 with deductionYear -4 give 6 / 15 = 40.00%. Equal
            // limits give "0%" and avoid dividing by zero.
            BigDecimal dividend = NumberUtil.sub(plusLimit, reduceLimit);
            if (dividend.compareTo(BigDecimal.ZERO) == 0) {
                deductionRate = BigDecimal.ZERO;
                normRes.setDeductionRate(deductionRate + "%");
            } else {
                deductionRate = NumberUtil.div(NumberUtil.sub(deductionYear, reduceLimit), dividend).multiply(BigDecimal.valueOf(100)).setScale(2, java.math.RoundingMode.HALF_UP);
                normRes.setDeductionRate(deductionRate + "%");
            }


            // Every row repeats the norm-level deduction and rate, and isH is true only when the
            // approver JSON array holds the session user code as an exact element.
            recordSubList.forEach(e -> {
                e.setDeductionYear(deductionYear);
                e.setDeductionRate(deductionRate + "%");
                e.setIsH(false);
                if (StrUtil.isNotEmpty(e.getApproveUserCode())) {
                    List<String> list = JSONUtil.toList(JSONUtil.parseArray(e.getApproveUserCode()), String.class);
                    if (list.contains(userCode)) {
                        e.setIsH(true);
                    }
                }
            });
            // All rows here share one normId, so the effective order is newest createTime first.
            recordSubList.sort(Comparator.comparing(RecordSubEntity::getNormId, Comparator.reverseOrder()).thenComparing(BaseEntity::getCreateTime, Comparator.reverseOrder()));
            normRes.setRecordSubList(recordSubList);
        }
        return res;
    }

    @Override
    public JSONArray v2record(String unitCode, String year) {
        // The answer is a two-element array, first the norm tree and then the summary object; a
        // blank or "null" unit returns it with no elements at all.
        JSONArray res = JSONUtil.createArray();
        // Collects the unit's summary figures, computed exactly as in record.
        JSONObject other = JSONUtil.createObj();
        if (StrUtil.isBlank(unitCode) || "null".equals(unitCode)) {
            return res;
        }
        Pair<DateTime, DateTime> yearStartEndTime = DateExtUtil.getYearStartEndTime(year);
        // Same lookup as in record: only the first row is read, and an empty result throws on
        // get(0).
        List<Map<String, Object>> orgTypeInfoByUnitCode = userDao.getOrgTypeInfoByUnitCode(unitCode);
        Integer orgType = (Integer) orgTypeInfoByUnitCode.get(0).get("orgType");
        List<RecordSubEntity> orgTypeRecordSubList = recordSubDao.lambdaQuery()
                .eq(RecordSubEntity::getOrgType, orgType).between(BaseEntity::getCreateTime,
                        yearStartEndTime.getLeft(), yearStartEndTime.getRight()).list();
        BigDecimal plateScore = orgTypeRecordSubList.stream().map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add);
        Long plateSize = (Long) orgTypeInfoByUnitCode.get(0).get("count");

        BigDecimal plateSum = plateScore.add(BigDecimal.valueOf(plateSize * 100));
        BigDecimal plateAverageScore = plateSum.divide(plateSize.equals(NumberUtils.LONG_ZERO) ? BigDecimal.ONE : BigDecimal.valueOf(plateSize), 2, java.math.RoundingMode.HALF_UP);
        // Same 1-based rank as in record; a unit with no rows this year gets 0.
        int rank = orgTypeRecordSubList.stream()
                .collect(Collectors.groupingBy(RecordSubEntity::getAssessmentUnitCode,
                        Collectors.reducing(BigDecimal.ZERO,
                                record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO,
                                BigDecimal::add)))
                .entrySet().stream()
                .sorted(Map.Entry.<String, BigDecimal>comparingByValue(Comparator.reverseOrder()))
                .map(Map.Entry::getKey)
                .collect(Collectors.toList()).indexOf(unitCode) + 1;
        List<RecordSubEntity> collect = orgTypeRecordSubList.stream().filter(e -> e.getAssessmentUnitCode().equals(unitCode)).collect(Collectors.toList());

        List<RecordSubEntity> recordSubEntityList = recordSubDao.lambdaQuery().eq(RecordSubEntity::getAssessmentUnitCode, unitCode).between(BaseEntity::getCreateTime,
                yearStartEndTime.getLeft(), yearStartEndTime.getRight()).list();
        // Counts rows without a finalScore; it equals the size both when all are unscored and when
        // the unit has no rows at all.
        int size = (int) recordSubEntityList.stream().filter(e -> e.getFinalScore() == null).count();
        BigDecimal yearScore = recordSubEntityList.stream().map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add);

        // 计算年度总分
        BigDecimal totalAnnualScore = NumberUtil.add(yearScore, 100);

        // 获取季度
        DateExtUtil.QuarterStartEndTime quarterStartEndTime = DateExtUtil.getQuarterStartEndTime(year);

        // Q1计算
        BigDecimal q1 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ1StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ1EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
        // Q2计算
        BigDecimal q2 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ2StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ2EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
        // Q3计算
        BigDecimal q3 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ3StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ3EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
        // Q4计算
        BigDecimal q4 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ4StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ4EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);

        other.put("q1", q1);
        other.put("q2", q2);
        other.put("q3", q3);
        other.put("q4", q4);
        other.put("yearScore", yearScore);
        other.put("totalAnnualScore", totalAnnualScore);
        other.put("plateAverageScore", plateAverageScore);
        other.put("rank", rank);
        other.put("total", Math.toIntExact(plateSize));

        // Runs before the empty check, so a unit with no rows under any orgType also gets a null
        // rank, which record does not do.
        if (size == recordSubEntityList.size()) {
            other.put("rank", null);
        }
        // No rows of its own orgType: summary numbers become plain integers and an empty array
        // stands in the first slot so the two-element shape holds.
        if (collect.isEmpty()) {
            other.put("q1", 0);
            other.put("q2", 0);
            other.put("q3", 0);
            other.put("q4", 0);
            other.put("yearScore", 0);
            other.put("totalAnnualScore", 100);
            // As in record, the rank is also cleared when the plate average is exactly 100.
            if (plateAverageScore.compareTo(BigDecimal.valueOf(100)) == 0) {
                other.put("rank", null);
            }
            res.add(JSONUtil.createArray());
            res.add(other);
            return res;
        }
        // Norms are grouped first by first classify, then by second classify, into nested maps.
        List<NormEntity> normList = normDao.getFirstSecondListOrder();
        Map<String, Map<String, List<NormEntity>>> collect1 = normList.stream().collect(Collectors.groupingBy(NormEntity::getFirstClassify, Collectors.groupingBy(NormEntity::getSecondClassify)));
        // First-level order follows the norm list through distinct; second-level keys come from
        // the grouping map's key set, so their order is not the list order.
        List<String> firstSet = normList.stream().map(NormEntity::getFirstClassify).distinct().collect(Collectors.toList());
        JSONArray normArray = JSONUtil.createArray();
        String userCode = String.valueOf(sessionManager.getUserContext().getUserCode());
        Map<Long, List<RecordSubEntity>> normIdAndSubListMap = recordSubEntityList.stream().filter(e -> e.getNormId() != null).collect(Collectors.groupingBy(RecordSubEntity::getNormId));
        for (String first : firstSet) {
            JSONObject firstNode = JSONUtil.createObj();
            // Node ids are random 7-character strings, so they differ on each call and cannot be
            // used to match nodes between responses.
            firstNode.put("id", RandomUtil.randomString(7));
            firstNode.put("key", first);
            firstNode.put("normContent", first);
            Map<String, List<NormEntity>> stringListMap = collect1.get(first);
            JSONArray childrenArray = JSONUtil.createArray();
            Set<String> secondSet = stringListMap.keySet();
            for (String second : secondSet) {
                JSONObject secondNode = JSONUtil.createObj();
                secondNode.put("id", RandomUtil.randomString(7));
                secondNode.put("key", second);
                secondNode.put("normContent", second);
                if (stringListMap.containsKey(second)) {
                    List<NormEntity> secondList = stringListMap.get(second);
                    List<RecordStatisticsV1Res.NormRes> normRes = BeanMapper.mapList(secondList, RecordStatisticsV1Res.NormRes.class);
                    for (RecordStatisticsV1Res.NormRes normRes1 : normRes) {
                        Long normId = normRes1.getId();
                        // The empty list is attached before the skip, so norms without rows return
                        // an empty list rather than null.
                        List<RecordStatisticsV1Res.RecordSubStatisticsRes> recordSubList = Lists.newArrayList();
                        normRes1.setRecordSubList(recordSubList);
                        if (!normIdAndSubListMap.containsKey(normId)) {
                            continue;
                        }
                        // Rows here keep their query order; unlike record, they are not sorted.
                        List<RecordSubEntity> subList = normIdAndSubListMap.get(normId);
                        subList.forEach(e -> {
                            RecordStatisticsV1Res.RecordSubStatisticsRes recordSubStatisticsRes = new RecordStatisticsV1Res.RecordSubStatisticsRes();
                            BeanUtils.copyProperties(e, recordSubStatisticsRes);
                            recordSubList.add(recordSubStatisticsRes);
                        });
                        // 设置规范的总扣分情况
                        BigDecimal deductionYear = subList.stream().map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add);
                        normRes1.setDeductionYear(deductionYear);
                        // 计算扣分率
                        BigDecimal reduceLimit = NumberUtil.toBigDecimal(recordSubList.get(0).getReduceLimit());
                        BigDecimal plusLimit = NumberUtil.toBigDecimal(recordSubList.get(0).getPlusLimit());
                        BigDecimal deductionRate;
                        BigDecimal dividend = NumberUtil.sub(plusLimit, reduceLimit);
                        if (dividend.compareTo(BigDecimal.ZERO) == 0) {
                            deductionRate = BigDecimal.ZERO;
                            normRes1.setDeductionRate(deductionRate + "%");
                        } else {
                            deductionRate = NumberUtil.div(NumberUtil.sub(deductionYear, reduceLimit), dividend).multiply(BigDecimal.valueOf(100)).setScale(2, java.math.RoundingMode.HALF_UP);
                            normRes1.setDeductionRate(deductionRate + "%");
                        }
                        // Sets the norm-level figures on each row and flags rows where the session
                        // user is an exact approver.
                        recordSubList.forEach(e -> {
                            e.setDeductionYear(deductionYear);
                            e.setDeductionRate(deductionRate + "%");
                            e.setIsH(false);
                            if (StrUtil.isNotEmpty(e.getApproveUserCode())) {
                                List<String> list = JSONUtil.toList(JSONUtil.parseArray(e.getApproveUserCode()), String.class);
                                if (list.contains(userCode)) {
                                    e.setIsH(true);
                                }
                            }
                        });
                        normRes1.setRecordSubList(recordSubList);
                    }
                    // The children of a second-level node are the mapped norm objects, not JSON
                    // nodes.
                    secondNode.put("children", normRes);
                }
                childrenArray.add(secondNode);
            }
            firstNode.put("children", childrenArray);
            normArray.put(firstNode);
        }
        // Only reached when the unit has rows, so the tree occupies the first slot and the summary
        // the second.
        res.add(normArray);
        res.add(other);
        return res;

    }

    @Override
    public JSONArray tips(String year) {
        // Counts are limited to rows created in the requested year.
        Pair<DateTime, DateTime> yearStartEndTime = DateExtUtil.getYearStartEndTime(year);
        JSONArray jsonArray = JSONUtil.createArray();
        JSONObject node = JSONUtil.createObj();
        // Dept id, user code and user id all come from the current session and select what is
        // counted.
        Long deptId = sessionManager.getUserContext().getDeptId();
        String userCode = sessionManager.getUserContext().getUserCode();
        Long userId = sessionManager.getUserContext().getUserId();
        // The like filter narrows candidates by substring; only records whose approver array
        // contains the user code as an exact element are kept.
        List<RecordSubEntity> agent = recordSubDao.lambdaQuery().like(RecordSubEntity::getApproveUserCode, userCode).between(BaseEntity::getCreateTime, yearStartEndTime.getLeft(), yearStartEndTime.getRight()).list()
                .stream().filter(e -> StrUtil.isNotEmpty(e.getApproveUserCode()) && JSONUtil.toList(JSONUtil.parseArray(e.getApproveUserCode()), String.class).contains(userCode)).collect(Collectors.toList());
        // agent is the number of record subs where the session user is listed as an approver.
        node.put("agent", agent.size());
        // unit is only present when agent is non-empty; it counts approver rows whose assessment
        // unit id differs from the user's dept id, e.g. 3 rows with one in the user's own dept
        // give 2, and a null dept id gives 0.
        if (!agent.isEmpty()) {
            int count = 0;
            for (RecordSubEntity recordSubEntity : agent) {
                if (deptId != null && !recordSubEntity.getAssessmentUnitId().equals(String.valueOf(deptId))) {
                    count++;
                }
            }
            node.put("unit", count);
        }
        // AND binds tighter than OR in SQL, so the year range applies to each side separately:
        // professional-group match within the year, or evaluation-group match within the year.
        // The like filter narrows candidates by substring; only records whose member text holds
        // userId as a whole number are kept.
        List<RecordEntity> comingAgent = recordDao.lambdaQuery().like(RecordEntity::getProfessionalGroupMembers, userId).between(BaseEntity::getCreateTime, yearStartEndTime.getLeft(), yearStartEndTime.getRight()).or().like(RecordEntity::getEvaluationGroupMembers, userId).between(BaseEntity::getCreateTime, yearStartEndTime.getLeft(), yearStartEndTime.getRight()).list();
        // The lookarounds reject digits on either side, so userId 12 matches "3,12,5" but not
        // "112" or "123".
        Pattern userIdPattern = Pattern.compile("(?<!\\d)" + userId + "(?!\\d)");
        // The two member fields are joined with a comma, so digits at the end of one cannot merge
        // with digits at the start of the other; null fields become empty text.
        comingAgent.removeIf(e -> !userIdPattern.matcher(StrUtil.nullToEmpty(e.getProfessionalGroupMembers()) + "," + StrUtil.nullToEmpty(e.getEvaluationGroupMembers())).find());
        node.put("comingAgent", comingAgent.size());
        jsonArray.put(node);
        return jsonArray;
    }

    @Override
    public JSONArray getNewRecord() {
        // Only rows with a finalScore are loaded, across all years and units.
        List<RecordSubEntity> recordSubEntityList = recordSubDao.lambdaQuery().isNotNull(RecordSubEntity::getFinalScore).list();
        JSONArray jsonArray = JSONUtil.createArray();
        JSONObject node = JSONUtil.createObj();
        // Zero or positive scores go to add, highest first; a score of exactly zero counts as add.
        List<RecordSubEntity> add = recordSubEntityList.stream().filter(e -> e.getFinalScore().compareTo(BigDecimal.ZERO) >= 0).sorted(Comparator.comparing(RecordSubEntity::getFinalScore).reversed()).collect(Collectors.toList());
        // Negative scores are sorted descending as well, so the one closest to zero comes first,
        // e.g. -1, -3, -5.
        List<RecordSubEntity> subtract = recordSubEntityList.stream().filter(e -> e.getFinalScore().compareTo(BigDecimal.ZERO) < 0).sorted(Comparator.comparing(RecordSubEntity::getFinalScore).reversed()).collect(Collectors.toList());
        node.put("add", add);
        node.put("subtract", subtract);
        jsonArray.put(node);
        return jsonArray;
    }

    /**
     * 构建tree
     */
    private JSONArray buildTree(List<UserEntity> list) {
        // The dept id is turned into text for comparison with unit codes; a null id becomes the
        // text "null".
        String deptId = String.valueOf(sessionManager.getUserContext().getDeptId());
        // One parent node per orgType; groupingBy builds a HashMap, so parent order is not fixed
        // by the code.
        Map<Integer, List<UserEntity>> orgTypeAndUnitInfoListMap = list.stream().collect(Collectors.groupingBy(UserEntity::getOrgType));
        JSONArray jsonArray = JSONUtil.createArray();
        for (Map.Entry<Integer, List<UserEntity>> orgTypeAndUnitInfoList : orgTypeAndUnitInfoListMap.entrySet()) {
            //父节点
            Integer orgType = orgTypeAndUnitInfoList.getKey();
            JSONObject node = JSONUtil.createObj();
            // The parent title is the enum name for the orgType code, and the key is the code
            // itself.
            node.put("title", OrgTypeEnums.getNameByCode(orgType));
            node.put("key", orgType);
            //子节点
            List<UserEntity> unitInfoList = orgTypeAndUnitInfoList.getValue();
            JSONArray childrenArray = JSONUtil.createArray();
            for (UserEntity userEntity : unitInfoList) {
                JSONObject childNode = JSONUtil.createObj();
                childNode.put("title", userEntity.getAssessmentUnitName());
                childNode.put("key", userEntity.getAssessmentUnitCode());
                // A unit is highlighted when its code equals the session user's dept id text.
                if (userEntity.getAssessmentUnitCode().equals(deptId)) {
                    childNode.put("isH", true);
                } else {
                    childNode.put("isH", false);
                }
                childrenArray.add(childNode);
            }
            node.put("children", childrenArray);
            jsonArray.add(node);
        }
        return jsonArray;
    }

    /**
     * 处理总分等
     */
    private List<AssessmentRankV1Res.AssessmentRankInfo> disposeScores(List<UserEntity> userList, List<RecordSubEntity> recordSubList, String year) {
        List<AssessmentRankV1Res.AssessmentRankInfo> infoList = Lists.newArrayList();
        // Record rows are grouped by unit code; rows of units missing from userList are dropped
        // from the ranking.
        Map<String, List<RecordSubEntity>> unitRecordSubMap = recordSubList.stream().collect(Collectors.groupingBy(RecordSubEntity::getAssessmentUnitCode));
        for (UserEntity userEntity : userList) {
            String assessmentUnitCode = userEntity.getAssessmentUnitCode();
            String assessmentUnitName = userEntity.getAssessmentUnitName();
            AssessmentRankV1Res.AssessmentRankInfo res = AssessmentRankV1Res.AssessmentRankInfo.builder().unitCode(assessmentUnitCode).unitName(assessmentUnitName).build();
            // A unit with no rows this year is still listed, with zero scores and the base total
            // of 100.
            if (!unitRecordSubMap.containsKey(assessmentUnitCode)) {
                res.setQ1(BigDecimal.ZERO);
                res.setQ2(BigDecimal.ZERO);
                res.setQ3(BigDecimal.ZERO);
                res.setQ4(BigDecimal.ZERO);
                res.setYearScore(BigDecimal.ZERO);
                res.setTotalAnnualScore(BigDecimal.valueOf(100));
                infoList.add(res);
                continue;
            }
            List<RecordSubEntity> recordSubEntityList = unitRecordSubMap.get(assessmentUnitCode);
            //年度总分计算
            BigDecimal totalAnnualScore = BigDecimal.valueOf(100);
            // Unlike record, the year score is scaled to 2 decimals before it is added to the base
            // 100.
            BigDecimal yearScore = recordSubEntityList.stream().map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            totalAnnualScore = totalAnnualScore.add(yearScore).setScale(2, RoundingMode.HALF_UP);
            //获取季度
            DateExtUtil.QuarterStartEndTime quarterStartEndTime = DateExtUtil.getQuarterStartEndTime(year);
            //Q1计算
            BigDecimal q1 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ1StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ1EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            //Q2计算
            BigDecimal q2 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ2StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ2EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            //Q3计算
            BigDecimal q3 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ3StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ3EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            //Q4计算
            BigDecimal q4 = recordSubEntityList.stream().filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ4StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ4EndTime())).map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            res.setQ1(q1);
            res.setQ2(q2);
            res.setQ3(q3);
            res.setQ4(q4);
            res.setYearScore(yearScore);
            res.setTotalAnnualScore(totalAnnualScore);
            infoList.add(res);
        }
        // Sorted by total descending with BigDecimal comparison, so 100 and 100.00 tie; the sort
        // is stable, so tied units keep their userList order.
        infoList.sort(Comparator.comparing(AssessmentRankV1Res.AssessmentRankInfo::getTotalAnnualScore).reversed());
        return infoList;
    }


}
