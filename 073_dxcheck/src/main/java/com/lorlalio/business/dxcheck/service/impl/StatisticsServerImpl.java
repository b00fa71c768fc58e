/*
 * Serves the statistics views of an assessment scoring system: it reads detail rows
 * (RecordSubEntity), assessed units (UserEntity), indicators (NormEntity) and records
 * (RecordEntity) through MyBatis-Plus queries, and returns Hutool JSON arrays or response objects.
 * A unit's annual total is 100 plus the sum of its detail rows' final scores for the year, with a
 * null score counted as zero. Quarter figures sum only the rows created inside each quarter
 * window. record builds a two-level indicator tree with yearly totals and deduction rates per
 * indicator, while assessmentRank, getNewRecord, tips and normScore give rankings, latest entries,
 * to-do counts and remaining score room. The current user is taken from the session in getTree,
 * record and tips.
 */
package com.lorlalio.business.dxcheck.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.dxcheck.dao.NormDao;
import com.lorlalio.business.dxcheck.dao.RecordDao;
import com.lorlalio.business.dxcheck.dao.RecordSubDao;
import com.lorlalio.business.dxcheck.dao.TeamUserDao;
import com.lorlalio.business.dxcheck.dao.UserDao;
import com.lorlalio.business.dxcheck.entity.NormEntity;
import com.lorlalio.business.dxcheck.entity.RecordEntity;
import com.lorlalio.business.dxcheck.entity.RecordSubEntity;
import com.lorlalio.business.dxcheck.entity.TeamUserEntity;
import com.lorlalio.business.dxcheck.entity.UserEntity;
import com.lorlalio.business.dxcheck.enums.OrgTypeEnums;
import com.lorlalio.business.dxcheck.model.res.AssessmentRankRes;
import com.lorlalio.business.dxcheck.model.res.NormScoreRes;
import com.lorlalio.business.dxcheck.model.res.RecordStatisticsRes;
import com.lorlalio.business.dxcheck.model.vo.NormScoreVo;
import com.lorlalio.business.dxcheck.service.StatisticsServer;
import com.lorlalio.business.dxcheck.util.DateExtUtil;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.permission.vo.RoleUserRelationVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class StatisticsServerImpl implements StatisticsServer {

    /**
     * Data access for detail rows, records, units, indicators and team members; as final fields
     * they are all injected through the Lombok-generated constructor.
     */
    private final RecordDao recordDao;
    private final RecordSubDao recordSubDao;
    private final UserDao userDao;
    private final NormDao normDao;
    private final TeamUserDao teamUserDao;

    /**
     * Read by getTree, record and tips for the current user's dept id, user code and user id.
     */
    private final SessionManager sessionManager;

    /**
     * Remote role service; in the code shown it is used only by tips, to list the members of a
     * role.
     */
    @Qualifier(value = "com.lorlalio.foundation.permission.api.IRoleApi")
    private final IRoleApi iRoleApi;

    /**
     * Returns the unit tree for all enabled units. The query has no year filter and groups by org
     * type and unit code, so a unit enabled in several years appears once per org type. buildTree
     * then nests those units under their org type.
     */
    @Override
    public JSONArray getTree() {
        List<UserEntity> userEntities = userDao.lambdaQuery()
                .select(UserEntity::getOrgType, UserEntity::getAssessmentUnitName, UserEntity::getAssessmentUnitCode)
                .eq(UserEntity::getStatus, "启用")
                .groupBy(UserEntity::getOrgType, UserEntity::getAssessmentUnitCode)
                .list();

        return buildTree(userEntities);
    }

    /**
     * Ranks the units enabled in the given year separately inside org types 1, 2 and 3. Each group
     * gets only its own units and the detail rows of the same org type, and disposeScores returns
     * each group sorted by annual total, highest first. Units with any other org type appear in
     * none of the three lists.
     */
    @Override
    public AssessmentRankRes assessmentRank(String year) {
        // 一整年的 开始时间 ----- 结束时间
        DateExtUtil.getYearStartEndTime(year);

        // 获取当年启用的考核单位
        List<UserEntity> userEntities = userDao.lambdaQuery()
                .select(UserEntity::getOrgType, UserEntity::getAssessmentUnitName, UserEntity::getAssessmentUnitShortName, UserEntity::getAssessmentUnitCode)
                .eq(UserEntity::getStatus, "启用")
                .eq(UserEntity::getYear, year)
                .groupBy(UserEntity::getOrgType, UserEntity::getAssessmentUnitCode)
                .list();

        // 获取今年的所有考核记录
        List<RecordSubEntity> nowYearList = recordSubDao.lambdaQuery()
                .eq(RecordSubEntity::getScoreOfYear, year)
                .list();

        List<UserEntity> bbList = userEntities.stream().filter(e -> e.getOrgType() == 1).collect(Collectors.toList());
        List<RecordSubEntity> bbYearList = nowYearList.stream().filter(e -> e.getOrgType() == 1).collect(Collectors.toList());
        // A detail row whose unit code is not among the group's units is ignored, because
        // disposeScores iterates the unit list and only looks rows up by code.
        List<AssessmentRankRes.AssessmentRankInfo> bbInfoList = disposeScores(bbList, bbYearList, year);

        List<UserEntity> zgxmList = userEntities.stream().filter(e -> e.getOrgType() == 2).collect(Collectors.toList());
        List<RecordSubEntity> zgxmYearList = nowYearList.stream().filter(e -> e.getOrgType() == 2).collect(Collectors.toList());
        List<AssessmentRankRes.AssessmentRankInfo> zgxmInfoList = disposeScores(zgxmList, zgxmYearList, year);

        List<UserEntity> fzgList = userEntities.stream().filter(e -> e.getOrgType() == 3).collect(Collectors.toList());
        List<RecordSubEntity> fzgsYearList = nowYearList.stream().filter(e -> e.getOrgType() == 3).collect(Collectors.toList());
        List<AssessmentRankRes.AssessmentRankInfo> fzgsInfoList = disposeScores(fzgList, fzgsYearList, year);

        return AssessmentRankRes.builder()
                .bb(bbInfoList)
                .zgxm(zgxmInfoList)
                .fzgs(fzgsInfoList)
                .build();
    }

    /**
     * Builds the report for one unit and year as a two-element array: element 0 is the indicator
     * tree and element 1 is the summary object with q1 to q4, yearScore, totalAnnualScore,
     * plateAverageScore, rank and total. A blank unit code, the literal text "null", or a code
     * with no unit row for that year all produce the same tree with empty detail lists and every
     * summary value 0.
     */
    @Override
    public JSONArray record(String unitCode, String year) {
        JSONArray res = JSONUtil.createArray();
        JSONObject other = JSONUtil.createObj();
        // Only this branch reads scores; a blank code or the text "null" falls through to the
        // structure-only path at the end of the method.
        if (!StrUtil.isBlank(unitCode) && !"null".equals(unitCode)) {
            // 一整年的 开始时间 ----- 结束时间
            DateExtUtil.getYearStartEndTime(year);
            // 有unitCode的情况
            // 当年当前单位的记录
            UserEntity one = userDao.lambdaQuery()
                    .eq(UserEntity::getAssessmentUnitCode, unitCode)
                    .eq(UserEntity::getYear, year)
                    .one();
            // 没有对应的单位 只返回指标结构 分数都为0
            if (Objects.isNull(one)) {
                // 获取指标的数据
                List<NormEntity> normList = normDao.getFirstSecondListOrder();

                // 第一步: 一级维度的分组
                Map<String, Map<String, List<NormEntity>>> normGroupMap = normList.stream()
                        .collect(Collectors.groupingBy(
                                NormEntity::getFirstClassify,
                                Collectors.groupingBy(NormEntity::getSecondClassify)
                        ));
                // 第二步: 拿到所有的一级维度第一维度
                List<String> firstSet = normList.stream()
                        .map(NormEntity::getFirstClassify)
                        .distinct()
                        .collect(Collectors.toList());

                JSONArray normArray = JSONUtil.createArray();

                // First-level order follows first appearance in the list from
                // getFirstSecondListOrder, because distinct keeps the first occurrence.
                // Second-level keys are then put in natural string order by MapUtil.sort, which
                // returns a TreeMap.
                for (String first : firstSet) {
                    // 一级维度属性
                    JSONArray childrenArray = JSONUtil.createArray();
                    JSONObject firstNode = JSONUtil.createObj();
                    // Node ids are random 7-character strings, so they change on every call and
                    // cannot be used to match nodes between two responses.
                    firstNode.put("id", RandomUtil.randomString(7));
                    firstNode.put("key", first);
                    firstNode.put("normContent", first);
                    // 当前维度下边的二级数据
                    Map<String, List<NormEntity>> stringListMap = normGroupMap.get(first);
                    //对 stringListMap 进行自然排序
                    TreeMap<String, List<NormEntity>> sort = MapUtil.sort(stringListMap);
                    // 获取二级维度的分类
                    Set<String> secondSet = sort.keySet();


                    for (String second : secondSet) {
                        // 二级维度属性
                        JSONObject secondNode = JSONUtil.createObj();
                        secondNode.put("id", RandomUtil.randomString(7));
                        secondNode.put("key", second);
                        secondNode.put("normContent", second);
                        if (stringListMap.containsKey(second)) {
                            // 指标标题
                            List<NormEntity> secondList = stringListMap.get(second);
                            List<RecordStatisticsRes.NormRes> normRes = BeanMapper.mapList(secondList, RecordStatisticsRes.NormRes.class);
                            // Without a unit every indicator gets an empty detail list, so
                            // recordSubList is an empty list rather than null in this branch.
                            normRes.forEach(e -> e.setRecordSubList(Collections.emptyList()));
                            secondNode.put("children", normRes);
                        }
                        childrenArray.add(secondNode);
                    }
                    // 放入二级维度及其子节点
                    firstNode.put("children", childrenArray);
                    normArray.put(firstNode);
                }
                // Same two-element layout as the scored branch: the tree first, then the zeroed
                // summary.
                res.add(normArray);
                other.put("q1", 0);
                other.put("q2", 0);
                other.put("q3", 0);
                other.put("q4", 0);
                other.put("yearScore", 0);
                other.put("totalAnnualScore", 0);
                other.put("plateAverageScore", 0);
                other.put("rank", 0);
                other.put("total", 0);
                res.add(other);
                return res;
            }
            // 获取检测板块
            Integer orgType = one.getOrgType();
            // 当年 同一板块的考核记录
            List<RecordSubEntity> orgTypeRecordSubList = recordSubDao.lambdaQuery()
                    .eq(RecordSubEntity::getOrgType, orgType)
                    .eq(RecordSubEntity::getScoreOfYear, year)
                    .list();
            // 检测板块总得分
            BigDecimal plateScore = orgTypeRecordSubList.stream()
                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);

            // 当年 同一板块的单位信息(参与检测的)
            List<UserEntity> orgTypeList = userDao.lambdaQuery()
                    .eq(UserEntity::getOrgType, orgType)
                    .eq(UserEntity::getYear, year)
                    .orderByAsc(UserEntity::getSerialNum)
                    .list();
            // The plate average counts each unit's 100-point base: the sum of all plate scores
            // plus 100 per unit, divided by the unit count at two decimals. Example: 3 units whose
            // detail scores add up to -6 give (-6 + 300) / 3 = 98.00. With no units the divisor is
            // 1, so the result is just the plate score sum.
            BigDecimal plateSum = plateScore.add(BigDecimal.valueOf(orgTypeList.size() * 100L));
            // 检测板块均分
            BigDecimal plateAverageScore = plateSum.divide(orgTypeList.isEmpty() ? BigDecimal.ONE : BigDecimal.valueOf(orgTypeList.size()), 2, RoundingMode.HALF_UP);

            // 考核单位初始给100分
            LinkedHashMap<String, BigDecimal> assessmentMap = new LinkedHashMap<>();
            // LinkedHashMap keeps the serialNum ascending order from the query, and that order
            // decides how ties are placed in the ranking below.
            orgTypeList.forEach(e -> assessmentMap.put(e.getAssessmentUnitCode(), BigDecimal.valueOf(100)));

            // 考核单位的总分
            Map<String, BigDecimal> scoreMap = orgTypeRecordSubList.stream()
                    .collect(Collectors.groupingBy(
                            RecordSubEntity::getAssessmentUnitCode,
                            Collectors.mapping(
                                    record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO,
                                    Collectors.reducing(BigDecimal.ZERO, BigDecimal::add)
                            )
                    ));

            // Adds each unit's yearly score sum to its base of 100; units without rows keep
            // exactly 100. Rows whose unit code is not in the plate's unit list are never added
            // here.
            for (Map.Entry<String, BigDecimal> unitEntry : assessmentMap.entrySet()) {
                String unitCodeKey = unitEntry.getKey();
                // 如果本年没总分就直接跳过
                if (!scoreMap.containsKey(unitCodeKey)) {
                    continue;
                }
                // 考核单位每年总分
                BigDecimal score = scoreMap.get(unitCodeKey);
                // 单位 100 + 考核得分
                BigDecimal value = unitEntry.getValue();
                BigDecimal add = NumberUtil.add(value, score);
                unitEntry.setValue(add);
            }

            // The sort of an ordered stream is stable, so equal totals keep serialNum order.
            // Example: A (serial 1) at 95, B (serial 2) at 103 and C (serial 3) at 103 sort to B,
            // C, A, so C gets rank 2. If unitCode is not in the plate list, indexOf gives -1 and
            // rank becomes 0.
            int rank = 0;
            if (CollUtil.isNotEmpty(assessmentMap)) {
                // 排名 根据总分进行排序
                rank = assessmentMap.entrySet()
                        .stream()
                        .sorted(Map.Entry.<String, BigDecimal>comparingByValue(Comparator.reverseOrder()))
                        .map(Map.Entry::getKey)
                        .collect(Collectors.toList())
                        .indexOf(unitCode) + 1;

            }

            // 查询考核单位的考核记录明细
            List<RecordSubEntity> recordSubEntityList = recordSubDao.lambdaQuery()
                    .eq(RecordSubEntity::getAssessmentUnitCode, unitCode)
                    .eq(RecordSubEntity::getScoreOfYear, year)
                    .list();
            // 考核单位年度得分 年内所有的积分和减分求和
            BigDecimal yearScore = recordSubEntityList.stream()
                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // 考核单位年度总分 100 + 积分和减分求和
            BigDecimal totalAnnualScore = NumberUtil.add(yearScore, 100);

            // 根据准备4个开始时间和4个结束时间
            DateExtUtil.QuarterStartEndTime quarterStartEndTime = DateExtUtil.getQuarterStartEndTime(year);
            // 第一季度的
            BigDecimal q1 = recordSubEntityList.stream()
                    .filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ1StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ1EndTime()))
                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            // 第二季度的
            BigDecimal q2 = recordSubEntityList.stream()
                    .filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ2StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ2EndTime()))
                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            // 第三季度的
            BigDecimal q3 = recordSubEntityList.stream()
                    .filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ3StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ3EndTime()))
                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            // 第四季度的
            BigDecimal q4 = recordSubEntityList.stream()
                    .filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ4StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ4EndTime()))
                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            // Quarter sums count only rows whose create time lies strictly between a quarter's
            // start and end. after and before exclude equality, so a row created exactly at a
            // boundary instant falls in no quarter, and q1 to q4 need not add up to yearScore.
            other.put("q1", q1);
            other.put("q2", q2);
            other.put("q3", q3);
            other.put("q4", q4);
            other.put("yearScore", yearScore);
            other.put("totalAnnualScore", totalAnnualScore);
            other.put("plateAverageScore", plateAverageScore);
            other.put("rank", rank);
            // total is the number of units of the same org type and year, that is, how many units
            // the rank is counted among.
            other.put("total", Math.toIntExact(orgTypeList.size()));

            // The indicator list is fetched again and grouped the same way as in the
            // structure-only branches, so all three branches give the same tree shape.
            List<NormEntity> normList = normDao.getFirstSecondListOrder();

            Map<String/* 一级维度 */, Map<String/* 二级维度 */, List<NormEntity>/* 指标明细 */>> normGroupMap = normList.stream()
                    .collect(Collectors.groupingBy(NormEntity::getFirstClassify,
                            Collectors.groupingBy(NormEntity::getSecondClassify)));
            // 第二步: 拿到所有的一级维度第一维度
            List<String> firstSet = normList.stream()
                    .map(NormEntity::getFirstClassify)
                    .distinct()
                    .collect(Collectors.toList());

            JSONArray normArray = JSONUtil.createArray();

            // 某指标 对应的 考核单位年度明细
            Map<Long/* 指标id */, List<RecordSubEntity>/* 考核单位年度明细 */> normIdAndSubListMap = recordSubEntityList.stream().filter(e -> e.getNormId() != null)
                    .collect(Collectors.groupingBy(RecordSubEntity::getNormId));

            // The session user code is compared as a string with each comma-separated entry of
            // approveUserCode to set isH on the detail rows below.
            String userCode = String.valueOf(sessionManager.getUserContext().getUserCode());
            for (String first : firstSet) {
                // 一级维度属性
                JSONArray childrenArray = JSONUtil.createArray();
                JSONObject firstNode = JSONUtil.createObj();
                firstNode.put("id", RandomUtil.randomString(7));
                firstNode.put("key", first);
                firstNode.put("normContent", first);
                // 当前维度下边的二级数据
                Map<String, List<NormEntity>> stringListMap = normGroupMap.get(first);
                //对 stringListMap 进行自然排序
                TreeMap<String, List<NormEntity>> sort = MapUtil.sort(stringListMap);
                // 获取二级维度的分类
                Set<String> secondSet = sort.keySet();

                for (String second : secondSet) {
                    // 二级维度属性
                    JSONObject secondNode = JSONUtil.createObj();
                    secondNode.put("id", RandomUtil.randomString(7));
                    secondNode.put("key", second);
                    secondNode.put("normContent", second);
                    if (stringListMap.containsKey(second)) {
                        // 指标标题
                        List<NormEntity> secondList = stringListMap.get(second);
                        List<RecordStatisticsRes.NormRes> normRes = BeanMapper.mapList(secondList, RecordStatisticsRes.NormRes.class);

                        // 考核单位年度合规性得分增减分年度明细汇总 | 年度扣分率
                        for (RecordStatisticsRes.NormRes normResItem : normRes) {
                            // Each indicator id is looked up in this unit's rows grouped by
                            // normId; rows with a null normId were dropped before the grouping and
                            // appear under no indicator.
                            Long normId = normResItem.getId();
                            // A fresh list is set before the early continue, so indicators without
                            // rows still carry an empty list rather than null.
                            List<RecordStatisticsRes.RecordSubStatisticsRes> recordSubList = Lists.newArrayList();
                            normResItem.setRecordSubList(recordSubList);
                            // 当前指标没有考核单位年度明细 跳过
                            if (!normIdAndSubListMap.containsKey(normId)) continue;
                            // groupingBy never stores an empty list, so subList has at least one
                            // row and the later get(0) on the copied list always finds an element.
                            List<RecordSubEntity> subList = normIdAndSubListMap.get(normId);
                            subList.forEach(e -> {
                                RecordStatisticsRes.RecordSubStatisticsRes recordSubStatisticsRes = new RecordStatisticsRes.RecordSubStatisticsRes();
                                // copyProperties copies the readable and writable properties whose
                                // names match from the entity to the response item; properties
                                // with other names stay unset.
                                BeanUtils.copyProperties(e, recordSubStatisticsRes);
                                recordSubList.add(recordSubStatisticsRes);
                            });
                            // 当前指标的年度得分 年内所有的积分和减分求和
                            BigDecimal deductionYear = subList.stream()
                                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                                    .reduce(BigDecimal.ZERO, BigDecimal::add);

                            // deductionYear is not rescaled here, unlike the quarter sums, so it
                            // keeps the scale that comes out of summing the scores.
                            normResItem.setDeductionYear(deductionYear);

                            // 加分上限和减分下限都是一样的  随便获取一个就行了
                            BigDecimal reduceLimit = NumberUtil.toBigDecimal(recordSubList.get(0).getReduceLimit());
                            // Only the first copied row supplies the limits, so any later row of
                            // the same indicator has no effect on them.
                            BigDecimal plusLimit = NumberUtil.toBigDecimal(recordSubList.get(0).getPlusLimit());
                            // 扣分率=(当前得分-最小得分分值)/(最大得分分值-最小得分分值）*100
                            // 如果除数为0 给定默认值
                            BigDecimal dividend = NumberUtil.sub(plusLimit, reduceLimit);
                            BigDecimal deductionRate;
                            // Equal limits would make the divisor zero, so the rate is reported as
                            // 0% instead of dividing.
                            if (dividend.compareTo(BigDecimal.ZERO) == 0) {
                                deductionRate = BigDecimal.ZERO;
                                normResItem.setDeductionRate(deductionRate + "%");
                            } else {
                                // Rate = (deductionYear - reduceLimit) / (plusLimit - reduceLimit)
                                // x 100 at two decimals; NumberUtil.div keeps ten decimals before
                                // the multiply. Example: reduceLimit -10, plusLimit 10 and
                                // deductionYear -4 give 6 / 20 x 100 = 30.00%.
                                deductionRate = NumberUtil.div(NumberUtil.sub(deductionYear, reduceLimit), dividend)
                                        .multiply(BigDecimal.valueOf(100))
                                        .setScale(2, RoundingMode.HALF_UP);
                                normResItem.setDeductionRate(deductionRate + "%");
                            }

                            // Each detail row repeats its indicator's yearly total and rate. isH
                            // starts false and becomes true only on rows where the current user is
                            // one of the listed approvers and the state is not 6.
                            recordSubList.forEach(e -> {
                                e.setDeductionYear(deductionYear);
                                e.setDeductionRate(deductionRate + "%");
                                e.setIsH(false);
                                // Splitting on commas and comparing whole entries means user code
                                // 12 does not match an entry 112.
                                if (StrUtil.isNotEmpty(e.getApproveUserCode())) {
                                    List<String> list = Lists.newArrayList(e.getApproveUserCode().split(","));
                                    Integer state = e.getState();
                                    if (list.contains(userCode) && !(state == 6)) {
                                        e.setIsH(true);
                                    }
                                }
                            });
                            normResItem.setRecordSubList(recordSubList);
                        }
                        secondNode.put("children", normRes);
                    }
                    childrenArray.add(secondNode);
                }
                // 放入二级维度及其子节点
                firstNode.put("children", childrenArray);
                normArray.put(firstNode);
            }
            res.add(normArray);
            res.add(other);
            return res;
        }

        // 没有unitCode的情况 只返回指标结构 分数都为0
        List<NormEntity> normList = normDao.getFirstSecondListOrder();
        // 第一步: 一级维度的分组
        Map<String, Map<String, List<NormEntity>>> normGroupMap = normList.stream()
                .collect(Collectors.groupingBy(
                        NormEntity::getFirstClassify,
                        Collectors.groupingBy(NormEntity::getSecondClassify)
                ));
        // 第二步: 拿到所有的一级维度第一维度
        List<String> firstSet = normList.stream()
                .map(NormEntity::getFirstClassify)
                .distinct()
                .collect(Collectors.toList());
        // Structure-only path for a blank or "null" unit code; it builds the same tree as the
        // branch for a code with no unit in that year.
        JSONArray normArray = JSONUtil.createArray();
        for (String first : firstSet) {
            // 一级维度属性
            JSONArray childrenArray = JSONUtil.createArray();
            JSONObject firstNode = JSONUtil.createObj();
            firstNode.put("id", RandomUtil.randomString(7));
            firstNode.put("key", first);
            firstNode.put("normContent", first);
            // 当前维度下边的二级数据
            Map<String, List<NormEntity>> stringListMap = normGroupMap.get(first);
            //对 stringListMap 进行自然排序
            TreeMap<String, List<NormEntity>> sort = MapUtil.sort(stringListMap);
            // 获取二级维度的分类
            Set<String> secondSet = sort.keySet();

            for (String second : secondSet) {
                // 二级维度属性
                JSONObject secondNode = JSONUtil.createObj();
                secondNode.put("id", RandomUtil.randomString(7));
                secondNode.put("key", second);
                secondNode.put("normContent", second);
                if (stringListMap.containsKey(second)) {
                    // 指标标题
                    List<NormEntity> secondList = stringListMap.get(second);
                    List<RecordStatisticsRes.NormRes> normRes = BeanMapper.mapList(secondList, RecordStatisticsRes.NormRes.class);
                    normRes.forEach(e -> e.setRecordSubList(Collections.emptyList()));
                    secondNode.put("children", normRes);
                }
                childrenArray.add(secondNode);
            }
            // 放入二级维度及其子节点
            firstNode.put("children", childrenArray);
            normArray.put(firstNode);
        }
        res.add(normArray);
        // Every summary value is 0 here, rank and total included, because no unit is known.
        other.put("q1", 0);
        other.put("q2", 0);
        other.put("q3", 0);
        other.put("q4", 0);
        other.put("yearScore", 0);
        other.put("totalAnnualScore", 0);
        other.put("plateAverageScore", 0);
        other.put("rank", 0);
        other.put("total", 0);
        res.add(other);
        return res;
    }

    /**
     * Counts work for the current user in the given year. agent is the number of detail rows not
     * in state 6 that the user approves, unit is the number of distinct unit names among them,
     * comingAgent is the number of records not in state 6 that list the user as a member, and
     * isView says whether the user may see the module.
     */
    @Override
    public JSONArray tips(String year) {
        // The year's start and end bound every query here by create time; scoreOfYear is not used
        // in this method.
        Pair<DateTime, DateTime> yearStartEndTime = DateExtUtil.getYearStartEndTime(year);

        JSONArray jsonArray = JSONUtil.createArray();
        JSONObject node = JSONUtil.createObj();

        String userCode = sessionManager.getUserContext().getUserCode();
        Long userId = sessionManager.getUserContext().getUserId();

        // 待办 未完成且审批人包含当前用户的数据 (按年份过滤)
        List<RecordSubEntity> agent = recordSubDao.lambdaQuery()
                .ne(RecordSubEntity::getState, 6)
                .like(RecordSubEntity::getApproveUserCode, userCode)
                .between(BaseEntity::getCreateTime, yearStartEndTime.getLeft(), yearStartEndTime.getRight())
                .list();
        // LIKE also matches a code that is only part of a longer entry, e.g. code 12 inside
        // "112,3". Splitting on commas and keeping only rows with a whole-entry match removes
        // those rows before anything is counted.
        agent.removeIf(e -> !Lists.newArrayList(e.getApproveUserCode().split(",")).contains(userCode));

        // The set counts each unit name once, so three rows from two units give unit = 2.
        Set<String> unitNameSet = agent.stream().map(RecordSubEntity::getAssessmentUnitName).collect(Collectors.toSet());

        // Pending means not in state 6 with the user's code equal to one whole comma-separated
        // entry of approveUserCode, created within the year.
        node.put("agent", agent.size());
        // When there are no matching rows, the unit key is left out of the node rather than set to
        // 0.
        if (!agent.isEmpty()) {
            int count = unitNameSet.size();
            node.put("unit", count);
        }

        // 即将发生
        List<RecordEntity> comingAgent = recordDao.lambdaQuery()
                .like(RecordEntity::getProfessionalGroupMembers, userId)
                .ne(RecordEntity::getState, 6)
                .between(BaseEntity::getCreateTime, yearStartEndTime.getLeft(), yearStartEndTime.getRight())
                .or()
                .like(RecordEntity::getEvaluationGroupMembers, userId)
                .ne(RecordEntity::getState, 6)
                .between(BaseEntity::getCreateTime, yearStartEndTime.getLeft(), yearStartEndTime.getRight())
                .list();
        // or() splits the query into two branches, and each repeats the state and date filters so
        // they apply to both member columns. LIKE on the id can match part of a longer number, so
        // containsId rechecks both columns, and a row stays if either one holds the id as a whole
        // number.
        comingAgent.removeIf(e -> !containsId(e.getProfessionalGroupMembers(), userId)
                && !containsId(e.getEvaluationGroupMembers(), userId));

        node.put("comingAgent", comingAgent.size());

        // 判断登录人是否属于角色成员或组成员之一，无权限的不显示此模块
        // 获取角色分组
        List<Long> roleIdList = iRoleApi.toString().contains("test.example")
                ? Collections.singletonList(856893004038828089L)
                : Collections.singletonList(860556490367316055L);
        //获取角色成员
        try {
            // The role id list holds one id, picked by whether the role client's string form
            // contains the given text. Its members, together with the users of team type 1, decide
            // isView.
            CommonResponse<List<RoleUserRelationVO>> roleUser = iRoleApi.getRoleUser(roleIdList, null);
            Set<Long> teamLeaderIdSet = roleUser.getData().stream().map(RoleUserRelationVO::getUserId).collect(Collectors.toSet());
            List<TeamUserEntity> allInfoListByTeamType = teamUserDao.getAllInfoListByTeamType(1);
            Set<Long> teamUserIdSet = allInfoListByTeamType.stream().map(TeamUserEntity::getTeamUserId).collect(Collectors.toSet());
            // isView is true if the user is a role member or a team-type-1 user, and false only
            // when the user is in neither set.
            if (!teamUserIdSet.contains(userId) && !teamLeaderIdSet.contains(userId)) {
                node.put("isView", false);
            } else {
                node.put("isView", true);
            }
            jsonArray.put(node);
            return jsonArray;
        } catch (Exception e) {
            // Any exception from the role call or the team query returns the array without the
            // node, so the agent and comingAgent counts are not returned either.
            return jsonArray;
        }
    }

    /**
     * Returns one node with add (up to five of the highest positive scores of the year), subtract
     * (up to five of the most negative scores) and all (a page of every scored row). Rows with a
     * zero final score appear in neither add nor subtract, but they do appear in all.
     */
    @Override
    public JSONArray getNewRecord(Integer pageNo, Integer pageSize, String year) {
        JSONArray jsonArray = JSONUtil.createArray();
        JSONObject node = JSONUtil.createObj();

        // Rows without a final score are excluded by the query, so the compareTo calls below never
        // see null.
        List<RecordSubEntity> recordSubEntityList = recordSubDao.lambdaQuery()
                .eq(RecordSubEntity::getScoreOfYear, year)
                .isNotNull(RecordSubEntity::getFinalScore)
                .list();

        // Sorted by final score descending, so the first five kept are the largest additions;
        // equal scores keep query order because the stream sort is stable.
        List<RecordSubEntity> addList = recordSubEntityList.stream().filter(e -> e.getFinalScore().compareTo(BigDecimal.ZERO) > 0)
                .sorted(Comparator.comparing(RecordSubEntity::getFinalScore).reversed()).collect(Collectors.toList());

        //addList根据finalScore倒叙排序 取前面5条数据
        List<RecordSubEntity> addSubList = addList.subList(0, Math.min(addList.size(), 5));

        // Negative scores are sorted ascending, so the five kept are the largest deductions.
        // Example: -10, -8, -5, -3, -2 are kept and -1 is dropped.
        List<RecordSubEntity> subtractList = recordSubEntityList.stream().filter(e -> e.getFinalScore().compareTo(BigDecimal.ZERO) < 0)
                .sorted(Comparator.comparing(RecordSubEntity::getFinalScore)).collect(Collectors.toList());

        //subtractList根据finalScore升序排序 取前面5条数据
        List<RecordSubEntity> subtractSubList = subtractList.subList(0, Math.min(subtractList.size(), 5));

        // subList returns views of the sorted lists, not copies, and they are put into the node as
        // they stand.
        node.put("add", addSubList);
        node.put("subtract", subtractSubList);

        recordSubEntityList.sort(Comparator.comparing(BaseEntity::getCreateTime).reversed());

        // A null pageNo or pageSize falls back to page 1 with 10 rows.
        IPage<RecordSubEntity> page = new Page<>(Objects.isNull(pageNo) ? 1 : pageNo, Objects.isNull(pageSize) ? 10 : pageSize);
        IPage<RecordSubEntity> allPage = recordSubDao.lambdaQuery()
                .eq(RecordSubEntity::getScoreOfYear, year)
                .isNotNull(RecordSubEntity::getFinalScore)
                .orderByDesc(BaseEntity::getCreateTime)
                .page(page);
        // "all" is a separate paged query on the same filters. It does not come from the list
        // sorted above, and is ordered by creation time, newest first.
        node.put("all", allPage);
        jsonArray.put(node);
        return jsonArray;
    }

    /**
     * For each requested indicator, reports the score room left across the requested units in the
     * year. minAa is the smallest remaining addition room, minSs is the largest remaining
     * deduction value, and each entry carries its normId.
     */
    @Override
    public JSONArray normScore(NormScoreVo vo) {
        String year = vo.getYear();
        // Copying into sets removes duplicate ids before the queries use them.
        HashSet<Long> normIds = new HashSet<>(vo.getNormIds());
        HashSet<String> unitIds = new HashSet<>(vo.getUnitIds());

        // An empty indicator set or an empty unit set stops the request with a business error
        // before any query runs.
        if (CollUtil.isEmpty(normIds) || CollUtil.isEmpty(unitIds)) {
            throw new BusinessException("指标信息或单位信息不能为空");
        }

        // Units are matched by assessmentUnitId here, not by unit code as in the other methods,
        // and only rows with dr 0 are read.
        List<RecordSubEntity> recordSubEntityList = recordSubDao.lambdaQuery()
                .eq(BaseEntity::getDr, 0L)
                .eq(RecordSubEntity::getScoreOfYear, year)
                .in(RecordSubEntity::getAssessmentUnitId, unitIds)
                .in(RecordSubEntity::getNormId, normIds)
                .list();

        JSONArray array = JSONUtil.createArray();
        // Indicators that are missing or have dr other than 0 are absent from the map and skipped
        // in the loop, so the result can hold fewer entries than normIds.
        Map<Long, NormEntity> normMap = normDao.lambdaQuery()
                .eq(BaseEntity::getDr, 0L)
                .in(BaseEntity::getId, normIds)
                .list()
                .stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));

        // The loop follows HashSet order, so the output order is not the order of the request.
        for (Long normId : normIds) {
            JSONObject obj = JSONUtil.createObj();

            // 扣分指标对应的考核单位明细
            Map<String, List<RecordSubEntity>> groupedByUnit = recordSubEntityList.stream()
                    .filter(e -> e.getNormId().equals(normId))
                    .collect(Collectors.groupingBy(RecordSubEntity::getAssessmentUnitId));
            NormEntity normEntity = normMap.get(normId);
            if (normEntity == null) {
                continue;
            }

            BigDecimal plusLimit = new BigDecimal(normEntity.getPlusLimit());
            BigDecimal reduceLimit = new BigDecimal(normEntity.getReduceLimit());

            List<NormScoreRes> objects = new ArrayList<>();
            // 没有数据就走默认值
            if (CollUtil.isEmpty(groupedByUnit)) {
                // With no rows for this indicator among the units, the full limits are reported as
                // the remaining room.
                obj.put("minAa", plusLimit);
                obj.put("minSs", reduceLimit);
                obj.put("normId", normId);
                array.add(obj);
                continue;
            }
            // Each unit's room is aa = plusLimit - its positive sum and ss = reduceLimit - its
            // negative sum. Example: plusLimit 5, reduceLimit -5; unit A with +3 and -2 gives aa
            // 2, ss -3; unit B with +1 and -4 gives aa 4, ss -1; so minAa is 2 and minSs is -1.
            // Requested units with no rows for this indicator add no entry and do not limit the
            // result.
            for (List<RecordSubEntity> recordsForUnit : groupedByUnit.values()) {
                // 计算单位的总加分和总减分
                BigDecimal add = calculateScore(recordsForUnit, true);
                BigDecimal sub = calculateScore(recordsForUnit, false);
                NormScoreRes build = NormScoreRes.builder().aa(NumberUtil.sub(plusLimit, add))
                        .ss(NumberUtil.sub(reduceLimit, sub)).build();
                objects.add(build);
            }
            // 剩余可加分取最小值
            BigDecimal minAa = objects.stream()
                    .map(NormScoreRes::getAa)
                    .filter(Objects::nonNull)  // 过滤掉可能的 null 值
                    .min(BigDecimal::compareTo)
                    .orElse(BigDecimal.ZERO);  // 如果没有得到最小值，默认返回 0
            // 剩余可减分取最大值
            BigDecimal minSs = objects.stream()
                    .map(NormScoreRes::getSs)
                    .filter(Objects::nonNull)
                    .max(BigDecimal::compareTo)
                    .orElse(BigDecimal.ZERO);
            obj.put("minAa", minAa);
            obj.put("minSs", minSs);
            obj.put("normId", normId);
            array.add(obj);
        }
        return array;
    }

    /**
     * Finds id as a whole number inside a member string: the lookarounds forbid a digit directly
     * before or after it, so 12 is found in "5,12,7" but not in "112,120". Null members gives
     * false, and the pattern is compiled again on every call.
     */
    private static boolean containsId(String members, Long id) {
        return members != null && Pattern.compile("(?<!\\d)" + id + "(?!\\d)").matcher(members).find();
    }

    /**
     * 辅助方法：根据加分或减分条件计算总分数
     *
     * @param records            考核记录列表
     * @param isAddition         是否是加分
     * @return 总分数
     */
    private BigDecimal calculateScore(List<RecordSubEntity> records, boolean isAddition) {
        // Null scores are dropped, and zero counts as neither an addition nor a deduction; e.g.
        // scores 3, -2, 0 and null give 3 for additions and -2 for deductions.
        return records.stream()
                .map(RecordSubEntity::getFinalScore)
                .filter(finalScore -> finalScore != null && (isAddition ? finalScore.compareTo(BigDecimal.ZERO) > 0 : finalScore.compareTo(BigDecimal.ZERO) < 0))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Groups units by org type into title/key nodes, with each group's units as children. isH is
     * true on a unit whose code equals the session dept id turned into text. Group order follows
     * the HashMap built by groupingBy, so groups are not sorted by org type.
     */
    private JSONArray buildTree(List<UserEntity> list) {
        String deptId = String.valueOf(sessionManager.getUserContext().getDeptId());

        Map<Integer, List<UserEntity>> orgTypeAndUnitInfoListMap = list.stream()
                .collect(Collectors.groupingBy(UserEntity::getOrgType));

        JSONArray jsonArray = JSONUtil.createArray();

        for (Map.Entry<Integer, List<UserEntity>> orgTypeEntry : orgTypeAndUnitInfoListMap.entrySet()) {
            Integer orgType = orgTypeEntry.getKey();

            JSONObject node = JSONUtil.createObj();
            node.put("title", OrgTypeEnums.getNameByCode(orgType));
            node.put("key", orgType);

            List<UserEntity> unitInfoList = orgTypeEntry.getValue();
            JSONArray childrenArray = JSONUtil.createArray();

            for (UserEntity userEntity : unitInfoList) {
                JSONObject childNode = JSONUtil.createObj();
                childNode.put("title", userEntity.getAssessmentUnitName());
                childNode.put("key", userEntity.getAssessmentUnitCode());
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
     * Builds one rank entry per unit in userList, then sorts the entries by annual total, highest
     * first. Detail rows are grouped by unit code, and rows whose code belongs to no unit in the
     * list are ignored.
     */
    private List<AssessmentRankRes.AssessmentRankInfo> disposeScores(List<UserEntity> userList, List<RecordSubEntity> recordSubList, String year) {
        List<AssessmentRankRes.AssessmentRankInfo> infoList = Lists.newArrayList();
        Map<String, List<RecordSubEntity>> unitRecordSubMap = recordSubList.stream()
                .collect(Collectors.groupingBy(RecordSubEntity::getAssessmentUnitCode));
        for (UserEntity userEntity : userList) {
            String assessmentUnitCode = userEntity.getAssessmentUnitCode();
            String assessmentUnitName = userEntity.getAssessmentUnitName();
            String assessmentUnitShortName = userEntity.getAssessmentUnitShortName();

            AssessmentRankRes.AssessmentRankInfo res = AssessmentRankRes.AssessmentRankInfo.builder()
                    .unitCode(assessmentUnitCode)
                    .unitName(assessmentUnitName)
                    .unitShortName(assessmentUnitShortName)
                    .build();

            if (!unitRecordSubMap.containsKey(assessmentUnitCode)) {
                // 说明该单位没有一条考核记录 q1-q4和年度得分都是0 年度总分还是100
                // 赋值
                res.setQ1(BigDecimal.ZERO);
                res.setQ2(BigDecimal.ZERO);
                res.setQ3(BigDecimal.ZERO);
                res.setQ4(BigDecimal.ZERO);
                res.setYearScore(BigDecimal.ZERO);
                // 总分100
                res.setTotalAnnualScore(BigDecimal.valueOf(100));
                infoList.add(res);
                continue;
            }
            List<RecordSubEntity> recordSubEntityList = unitRecordSubMap.get(assessmentUnitCode);

            // 考核单位年度总分 100 + 积分和减分求和
            BigDecimal totalAnnualScore = BigDecimal.valueOf(100);
            // yearScore sums the final scores with null as zero, at two decimals, and the total
            // adds the 100 base. Example: rows 5, -2 and null give yearScore 3.00 and
            // totalAnnualScore 103.00.
            BigDecimal yearScore = recordSubEntityList.stream()
                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            totalAnnualScore = totalAnnualScore.add(yearScore).setScale(2, RoundingMode.HALF_UP);

            // 根据准备4个开始时间和4个结束时间
            DateExtUtil.QuarterStartEndTime quarterStartEndTime = DateExtUtil.getQuarterStartEndTime(year);
            // 第一季度的
            BigDecimal q1 = recordSubEntityList.stream()
                    .filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ1StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ1EndTime()))
                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            // 第二季度的
            BigDecimal q2 = recordSubEntityList.stream()
                    .filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ2StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ2EndTime()))
                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            // 第三季度的
            BigDecimal q3 = recordSubEntityList.stream()
                    .filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ3StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ3EndTime()))
                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            // 第四季度的
            BigDecimal q4 = recordSubEntityList.stream()
                    .filter(e -> e.getCreateTime().after(quarterStartEndTime.getQ4StartTime()) && e.getCreateTime().before(quarterStartEndTime.getQ4EndTime()))
                    .map(record -> record.getFinalScore() != null ? record.getFinalScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            // Quarter windows use strict after and before, as in record, so a row created exactly
            // on a boundary is in no quarter and q1 to q4 need not add up to yearScore.
            res.setQ1(q1);
            res.setQ2(q2);
            res.setQ3(q3);
            res.setQ4(q4);
            res.setYearScore(yearScore);
            res.setTotalAnnualScore(totalAnnualScore);
            infoList.add(res);
        }
        // List.sort is stable, so equal totals keep userList order. Units without rows sit at 100,
        // so they rank below units with net additions and above units with net deductions.
        infoList.sort(Comparator.comparing(AssessmentRankRes.AssessmentRankInfo::getTotalAnnualScore).reversed());
        return infoList;
    }
}
