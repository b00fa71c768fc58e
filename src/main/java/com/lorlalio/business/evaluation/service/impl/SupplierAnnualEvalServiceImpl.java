/*
 * Builds a yearly supplier evaluation sheet for one organisation from its monthly headquarters
 * summary records, and reloads a saved sheet with table row-merge counts. loadAnnualSummaryData
 * reads the year's summary headers and their detail rows, then groups the details by supplier,
 * business type and service category. Each group's final scores go into twelve month columns and
 * are averaged. Each row is then given the year's contract amount, last year's average, supplier
 * data, supply-content names and exception records, and caution deductions are applied. Failed
 * contract, supplier, exception and content-name lookups are logged and leave those fields empty.
 * queryDetailWithRowSpan reads a stored sheet and recomputes the row spans without sorting.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.evaluation.bean.SupplierAnnualEvalEntity;
import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryHqDetailEntity;
import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryHqEntity;
import com.lorlalio.business.evaluation.dto.ContractInfoDTO;
import com.lorlalio.business.evaluation.mapper.SupplierAnnualEvalMapper;
import com.lorlalio.business.evaluation.mapper.SupplierMonthlyEvalMapper;
import com.lorlalio.business.evaluation.mapper.SupplierMonthlyEvalSummaryHqDetailMapper;
import com.lorlalio.business.evaluation.mapper.SupplierMonthlyEvalSummaryHqMapper;
import com.lorlalio.business.evaluation.service.ISupplierAnnualEvalService;
import com.lorlalio.business.evaluation.vo.SupplierAnnualEvalDetailVO;
import com.lorlalio.business.evaluation.vo.SupplierAnnualEvalVO;
import com.lorlalio.business.suppliercn15.bean.SupplierExceptionEntity;
import com.lorlalio.business.suppliercn15.consts.DisposeTypeEnum;
import com.lorlalio.business.suppliercn15.service.ISupplierExceptionService;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean registered as supplierAnnualEvalService; the base class supplies selectById, which
 * queryDetailWithRowSpan uses to load a stored sheet.
 */
@Service("supplierAnnualEvalService")
public class SupplierAnnualEvalServiceImpl extends BaseServiceImpl<SupplierAnnualEvalMapper, SupplierAnnualEvalEntity> implements ISupplierAnnualEvalService {

    private static final Logger logger = LoggerFactory.getLogger(SupplierMonthlyEvalServiceImpl.class);

    /**
     * Reads the monthly summary headers; a header's id is the pid that links it to its detail
     * rows.
     */
    @Autowired
    private SupplierMonthlyEvalSummaryHqMapper supplierMonthlyEvalSummaryHqMapper;

    @Autowired
    private SupplierMonthlyEvalSummaryHqDetailMapper supplierMonthlyEvalSummaryHqDetailMapper;

    /**
     * Remote supplier lookup; its CommonResponse is checked for success and non-empty data before
     * use.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IShareMaterialApi shareMaterialApi;

    @Autowired
    private ISupplierExceptionService supplierExceptionService;

    /**
     * Used here only for the three contract-amount queries of the year.
     */
    @Autowired
    private SupplierMonthlyEvalMapper supplierMonthlyEvalMapper;

    /**
     * Returns a new, unsaved sheet in which every row gets a fresh id and rowState "add", so
     * repeated loads of the same year give different row ids.
     */
    @Override
    public SupplierAnnualEvalVO loadAnnualSummaryData(Long orgId, String year) {
        QueryWrapper<SupplierMonthlyEvalSummaryHqEntity> mainQuery = new QueryWrapper<>();
        mainQuery.eq("org_id", orgId);
        // likeRight builds a prefix match, so year "2024" selects periods such as "2024-03".
        mainQuery.likeRight("hq_period", year);
        // Only headers with bill_state 1 or 3 feed the sheet; the same filter is used for last
        // year's headers and for exception bills.
        mainQuery.in("bill_state", Arrays.asList(1, 3));
        List<SupplierMonthlyEvalSummaryHqEntity> mainList = supplierMonthlyEvalSummaryHqMapper.selectList(mainQuery);

        // With no headers there is nothing to take orgName from, so the empty result leaves it
        // unset.
        if (CollectionUtils.isEmpty(mainList)) {
            SupplierAnnualEvalVO emptyResult = new SupplierAnnualEvalVO();
            emptyResult.setOrgId(orgId);
            emptyResult.setYearPeriod(year);
            emptyResult.setSupplierAnnualEvalDetailList(new ArrayList<>());
            return emptyResult;
        }

        // These header ids become the pid filter for the detail query.
        List<Long> mainIds = mainList.stream().map(SupplierMonthlyEvalSummaryHqEntity::getId).collect(Collectors.toList());

        QueryWrapper<SupplierMonthlyEvalSummaryHqDetailEntity> detailQuery = new QueryWrapper<>();
        detailQuery.in("pid", mainIds);
        List<SupplierMonthlyEvalSummaryHqDetailEntity> allDetails = supplierMonthlyEvalSummaryHqDetailMapper.selectList(detailQuery);

        // Headers that have no detail rows give the same empty result as having no headers.
        if (CollectionUtils.isEmpty(allDetails)) {
            SupplierAnnualEvalVO emptyResult = new SupplierAnnualEvalVO();
            emptyResult.setOrgId(orgId);
            emptyResult.setYearPeriod(year);
            emptyResult.setSupplierAnnualEvalDetailList(new ArrayList<>());
            return emptyResult;
        }

        // Lets each detail find its header's period; if two headers share an id, the first one is
        // kept.
        Map<Long, SupplierMonthlyEvalSummaryHqEntity> mainEntityMap = mainList.stream()
                .collect(Collectors.toMap(SupplierMonthlyEvalSummaryHqEntity::getId, m -> m, (a, b) -> a));

        // The group key has the form supplierId_businessType_serviceCategory, with a null category
        // written as "null", e.g. "101_2_null". LinkedHashMap keeps first-seen order, but the rows
        // are sorted by supplier later.
        Map<String, List<SupplierMonthlyEvalSummaryHqDetailEntity>> groupMap =
                allDetails.stream().collect(Collectors.groupingBy(
                        d -> {
                            String sc = d.getServiceCategory() != null ? String.valueOf(d.getServiceCategory()) : "null";
                            return d.getSupplierId() + "_" + d.getBusinessType() + "_" + sc;
                        },
                        LinkedHashMap::new, Collectors.toList()
                ));

        List<SupplierAnnualEvalDetailVO> detailVOList = new ArrayList<>();

        for (Map.Entry<String, List<SupplierMonthlyEvalSummaryHqDetailEntity>> entry : groupMap.entrySet()) {
            List<SupplierMonthlyEvalSummaryHqDetailEntity> groupDetails = entry.getValue();
            // groupingBy only creates non-empty lists, so the first detail always exists and
            // supplies the row's supplier fields.
            SupplierMonthlyEvalSummaryHqDetailEntity first = groupDetails.get(0);

            SupplierAnnualEvalDetailVO detailVO = new SupplierAnnualEvalDetailVO();
            detailVO.setId(IdWorker.getId());
            detailVO.setRowState("add");
            detailVO.setSupplierId(first.getSupplierId());
            detailVO.setSupplierName(first.getSupplierName());
            detailVO.setSocialCreditCode(first.getSocialCreditCode());
            detailVO.setBusinessType(first.getBusinessType());
            detailVO.setServiceCategory(first.getServiceCategory() != null ? String.valueOf(first.getServiceCategory()) : null);

            // 合并合同内容
            String contractContent = groupDetails.stream()
                    .map(SupplierMonthlyEvalSummaryHqDetailEntity::getContractContent)
                    .filter(StringUtils::isNotBlank)
                    .flatMap(cc -> Arrays.stream(cc.split(",")).map(String::trim).filter(s -> !s.isEmpty()))
                    .distinct()
                    .collect(Collectors.joining(","));
            // Each row's comma list is split and trimmed, blanks and repeats are dropped, and
            // first-seen order is kept: "A, B" and "B,C" merge to "A,B,C".
            detailVO.setContractContent(contractContent);

            // 按月填充评价月份列
            BigDecimal[] monthScores = new BigDecimal[12];
            int scoreCount = 0;
            // The month comes from the text after the last dash of the header period: "2024-03"
            // gives 3 and array slot 2. Months outside 1–12 and null scores are skipped, and a
            // later detail for the same month overwrites an earlier one.
            for (SupplierMonthlyEvalSummaryHqDetailEntity detail : groupDetails) {
                SupplierMonthlyEvalSummaryHqEntity parentMain = mainEntityMap.get(detail.getPid());
                if (parentMain != null && parentMain.getHqPeriod() != null) {
                    // hqPeriod 格式: yyyy-mm
                    String period = parentMain.getHqPeriod();
                    int month = Integer.parseInt(period.substring(period.lastIndexOf("-") + 1));
                    if (month >= 1 && month <= 12 && detail.getFinalScore() != null) {
                        monthScores[month - 1] = detail.getFinalScore();
                        scoreCount++;
                    }
                }
            }

            // 填充各月份评分
            detailVO.setMonthOne(monthScores[0]);
            detailVO.setMonthTwo(monthScores[1]);
            detailVO.setMonthThree(monthScores[2]);
            detailVO.setMonthFour(monthScores[3]);
            detailVO.setMonthFive(monthScores[4]);
            detailVO.setMonthSix(monthScores[5]);
            detailVO.setMonthSeven(monthScores[6]);
            detailVO.setMonthEight(monthScores[7]);
            detailVO.setMonthNine(monthScores[8]);
            detailVO.setMonthTen(monthScores[9]);
            detailVO.setMonthEleven(monthScores[10]);
            detailVO.setMonthTwelve(monthScores[11]);

            // 年度总评分 = 所有非空月份评分的平均值
            long actualMonthCount = Arrays.stream(monthScores).filter(Objects::nonNull).count();
            // The average covers filled months only: 80 and 91 give 171/2 = 85.50 at two decimals,
            // HALF_UP. A group with no scored month keeps a null annual score, and the caution
            // deduction below then skips it.
            if (actualMonthCount > 0) {
                BigDecimal sum = Arrays.stream(monthScores)
                        .filter(Objects::nonNull)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                detailVO.setAnnualTotalScore(sum.divide(new BigDecimal(actualMonthCount), 2, RoundingMode.HALF_UP));
            }

            // The source bill is the header of the group's first detail, so a group spread over
            // several months points at only one of those headers.
            SupplierMonthlyEvalSummaryHqDetailEntity first2 = groupDetails.get(0);
            SupplierMonthlyEvalSummaryHqEntity sourceMain = mainEntityMap.get(first2.getPid());
            detailVO.setSourceBillId(sourceMain != null ? sourceMain.getId() : null);

            detailVOList.add(detailVO);
        }

        // ====== 本年度签约合同金额：按 供应商+业务类型+服务类别 汇总合同金额 ======
        Map<String, BigDecimal> contractAmountMap = new HashMap<>();
        // A failure in any of the three queries is logged and leaves the amount map empty, so
        // every row's annual amount becomes null.
        try {
            // These three queries receive null as their first argument and the year; orgId is not
            // passed to them.
            List<ContractInfoDTO> engineeringContracts = supplierMonthlyEvalMapper.queryEngineeringContracts(null, year);
            List<ContractInfoDTO> goodsContracts = supplierMonthlyEvalMapper.queryGoodsContracts(null, year);
            List<ContractInfoDTO> serviceContracts = supplierMonthlyEvalMapper.queryServiceContracts(null, year);

            List<ContractInfoDTO> allYearContracts = new ArrayList<>();
            if (engineeringContracts != null) allYearContracts.addAll(engineeringContracts);
            if (goodsContracts != null) allYearContracts.addAll(goodsContracts);
            if (serviceContracts != null) allYearContracts.addAll(serviceContracts);

            if (CollectionUtils.isNotEmpty(allYearContracts)) {
                // Contracts missing a supplier, business type or tax-inclusive amount are dropped.
                // The rest are summed under the same key format as the rows, e.g. 300000 + 200000
                // = 500000 for one key.
                contractAmountMap = allYearContracts.stream()
                        .filter(c -> c.getSupplierId() != null && c.getBusinessType() != null && c.getContractTaxMny() != null)
                        .collect(Collectors.groupingBy(
                                c -> {
                                    String sc = c.getServiceCategory() != null ? String.valueOf(c.getServiceCategory()) : "null";
                                    return c.getSupplierId() + "_" + c.getBusinessType() + "_" + sc;
                                },
                                Collectors.reducing(BigDecimal.ZERO, ContractInfoDTO::getContractTaxMny, BigDecimal::add)
                        ));
            }
        } catch (Exception e) {
            logger.error("查询本年度签约合同金额失败, orgId={}, year={}", orgId, year, e);
        }

        // ====== 按供应商ID排序，并按供应商计算rowSpan ======
        detailVOList.sort((a, b) -> Long.compare(
                a.getSupplierId() != null ? a.getSupplierId() : 0,
                b.getSupplierId() != null ? b.getSupplierId() : 0));

        // The stable sort above treats a null supplier id as 0, so rows with the same supplier id
        // sit next to each other; this map counts the rows per supplier.
        Map<Long, Integer> supplierSizeMap = new LinkedHashMap<>();
        for (SupplierAnnualEvalDetailVO vo : detailVOList) {
            supplierSizeMap.merge(vo.getSupplierId(), 1, Integer::sum);
        }

        // A one-element array serves as a mutable counter per supplier. The first row of a
        // supplier gets the full count and the rest get 0: three rows give 3, 0, 0.
        Map<Long, int[]> counterMap = new HashMap<>();
        for (SupplierAnnualEvalDetailVO vo : detailVOList) {
            int[] cnt = counterMap.computeIfAbsent(vo.getSupplierId(), k -> new int[1]);
            cnt[0]++;
            vo.setSupplierRowSpan(cnt[0] == 1 ? supplierSizeMap.get(vo.getSupplierId()) : 0);
        }

        // ====== 查询上一年度年度总评分 ======
        String lastYear = String.valueOf(Integer.parseInt(year) - 1);
        // Last year is the year minus one as an integer, "2024" giving "2023"; a year that is not
        // an integer throws NumberFormatException out of this method.
        QueryWrapper<SupplierMonthlyEvalSummaryHqEntity> lastYearMainQuery = new QueryWrapper<>();
        lastYearMainQuery.eq("org_id", orgId);
        lastYearMainQuery.likeRight("hq_period", lastYear);
        lastYearMainQuery.in("bill_state", Arrays.asList(1, 3));
        List<SupplierMonthlyEvalSummaryHqEntity> lastYearMainList = supplierMonthlyEvalSummaryHqMapper.selectList(lastYearMainQuery);

        Map<String, BigDecimal> lastYearScoreMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(lastYearMainList)) {
            List<Long> lastYearMainIds = lastYearMainList.stream()
                    .map(SupplierMonthlyEvalSummaryHqEntity::getId).collect(Collectors.toList());
            QueryWrapper<SupplierMonthlyEvalSummaryHqDetailEntity> lastYearDetailQuery = new QueryWrapper<>();
            lastYearDetailQuery.in("pid", lastYearMainIds);
            List<SupplierMonthlyEvalSummaryHqDetailEntity> lastYearAllDetails =
                    supplierMonthlyEvalSummaryHqDetailMapper.selectList(lastYearDetailQuery);
            if (CollectionUtils.isNotEmpty(lastYearAllDetails)) {
                // 按相同分组键分组，取 final_score 平均值作为年度总评分
                Map<String, List<SupplierMonthlyEvalSummaryHqDetailEntity>> lastYearGroupMap =
                        lastYearAllDetails.stream().collect(Collectors.groupingBy(
                                d -> {
                                    String sc = d.getServiceCategory() != null ? String.valueOf(d.getServiceCategory()) : "null";
                                    return d.getSupplierId() + "_" + d.getBusinessType() + "_" + sc;
                                }
                        ));
                // Last year's average uses every non-null final score in the group, not one per
                // month, so two rows in the same month both count: 80, 90 and 91 give 261/3 =
                // 87.00. Groups with no score get no entry, and the matching rows get a null
                // last-year score.
                for (Map.Entry<String, List<SupplierMonthlyEvalSummaryHqDetailEntity>> lye : lastYearGroupMap.entrySet()) {
                    List<SupplierMonthlyEvalSummaryHqDetailEntity> lyDetails = lye.getValue();
                    List<BigDecimal> lyScores = lyDetails.stream()
                            .map(SupplierMonthlyEvalSummaryHqDetailEntity::getFinalScore)
                            .filter(Objects::nonNull)
                            .collect(Collectors.toList());
                    if (lyScores.isEmpty()) {
                        continue;
                    }
                    BigDecimal lyAvg = lyScores.stream()
                            .reduce(BigDecimal.ZERO, BigDecimal::add)
                            .divide(new BigDecimal(lyScores.size()), 2, RoundingMode.HALF_UP);
                    lastYearScoreMap.put(lye.getKey(), lyAvg);
                }
            }
        }

        // ====== 查询供应商信息（纳税人资质、供货内容）======
        List<Long> supplierIds = detailVOList.stream()
                .map(SupplierAnnualEvalDetailVO::getSupplierId)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());

        // Keyed by the supplier id as text. Suppliers with a blank social credit code are dropped,
        // so their rows get no taxpayer qualification or supply content. A repeated id keeps the
        // first entry, and a failed call leaves the map empty.
        Map<String, SupplierDTO> supplierCodeMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(supplierIds)) {
            try {
                CommonResponse<List<SupplierDTO>> supplierResp = proSupplierApi
                        .queryPostSupplierByIds(Collections.singletonMap("ids", supplierIds));
                if (supplierResp != null && supplierResp.isSuccess()
                        && CollectionUtils.isNotEmpty(supplierResp.getData())) {
                    supplierCodeMap = supplierResp.getData().stream()
                            .filter(s -> s.getId() != null && org.apache.commons.lang.StringUtils.isNotBlank(s.getSocialCreditCode()))
                            .collect(Collectors.toMap(s -> String.valueOf(s.getId()), s -> s, (a, b) -> a));
                }
            } catch (Exception e) {
                logger.error("查询供应商信息失败", e);
            }
        }

        // ====== 查询异常处置单（按供应商分组）======
        Map<Long, List<SupplierExceptionEntity>> exceptionMap = new HashMap<>();
        // Collects exception bills of the listed suppliers with bill_state 1 or 3, grouped by
        // supplier; the query has no year condition. A failure is logged and no row gets records
        // or deductions.
        if (CollectionUtils.isNotEmpty(supplierIds)) {
            try {
                QueryWrapper<SupplierExceptionEntity> exceptionQuery = new QueryWrapper<>();
                exceptionQuery.in("supplier_id", supplierIds);
                exceptionQuery.in("bill_state", Arrays.asList(1, 3));
                List<SupplierExceptionEntity> exceptionList = supplierExceptionService.list(exceptionQuery);
                if (CollectionUtils.isNotEmpty(exceptionList)) {
                    exceptionMap = exceptionList.stream()
                            .filter(e -> e.getSupplierId() != null)
                            .collect(Collectors.groupingBy(SupplierExceptionEntity::getSupplierId));
                }
            } catch (Exception e) {
                logger.error("查询供应商异常处置单失败", e);
            }
        }

        // ====== 预解析供货内容名称 Map（收集所有用到的内容ID，批量查名称）======
        Set<Long> allContentIds = new HashSet<>();
        // Gathers the content ids of every row first so names are fetched in batches rather than
        // row by row. Business type 1 uses the project content, 2 the material content and 3 the
        // service content; any other type has no content.
        for (SupplierAnnualEvalDetailVO tmpVO : detailVOList) {
            SupplierDTO tmpSupplierDTO = supplierCodeMap.get(String.valueOf(tmpVO.getSupplierId()));
            if (tmpSupplierDTO == null || tmpVO.getBusinessType() == null) continue;
            String tmpContentId = null;
            switch (tmpVO.getBusinessType()) {
                case 1: tmpContentId = tmpSupplierDTO.getProjectContentId(); break;
                case 2: tmpContentId = tmpSupplierDTO.getMaterialContentId(); break;
                case 3: tmpContentId = tmpSupplierDTO.getServiceContentId(); break;
                default: break;
            }
            if (org.apache.commons.lang.StringUtils.isNotBlank(tmpContentId)) {
                for (String cid : tmpContentId.split(",")) {
                    cid = cid.trim();
                    if (!cid.isEmpty()) {
                        allContentIds.add(Long.valueOf(cid));
                    }
                }
            }
        }

        // Maps a category id to its name; ids it lacks are shown later as their own id text.
        Map<Long, String> contentNameMap = new HashMap<>();

        if (!allContentIds.isEmpty()) {
            try {
                List<Long> idList = allContentIds.stream()
                        .map(Long::valueOf)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());

                // 避免一次性传入过多ID，按批次（如100个）请求
                int batchSize = 100;
                // Sends at most 100 ids per call: 250 ids give calls for 0–99, 100–199 and
                // 200–249. If a later batch throws, the names already collected are kept.
                for (int i = 0; i < idList.size(); i += batchSize) {
                    List<Long> batchIds = idList.subList(i, Math.min(i + batchSize, idList.size()));

                    // 批量查询物资分类信息
                    CommonResponse<List<MaterialCategoryVO>> categoryResp = shareMaterialApi.queryCategoryListByIds(batchIds);
                    // A null or unsuccessful response skips that batch's names without stopping
                    // the other batches.
                    if (categoryResp != null && categoryResp.isSuccess() && categoryResp.getData() != null) {
                        for (MaterialCategoryVO obj : categoryResp.getData()) {
                            try {
                                contentNameMap.put(obj.getId(), obj.getName());
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            } catch (Exception e) {
                logger.error("批量查询供货内容名称失败", e);
            }
        }

        // ====== 按供应商统计行数 ======
        Map<Long, Long> supplierRowCount = detailVOList.stream()
                .filter(v -> v.getSupplierId() != null)
                .collect(Collectors.groupingBy(SupplierAnnualEvalDetailVO::getSupplierId, Collectors.counting()));

        // ====== 填充年度默认等级、主评标识、年度/总评价金额、上一年度总评分 ======
        for (SupplierAnnualEvalDetailVO detailVO : detailVOList) {
            // Every row starts with annual rating 3.
            detailVO.setAnnualRating(3);

            // 主评标识：供应商仅有一行时为 1，否则为 0
            if (detailVO.getSupplierId() != null && supplierRowCount.containsKey(detailVO.getSupplierId())) {
                // Main evaluation is 1 only when the supplier has exactly one row, otherwise 0;
                // rows with a null supplier id leave it unset.
                detailVO.setMainEvaluation(supplierRowCount.get(detailVO.getSupplierId()) == 1 ? 1 : 0);
            }

            // 年度/总评价金额 = 本年度签约合同金额，换算为万元
            String scKey = detailVO.getServiceCategory() != null ? detailVO.getServiceCategory() : "null";
            // serviceCategory was stored with String.valueOf, so this key matches the contract and
            // score keys, and a null category becomes "null" on both sides.
            String contractAmountKey = detailVO.getSupplierId() + "_" + detailVO.getBusinessType() + "_" + scKey;
            BigDecimal rawAmount = contractAmountMap.get(contractAmountKey);
            if (rawAmount != null) {
                // The summed amount is divided by 10000 to two decimals, HALF_UP: 1234567 gives
                // 123.46.
                detailVO.setAnnualTotalMny(rawAmount.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP));
            } else {
                detailVO.setAnnualTotalMny(null);
            }

            // 上一年度总评分
            String scoreKey = detailVO.getSupplierId() + "_" + detailVO.getBusinessType() + "_" + scKey;
            // A group with no scored details last year gets null here.
            detailVO.setLastYearTotalScore(lastYearScoreMap.get(scoreKey));

            // 从预查询的供应商信息填充纳税人资质和供货内容
            SupplierDTO supplierDTO = supplierCodeMap.get(String.valueOf(detailVO.getSupplierId()));
            if (supplierDTO != null) {
                // Taxpayer qualification is set only when the supplier has a non-blank type;
                // otherwise the row keeps its current value.
                if (org.apache.commons.lang.StringUtils.isNotBlank(supplierDTO.getTaxpayerType())) {
                    detailVO.setTaxpayerQualification(supplierDTO.getTaxpayerType());
                }
                // 根据业务类型匹配对应的内容ID字段，再查名称
                if (detailVO.getBusinessType() != null) {
                    String contentId = null;
                    switch (detailVO.getBusinessType()) {
                        case 1:
                            contentId = supplierDTO.getProjectContentId();
                            break;
                        case 2:
                            contentId = supplierDTO.getMaterialContentId();
                            break;
                        case 3:
                            contentId = supplierDTO.getServiceContentId();
                            break;
                        default:
                            break;
                    }
                    if (org.apache.commons.lang.StringUtils.isNotBlank(contentId)) {
                        String[] ids = contentId.split(",");
                        StringBuilder nameSb = new StringBuilder();
                        for (int ci = 0; ci < ids.length; ci++) {
                            String singleId = ids[ci].trim();
                            if (ci > 0) nameSb.append(",");
                            // Names follow the order of the ids, and unknown ids keep their text:
                            // "12,15" with only 12 known gives the name of 12 followed by ",15".
                            nameSb.append(contentNameMap.getOrDefault(Long.valueOf(singleId), singleId));
                        }
                        detailVO.setSupplyContent(nameSb.toString());
                    } else {
                        // A blank content id for the row's business type clears the supply
                        // content.
                        detailVO.setSupplyContent(null);
                    }
                }
            }

            // 异常处置单记录
            List<SupplierExceptionEntity> exceptions = exceptionMap.get(detailVO.getSupplierId());
            // Each bill becomes "billCode-typeName", and caution bills with a deduction add
            // "-deduction" with trailing zeros stripped (2.50 becomes 2.5). Entries are joined
            // with commas.
            if (CollectionUtils.isNotEmpty(exceptions)) {
                StringBuilder abnormalSb = new StringBuilder();
                for (int i = 0; i < exceptions.size(); i++) {
                    SupplierExceptionEntity exc = exceptions.get(i);
                    if (i > 0) abnormalSb.append(",");
                    String disposeTypeName = DisposeTypeEnum.getNameByCode(exc.getDisposeType());
                    abnormalSb.append(exc.getBillCode()).append("-").append(disposeTypeName);
                    if (DisposeTypeEnum.CAUTION.getCode().equals(exc.getDisposeType())
                            && exc.getDeductionScore() != null) {
                        abnormalSb.append("-").append(exc.getDeductionScore().stripTrailingZeros().toPlainString());
                    }
                }
                detailVO.setAbnormalHandlingRecord(abnormalSb.toString());
            }

            // 注意事项扣分：年度总评分 -= SUM(注意事项单的扣分分数)
            if (detailVO.getAnnualTotalScore() != null && CollectionUtils.isNotEmpty(exceptions)) {
                // Sums the deductions of bills whose dispose type is "caution", subtracts the sum,
                // floors the result at zero and rounds to two decimals: 85.00 minus (3 + 2.5)
                // gives 79.50, and 4.00 minus 6 gives 0.00.
                BigDecimal totalDeduction = exceptions.stream()
                        .filter(e -> "caution".equals(e.getDisposeType())
                                && e.getDeductionScore() != null)
                        .map(SupplierExceptionEntity::getDeductionScore)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                if (totalDeduction.compareTo(BigDecimal.ZERO) > 0) {
                    BigDecimal adjustedScore = detailVO.getAnnualTotalScore().subtract(totalDeduction);
                    detailVO.setAnnualTotalScore(adjustedScore.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP));
                }
            }
        }

        SupplierAnnualEvalVO resultVO = new SupplierAnnualEvalVO();
        resultVO.setOrgId(orgId);
        resultVO.setYearPeriod(year);
        // The early returns ensure mainList is non-empty here; the organisation name comes from
        // its first header.
        resultVO.setOrgName(mainList.get(0).getOrgName());
        resultVO.setSupplierAnnualEvalDetailList(detailVOList);
        return resultVO;
    }

    /**
     * Returns null when no sheet has this id; otherwise returns the stored sheet with row spans
     * set.
     */
    @Override
    public SupplierAnnualEvalVO queryDetailWithRowSpan(Long id) {
        SupplierAnnualEvalEntity entity = this.selectById(id);
        if (entity == null) {
            return null;
        }

        // The detail rows read below are the ones in the mapped VO, so the spans are set on those
        // mapped objects.
        SupplierAnnualEvalVO vo = BeanMapper.map(entity, SupplierAnnualEvalVO.class);
        if (CollectionUtils.isEmpty(entity.getSupplierAnnualEvalDetailList())) {
            vo.setSupplierAnnualEvalDetailList(new ArrayList<>());
            return vo;
        }

        // Rows are grouped by String.valueOf(supplierId), so all null ids form one group. The
        // stored order is kept and not sorted, and the first row of each group gets the group
        // size.
        List<SupplierAnnualEvalDetailVO> detailVOList = vo.getSupplierAnnualEvalDetailList();

        // 计算合并行
        Map<String, List<SupplierAnnualEvalDetailVO>> supplierGroup =
                detailVOList.stream().collect(Collectors.groupingBy(
                        d -> String.valueOf(d.getSupplierId()),
                        LinkedHashMap::new, Collectors.toList()
                ));

        for (Map.Entry<String, List<SupplierAnnualEvalDetailVO>> se : supplierGroup.entrySet()) {
            List<SupplierAnnualEvalDetailVO> sList = se.getValue();
            int sSize = sList.size();
            for (int i = 0; i < sList.size(); i++) {
                SupplierAnnualEvalDetailVO voItem = sList.get(i);
                voItem.setSupplierRowSpan(i == 0 ? sSize : 0);
            }
        }

        // Puts back the same list instance, now carrying the spans.
        vo.setSupplierAnnualEvalDetailList(detailVOList);
        return vo;
    }
}
