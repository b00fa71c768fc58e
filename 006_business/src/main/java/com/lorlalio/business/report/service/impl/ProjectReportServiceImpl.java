/*
 * Builds two project cost reports from the project pool API, the report mapper, the payment and
 * salary services, the system parameter API and the subject-org API. queryProjectCount pages
 * projects through the project pool, copies each record to a ProjectReportVO, then fills amounts
 * from five mapper aggregates matched by project id. queryProjectCostAndActualOut returns five
 * rows, one per builder method. Each row splits an amount into the same eight buckets and divides
 * every bucket by the caller's changeAndcostTaxMny to get a ratio. The builders share only the
 * injected services and the parameter code, and each runs its own queries, so their call order
 * affects only the order of the returned list.
 */
package com.lorlalio.business.report.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.procost.vo.HandshareDetailVO;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.profinance.bean.PaymentRegisterEntity;
import com.lorlalio.business.profinance.bean.SalaryPayApplyEntity;
import com.lorlalio.business.profinance.service.IPaymentApplyService;
import com.lorlalio.business.profinance.service.IPaymentRegisterService;
import com.lorlalio.business.profinance.service.ISalaryPayApplyService;
import com.lorlalio.business.report.mapper.ProjectReportMapper;
import com.lorlalio.business.report.service.IProjectReportService;
import com.lorlalio.business.report.vo.CostAndActualOutVO;
import com.lorlalio.business.report.vo.IncomeContractVO;
import com.lorlalio.business.report.vo.ProjectReportVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ProjectReportServiceImpl implements IProjectReportService {

    /**
     * Source of the paged project list that queryProjectCount enriches.
     */
    @Autowired
    private IProjectPoolApi projectPoolApi;

    /**
     * Supplies the payment apply rows that queryPaymentApply sums.
     */
    @Autowired
    private IPaymentApplyService paymentApplyService;

    /**
     * Supplies the payment register rows that queryPaymentRegister sums.
     */
    @Autowired
    private IPaymentRegisterService paymentRegisterService;

    /**
     * Resolves subject codes "06" and "07" and their child subjects in queryPaymentRegister.
     */
    @Autowired
    private IShareSubjectOrgApi subjectOrgApi;

    /**
     * Code of the system parameter read by querySettle; its value is split on commas and passed to
     * the settle pool query as the list of settlements to include.
     */
    private String PROJECT_SETTLE_RANGE_PARAM = "P-zF77230174";

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Used in queryPaymentApply for a single SQL sum over salary apply rows.
     */
    @Autowired
    private ISalaryPayApplyService salaryPayApplyService;

    /**
     * Runs every custom aggregate query in this class, each keyed by a project id or a list of
     * them.
     */
    @Autowired
    private ProjectReportMapper mapper;

    /**
     * Pages projects, then runs five merge passes that each copy one mapper aggregate onto the
     * matching rows. Every pass mutates the same VO objects in place, scans the whole result list
     * for each project, and lets a later matching row overwrite an earlier one; rows with no match
     * keep the values BeanMapper copied from the pool record.
     */
    @Override
    public IPage<ProjectReportVO> queryProjectCount(QueryParam param) {
        // 通过项目池分页查询项目列表
        IPage<ProjectPoolSetVO> resp = (IPage<ProjectPoolSetVO>) projectPoolApi.queryProjectIPage(param).getData();
        // Current, size and total come from the pool page, so paging reflects the pool query; only
        // the records are replaced later.
        IPage<ProjectReportVO> page = new Page(resp.getCurrent(), resp.getSize(), resp.getTotal());
        List<ProjectReportVO> projectReportVOS = BeanMapper.mapList(resp.getRecords(), ProjectReportVO.class);
        List<Long> projectIds = projectReportVOS.stream().map(ProjectReportVO::getId).collect(Collectors.toList());
        // An empty page returns before any mapper call, so the mapper never receives an empty id
        // list, and the page is returned without records set.
        if (CollectionUtils.isEmpty(projectReportVOS)) {
            return page;
        }

        //查询当前分页项目对应的收入合同金额
        List<IncomeContractVO> incomeContractVOS = mapper.queryIncomeContractMny(projectIds);

        // For a matching income row with sumNotIncludeProvisionalMny 100 and sumSupplementTaxMny
        // 20, noZlMny becomes 120 and applyChangeTaxMny takes sumContractTaxMny.
        projectReportVOS = projectReportVOS.stream().map(e1 -> {
            incomeContractVOS.stream()
                    .filter(e2 -> e1.getId().equals(e2.getProjectId()))
                    .forEach(e2 -> {
                        e1.setApplyChangeTaxMny(e2.getSumContractTaxMny());
                        e1.setNoZlMny(ComputeUtil.safeAdd(e2.getSumNotIncludeProvisionalMny(), e2.getSumSupplementTaxMny()));
                    });
            return e1;
        }).collect(Collectors.toList());
        //查询当前分页项目的成本调整金额
        List<Map<String, Object>> costAdjustList = mapper.queryCostAdjustTaxMny(projectIds);
        projectReportVOS = projectReportVOS.stream().map(e1 -> {
            // The project id is a Long, so Long.equals matches only when the mapper returns
            // "projectId" as a Long; any other numeric type never matches and the row stays unset.
            costAdjustList.stream().filter(e2 -> e1.getId().equals(e2.get("projectId"))).forEach(e2 -> {
                // The value stored here is read back by the next pass, so this pass must run
                // before the cost adjust money pass.
                e1.setIncomeContractTaxMny(e2.get(("sumApplyChangeTaxMny")));
            });
            return e1;
        }).collect(Collectors.toList());
        //收入合同金额与成本调整累计金额相加
        List<Map<String, Object>> costAdjustMoneyList = mapper.queryCostAdjustMoney(projectIds);
        // Depends on the value set at 105: with incomeContractTaxMny 500 and
        // sumTotalCostAdjustTaxMny 30, totalCostAdjustTaxMny becomes 530. Projects with no row
        // here keep totalCostAdjustTaxMny as copied, even if 105 set a value.
        projectReportVOS = projectReportVOS.stream().map(e1 -> {
            costAdjustMoneyList.stream().filter(e2 -> e1.getId().equals(e2.get("projectId"))).forEach(e2 -> {
                e1.setTotalCostAdjustTaxMny(ComputeUtil.safeAdd(e1.getIncomeContractTaxMny(), e2.get(("sumTotalCostAdjustTaxMny"))));
            });
            return e1;
        }).collect(Collectors.toList());
        //查询当前分页项目的核定金额
        List<Map<String, Object>> finalizedList = mapper.queryCheckTaxMny(projectIds);
        // Copies sumCheckTaxMny onto checkTaxMny for projects that have a matching row.
        projectReportVOS = projectReportVOS.stream().map(e1 -> {
            finalizedList.stream().filter(e2 -> e1.getId().equals(e2.get("projectId"))).forEach(e2 -> {
                e1.setCheckTaxMny(e2.get(("sumCheckTaxMny")));
            });
            return e1;
        }).collect(Collectors.toList());
        //查询当前分页项目的预算金额
        List<Map<String, Object>> BudgetList = mapper.queryBudgetTaxMny(projectIds);
        // Copies sumBudgetTaxMny onto budgetTaxMny for projects that have a matching row.
        projectReportVOS = projectReportVOS.stream().map(e1 -> {
            BudgetList.stream().filter(e2 -> e1.getId().equals(e2.get("projectId"))).forEach(e2 -> {
                e1.setBudgetTaxMny(e2.get(("sumBudgetTaxMny")));
            });
            return e1;
        }).collect(Collectors.toList());
        // Runs for every row on the page, including rows no income pass touched. For example,
        // noZlMny 120 and applyChangeTaxMny 1000 give 1120.
        for (ProjectReportVO reportVO : projectReportVOS) {
            // noZlMnyAndApplyChangeTaxMny adds noZlMny and applyChangeTaxMny as they stand after
            // the income pass.
            reportVO.setNoZlMnyAndApplyChangeTaxMny(ComputeUtil.safeAdd(reportVO.getNoZlMny(), reportVO.getApplyChangeTaxMny()));
        }
        // Only the records change; current, size and total stay as the pool reported them.
        page.setRecords(projectReportVOS);
        return page;
    }


    /**
     * Rows are added in the order of their item numbers 1 to 5. changeAndcostTaxMny must be
     * non-null, because every builder passes it to BigDecimal.ZERO.compareTo, which throws on
     * null.
     */
    @Override
    public List<CostAndActualOutVO> queryProjectCostAndActualOut(Long projectId, BigDecimal changeAndcostTaxMny) {
        CostAndActualOutVO targetCost = queryTargetCost(projectId, changeAndcostTaxMny);
        CostAndActualOutVO payContract = queryPayContract(projectId, changeAndcostTaxMny);
        CostAndActualOutVO settle = querySettle(projectId, changeAndcostTaxMny);
        CostAndActualOutVO paymentApply = queryPaymentApply(projectId, changeAndcostTaxMny);
        CostAndActualOutVO paymentRegister = queryPaymentRegister(projectId, changeAndcostTaxMny);
        List<CostAndActualOutVO> list = new ArrayList<>();
        list.add(targetCost);
        list.add(payContract);
        list.add(settle);
        list.add(paymentApply);
        list.add(paymentRegister);
        return list;
    }

    /**目标成本**/
    public CostAndActualOutVO queryTargetCost(Long projectId, BigDecimal changeAndcostTaxMny) {
        // All eight buckets start at zero, so any bucket with no source rows reports zero and a
        // zero ratio.
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        BigDecimal lwfTaxMny = BigDecimal.ZERO;
        BigDecimal clfTaxMny = BigDecimal.ZERO;
        BigDecimal jxsbfTaxMny = BigDecimal.ZERO;
        BigDecimal zyfbfTaxMny = BigDecimal.ZERO;
        BigDecimal qtzjfTaxMny = BigDecimal.ZERO;
        BigDecimal jjfTaxMny = BigDecimal.ZERO;
        BigDecimal taxMny = BigDecimal.ZERO;
        // Each header map must carry "taxMny" and "id"; the header ids select the detail rows
        // below.
        List<Map<String, Object>> targetCost = mapper.queryTargetCostByProjectId(projectId);
        List<Long> targetCostIds = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(targetCost)) {
            // reduce(...).get() cannot fail because the list is non-empty, and a null taxMny
            // counts as zero, so headers of 300, null and 200 give 500.
            totalTaxMny = targetCost.stream().map(e -> null != e.get("taxMny") ? (BigDecimal) e.get("taxMny") : BigDecimal.ZERO).reduce(ComputeUtil::safeAdd).get();
            // The cast requires the mapper to return "id" as a Long, otherwise a
            // ClassCastException is thrown.
            targetCostIds = targetCost.stream().map(e -> (Long) e.get("id")).collect(Collectors.toList());
        }
        if (CollectionUtils.isNotEmpty(targetCostIds)) {
            List<Map<String, Object>> targetCostDetailList = mapper.queryTargetCostDetailByIds(targetCostIds);
            // Each detail row replaces its bucket rather than adding to it, so when several rows
            // share a code the last one wins. Codes outside "01" to "07" are ignored. A row with a
            // null code throws on toString.
            for (Map<String, Object> map : targetCostDetailList) {
                if ("01".equals(map.get("code").toString())) {
                    lwfTaxMny = (BigDecimal) map.get("taxMny");
                }

                if ("02".equals(map.get("code").toString())) {
                    clfTaxMny = (BigDecimal) map.get("taxMny");
                }

                if ("03".equals(map.get("code").toString())) {
                    jxsbfTaxMny = (BigDecimal) map.get("taxMny");
                }

                if ("04".equals(map.get("code").toString())) {
                    zyfbfTaxMny = (BigDecimal) map.get("taxMny");
                }

                if ("05".equals(map.get("code").toString())) {
                    qtzjfTaxMny = (BigDecimal) map.get("taxMny");
                }

                if ("06".equals(map.get("code").toString())) {
                    jjfTaxMny = (BigDecimal) map.get("taxMny");
                }

                if ("07".equals(map.get("code").toString())) {
                    taxMny = (BigDecimal) map.get("taxMny");
                }
            }
        }
        // Item 1; the total comes from the headers and the seven buckets come from the detail
        // rows, so the buckets need not add up to the total.
        CostAndActualOutVO vo = new CostAndActualOutVO();
        vo.setItem(1);
        vo.setItemName("目标成本");
        vo.setTotalTaxMny(totalTaxMny);
        vo.setLwfTaxMny(lwfTaxMny);
        vo.setClfTaxMny(clfTaxMny);
        vo.setJxfTaxMny(jxsbfTaxMny);
        vo.setZyfbfTaxMny(zyfbfTaxMny);
        vo.setQtzjfTaxMny(qtzjfTaxMny);
        vo.setJjfTaxMny(jjfTaxMny);
        vo.setTaxMny(taxMny);

        // compareTo treats 0 and 0.00 alike, so any zero divisor sets all eight ratios to zero
        // instead of dividing. Otherwise each ratio is bucket over changeAndcostTaxMny: 250 over
        // 1000 gives 0.25, with scale and rounding left to ComputeUtil.safeDiv.
        if (BigDecimal.ZERO.compareTo(changeAndcostTaxMny) == 0) {
            vo.setTotalTaxMnyScale(BigDecimal.ZERO);
            vo.setLwfTaxMnyScale(BigDecimal.ZERO);
            vo.setClfTaxMnyScale(BigDecimal.ZERO);
            vo.setJxfTaxMnyScale(BigDecimal.ZERO);
            vo.setZyfbTaxMnyScale(BigDecimal.ZERO);
            vo.setQtzjfTaxMnyScale(BigDecimal.ZERO);
            vo.setJjfTaxMnyScale(BigDecimal.ZERO);
            vo.setTaxMnyScale(BigDecimal.ZERO);
        } else {
            vo.setTotalTaxMnyScale(ComputeUtil.safeDiv(totalTaxMny, changeAndcostTaxMny));
            vo.setLwfTaxMnyScale(ComputeUtil.safeDiv(lwfTaxMny, changeAndcostTaxMny));
            vo.setClfTaxMnyScale(ComputeUtil.safeDiv(clfTaxMny, changeAndcostTaxMny));
            vo.setJxfTaxMnyScale(ComputeUtil.safeDiv(jxsbfTaxMny, changeAndcostTaxMny));
            vo.setZyfbTaxMnyScale(ComputeUtil.safeDiv(zyfbfTaxMny, changeAndcostTaxMny));
            vo.setQtzjfTaxMnyScale(ComputeUtil.safeDiv(qtzjfTaxMny, changeAndcostTaxMny));
            vo.setJjfTaxMnyScale(ComputeUtil.safeDiv(jjfTaxMny, changeAndcostTaxMny));
            vo.setTaxMnyScale(ComputeUtil.safeDiv(taxMny, changeAndcostTaxMny));
        }
        return vo;
    }


    /**支出合同**/
    public CostAndActualOutVO queryPayContract(Long projectId, BigDecimal changeAndcostTaxMny) {
        // Here jjfTaxMny and taxMny have no source and always stay zero.
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        BigDecimal lwfTaxMny = BigDecimal.ZERO;
        BigDecimal clfTaxMny = BigDecimal.ZERO;
        BigDecimal jxsbfTaxMny = BigDecimal.ZERO;
        BigDecimal zyfbfTaxMny = BigDecimal.ZERO;
        BigDecimal qtzjfTaxMny = BigDecimal.ZERO;
        BigDecimal jjfTaxMny = BigDecimal.ZERO;
        BigDecimal taxMny = BigDecimal.ZERO;

        List<ContractPoolVO> contractPoolList = mapper.queryContractPoolByProjectId(projectId);
        //排除已作废合同
        contractPoolList = contractPoolList.stream().filter(e -> !ContractPerformanceStateEnum.已作废.getStateCode().equals(e.getPerformanceStatus())).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(contractPoolList)) {
            //筛选支出合同
            List<ContractPoolVO> payContractList = contractPoolList.stream().filter(e -> ContractPropertyEnum.支出合同.getPropertyCode() == e.getContractProperty()).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(payContractList)) {
                // Each reduce(...).get() runs only inside a non-empty check, so the Optional is
                // always present.
                totalTaxMny = payContractList.stream().map(ContractPoolVO::getContractTaxMny).reduce(ComputeUtil::safeAdd).get();
            }
            //筛选劳务
            List<ContractPoolVO> lwfContractList = contractPoolList.stream().filter(e -> ContractTypeEnum.劳务分包合同.getTypeCode().equals(e.getSourceType())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(lwfContractList)) {
                lwfTaxMny = lwfContractList.stream().map(ContractPoolVO::getContractTaxMny).reduce(ComputeUtil::safeAdd).get();
            }
            //筛选材料
            List<ContractPoolVO> clfContractList = contractPoolList.stream().filter(e -> ContractTypeEnum.物资采购合同.getTypeCode().equals(e.getSourceType()) || ContractTypeEnum.混凝土合同.getTypeCode().equals(e.getSourceType()) || ContractTypeEnum.周转材合同.getTypeCode().equals(e.getSourceType())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(clfContractList)) {
                clfTaxMny = clfContractList.stream().map(ContractPoolVO::getContractTaxMny).reduce(ComputeUtil::safeAdd).get();
            }
            //筛选机械
            List<ContractPoolVO> jxfContractList = contractPoolList.stream().filter(e -> ContractTypeEnum.设备采购.getTypeCode().equals(e.getSourceType()) || ContractTypeEnum.设备租赁.getTypeCode().equals(e.getSourceType()) || ContractTypeEnum.安拆合同.getTypeCode().equals(e.getSourceType()) || ContractTypeEnum.临时设备.getTypeCode().equals(e.getSourceType())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(jxfContractList)) {
                jxsbfTaxMny = jxfContractList.stream().map(ContractPoolVO::getContractTaxMny).reduce(ComputeUtil::safeAdd).get();
            }
            //筛选专业
            List<ContractPoolVO> zyfbfContractList = contractPoolList.stream().filter(e -> ContractTypeEnum.专业分包合同.getTypeCode().equals(e.getSourceType())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(zyfbfContractList)) {
                zyfbfTaxMny = zyfbfContractList.stream().map(ContractPoolVO::getContractTaxMny).reduce(ComputeUtil::safeAdd).get();
            }
            //筛选其他
            List<ContractPoolVO> qtzjfContractList = contractPoolList.stream().filter(e -> ContractTypeEnum.其他支出.getTypeCode().equals(e.getSourceType())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(qtzjfContractList)) {
                qtzjfTaxMny = qtzjfContractList.stream().map(ContractPoolVO::getContractTaxMny).reduce(ComputeUtil::safeAdd).get();
            }
        }
        CostAndActualOutVO vo = new CostAndActualOutVO();
        vo.setItem(2);
        vo.setItemName("支出合同");
        vo.setTotalTaxMny(totalTaxMny);
        vo.setLwfTaxMny(lwfTaxMny);
        vo.setClfTaxMny(clfTaxMny);
        vo.setJxfTaxMny(jxsbfTaxMny);
        vo.setZyfbfTaxMny(zyfbfTaxMny);
        vo.setQtzjfTaxMny(qtzjfTaxMny);
        vo.setJjfTaxMny(jjfTaxMny);
        vo.setTaxMny(taxMny);
        if (BigDecimal.ZERO.compareTo(changeAndcostTaxMny) == 0) {
            vo.setTotalTaxMnyScale(BigDecimal.ZERO);
            vo.setLwfTaxMnyScale(BigDecimal.ZERO);
            vo.setClfTaxMnyScale(BigDecimal.ZERO);
            vo.setJxfTaxMnyScale(BigDecimal.ZERO);
            vo.setZyfbTaxMnyScale(BigDecimal.ZERO);
            vo.setQtzjfTaxMnyScale(BigDecimal.ZERO);
            vo.setJjfTaxMnyScale(BigDecimal.ZERO);
            vo.setTaxMnyScale(BigDecimal.ZERO);
        } else {
            vo.setTotalTaxMnyScale(ComputeUtil.safeDiv(totalTaxMny, changeAndcostTaxMny));
            vo.setLwfTaxMnyScale(ComputeUtil.safeDiv(lwfTaxMny, changeAndcostTaxMny));
            vo.setClfTaxMnyScale(ComputeUtil.safeDiv(clfTaxMny, changeAndcostTaxMny));
            vo.setJxfTaxMnyScale(ComputeUtil.safeDiv(jxsbfTaxMny, changeAndcostTaxMny));
            vo.setZyfbTaxMnyScale(ComputeUtil.safeDiv(zyfbfTaxMny, changeAndcostTaxMny));
            vo.setQtzjfTaxMnyScale(ComputeUtil.safeDiv(qtzjfTaxMny, changeAndcostTaxMny));
            vo.setJjfTaxMnyScale(ComputeUtil.safeDiv(jjfTaxMny, changeAndcostTaxMny));
            vo.setTaxMnyScale(ComputeUtil.safeDiv(taxMny, changeAndcostTaxMny));
        }
        return vo;
    }


    /**结算金额**/
    public CostAndActualOutVO querySettle(Long projectId, BigDecimal changeAndcostTaxMny) {
        // Fails fast on configuration: a failed or empty parameter response throws
        // BusinessException with the remote message, and a blank value fails Assert.hasText with
        // IllegalArgumentException before any settle query runs.
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        BigDecimal lwfTaxMny = BigDecimal.ZERO;
        BigDecimal clfTaxMny = BigDecimal.ZERO;
        BigDecimal jxsbfTaxMny = BigDecimal.ZERO;
        BigDecimal zyfbfTaxMny = BigDecimal.ZERO;
        BigDecimal qtzjfTaxMny = BigDecimal.ZERO;
        BigDecimal jjfTaxMny = BigDecimal.ZERO;
        BigDecimal taxMny = BigDecimal.ZERO;

        CommonResponse<ParamRegisterSetVO> paramResponse = paramConfigApi.getByCode(PROJECT_SETTLE_RANGE_PARAM);
        if (!paramResponse.isSuccess() || paramResponse.getData() == null) {
            throw new BusinessException("获取项目结算查询结算单范围系统参数请求失败，失败原因：" + paramResponse.getMsg());
        }
        ParamRegisterSetVO paramRegisterSetVO = paramResponse.getData();
        String valueData = paramRegisterSetVO.getValueData();
        Assert.hasText(valueData, "获取的项目结算查询结算单范围不能为空!");
        // split(",") does not trim, so a value "a,b" yields ["a","b"] while "a, b" yields "a" and
        // " b".
        List<SettlePoolVO> settlePoolList = mapper.querySettlePoolByProjectId(projectId, Arrays.asList(valueData.split(",")));
        if (CollectionUtils.isNotEmpty(settlePoolList)) {
            // Each settlement contributes curTaxMny, except the two final-settlement source types,
            // which contribute totalNodeTaxDifference instead.
            BigDecimal settleTaxMny = null;
            for (SettlePoolVO settle : settlePoolList) {
                settleTaxMny = settle.getCurTaxMny();
                if (SettleSourceTypeEnum.劳务分包最终结算.getCode().equals(settle.getSourceType()) || SettleSourceTypeEnum.专业分包最终结算.getCode().equals(settle.getSourceType())) {
                    settleTaxMny = settle.getTotalNodeTaxDifference();
                }
                // Only settlements with the pay contract property reach the total; the buckets
                // below add every settlement whose sourceType is listed, whatever its property.
                if (ContractPropertyEnum.支出合同.getPropertyCode().equals(settle.getSettleProperty())) {
                    totalTaxMny = ComputeUtil.safeAdd(totalTaxMny, settleTaxMny);
                }
                // A switch on a String throws NullPointerException for a null sourceType. Source
                // types not listed add to no bucket and count only toward the total, and jjfTaxMny
                // and taxMny stay zero.
                switch (settle.getSourceType()) {
                    case "labor_node":
                    case "labor_final":
                        lwfTaxMny = ComputeUtil.safeAdd(lwfTaxMny, settleTaxMny);
                        break;
                    case "material_buy_in":
                    case "beton_buy_in":
                    case "material_week_rent_in":
                    case "sporadic_material":
                        clfTaxMny = ComputeUtil.safeAdd(clfTaxMny, settleTaxMny);
                        break;
                    case "equip_buy_in":
                    case "equip_rent_in":
                    case "temp_equip":
                    case "ac_other_out_contract_month":
                    case "ac_other_out_contract_final":
                        jxsbfTaxMny = ComputeUtil.safeAdd(jxsbfTaxMny, settleTaxMny);
                        break;
                    case "pro_node":
                    case "pro_final":
                        zyfbfTaxMny = ComputeUtil.safeAdd(zyfbfTaxMny, settleTaxMny);
                        break;
                    case "other_out":
                    case "other_out_contract_month":
                    case "other_out_contract_final":
                        qtzjfTaxMny = ComputeUtil.safeAdd(qtzjfTaxMny, settleTaxMny);
                        break;
                }
            }
        }

        // Item 3; amounts accumulate across all returned settlements, so a settlement listed twice
        // by the mapper is counted twice.
        CostAndActualOutVO vo = new CostAndActualOutVO();
        vo.setItem(3);
        vo.setItemName("结算金额");
        vo.setTotalTaxMny(totalTaxMny);
        vo.setLwfTaxMny(lwfTaxMny);
        vo.setClfTaxMny(clfTaxMny);
        vo.setJxfTaxMny(jxsbfTaxMny);
        vo.setZyfbfTaxMny(zyfbfTaxMny);
        vo.setQtzjfTaxMny(qtzjfTaxMny);
        vo.setJjfTaxMny(jjfTaxMny);
        vo.setTaxMny(taxMny);

        if (BigDecimal.ZERO.compareTo(changeAndcostTaxMny) == 0) {
            vo.setTotalTaxMnyScale(BigDecimal.ZERO);
            vo.setLwfTaxMnyScale(BigDecimal.ZERO);
            vo.setClfTaxMnyScale(BigDecimal.ZERO);
            vo.setJxfTaxMnyScale(BigDecimal.ZERO);
            vo.setZyfbTaxMnyScale(BigDecimal.ZERO);
            vo.setQtzjfTaxMnyScale(BigDecimal.ZERO);
            vo.setJjfTaxMnyScale(BigDecimal.ZERO);
            vo.setTaxMnyScale(BigDecimal.ZERO);
        } else {
            vo.setTotalTaxMnyScale(ComputeUtil.safeDiv(totalTaxMny, changeAndcostTaxMny));
            vo.setLwfTaxMnyScale(ComputeUtil.safeDiv(lwfTaxMny, changeAndcostTaxMny));
            vo.setClfTaxMnyScale(ComputeUtil.safeDiv(clfTaxMny, changeAndcostTaxMny));
            vo.setJxfTaxMnyScale(ComputeUtil.safeDiv(jxsbfTaxMny, changeAndcostTaxMny));
            vo.setZyfbTaxMnyScale(ComputeUtil.safeDiv(zyfbfTaxMny, changeAndcostTaxMny));
            vo.setQtzjfTaxMnyScale(ComputeUtil.safeDiv(qtzjfTaxMny, changeAndcostTaxMny));
            vo.setJjfTaxMnyScale(ComputeUtil.safeDiv(jjfTaxMny, changeAndcostTaxMny));
            vo.setTaxMnyScale(ComputeUtil.safeDiv(taxMny, changeAndcostTaxMny));
        }
        return vo;
    }


    /**批复金额**/
    public CostAndActualOutVO queryPaymentApply(Long projectId, BigDecimal changeAndcostTaxMny) {
        // Reads apply rows whose billState is 1 or 3 and whose dr is 0, buckets their approvalMny,
        // then adds a salary sum to the total and to lwfTaxMny.
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        BigDecimal lwfTaxMny = BigDecimal.ZERO;
        BigDecimal clfTaxMny = BigDecimal.ZERO;
        BigDecimal jxsbfTaxMny = BigDecimal.ZERO;
        BigDecimal zyfbfTaxMny = BigDecimal.ZERO;
        BigDecimal qtzjfTaxMny = BigDecimal.ZERO;
        BigDecimal jjfTaxMny = BigDecimal.ZERO;
        BigDecimal taxMny = BigDecimal.ZERO;
        LambdaQueryWrapper<PaymentApplyEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PaymentApplyEntity::getProjectId, projectId);
        queryWrapper.in(PaymentApplyEntity::getBillState, 1, 3);
        // An in clause with one value matches the same rows as eq(dr, 0).
        queryWrapper.in(BaseEntity::getDr, 0);
        List<PaymentApplyEntity> list = paymentApplyService.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            // The total sums approvalMny over every row returned, including rows that fall into no
            // bucket.
            totalTaxMny = list.stream().map(PaymentApplyEntity::getApprovalMny).reduce(ComputeUtil::safeAdd).get();
            //筛选劳务
            List<PaymentApplyEntity> lwfPaymentApplyList = list.stream().filter(e -> (0 == e.getPaymentContractFlag()) && ContractTypeEnum.劳务分包合同.getTypeCode().equals(e.getSourceCategoryType())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(lwfPaymentApplyList)) {
                // The bucket is filled only when at least one of its rows has a non-null
                // approvalMny; otherwise it stays zero.
                List<PaymentApplyEntity> collect = lwfPaymentApplyList.stream().filter(e -> null != e.getApprovalMny()).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(collect)) {
                    lwfTaxMny = lwfPaymentApplyList.stream().map(PaymentApplyEntity::getApprovalMny).reduce(ComputeUtil::safeAdd).get();
                }
            }
            //筛选材料
            List<PaymentApplyEntity> clfPaymentApplyList = list.stream().filter(e -> ContractTypeEnum.物资采购合同.getTypeCode().equals(e.getSourceCategoryType()) || ContractTypeEnum.混凝土合同.getTypeCode().equals(e.getSourceCategoryType()) || ContractTypeEnum.周转材合同.getTypeCode().equals(e.getSourceCategoryType()) || 3 == e.getPaymentType()).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(clfPaymentApplyList)) {
                List<PaymentApplyEntity> collect = clfPaymentApplyList.stream().filter(e -> null != e.getApprovalMny()).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(collect)) {
                    clfTaxMny = clfPaymentApplyList.stream().map(PaymentApplyEntity::getApprovalMny).reduce(ComputeUtil::safeAdd).get();
                }
            }
            //筛选机械
            List<PaymentApplyEntity> jxfPaymentApplyList = list.stream().filter(e -> ContractTypeEnum.设备采购.getTypeCode().equals(e.getSourceCategoryType()) || ContractTypeEnum.设备租赁.getTypeCode().equals(e.getSourceCategoryType()) || ContractTypeEnum.安拆合同.getTypeCode().equals(e.getSourceCategoryType()) || ContractTypeEnum.临时设备.getTypeCode().equals(e.getSourceCategoryType()) || 4 == e.getPaymentType()).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(jxfPaymentApplyList)) {
                List<PaymentApplyEntity> collect = jxfPaymentApplyList.stream().filter(e -> null != e.getApprovalMny()).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(collect)) {
                    jxsbfTaxMny = jxfPaymentApplyList.stream().map(PaymentApplyEntity::getApprovalMny).reduce(ComputeUtil::safeAdd).get();
                }
            }
            //筛选专业
            List<PaymentApplyEntity> zyfbfPaymentApplyList = list.stream().filter(e -> (0 == e.getPaymentContractFlag()) && ContractTypeEnum.专业分包合同.getTypeCode().equals(e.getSourceCategoryType())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(zyfbfPaymentApplyList)) {
                List<PaymentApplyEntity> collect = zyfbfPaymentApplyList.stream().filter(e -> null != e.getApprovalMny()).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(collect)) {
                    zyfbfTaxMny = zyfbfPaymentApplyList.stream().map(PaymentApplyEntity::getApprovalMny).reduce(ComputeUtil::safeAdd).get();
                }
            }
            //筛选其他
            List<PaymentApplyEntity> qtzjfPaymentApplyList = list.stream().filter(e -> (0 == e.getPaymentContractFlag()) && ContractTypeEnum.其他支出.getTypeCode().equals(e.getSourceCategoryType())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(qtzjfPaymentApplyList)) {
                List<PaymentApplyEntity> collect = qtzjfPaymentApplyList.stream().filter(e -> null != e.getApprovalMny()).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(collect)) {
                    qtzjfTaxMny = qtzjfPaymentApplyList.stream().map(PaymentApplyEntity::getApprovalMny).reduce(ComputeUtil::safeAdd).get();
                }
            }
        }
        // A raw-column QueryWrapper selects one aggregate, the sum of apply_tax_mny over this
        // project's rows with bill_state 1 or 3, dr 0 and is_repeat_bill 0.
        QueryWrapper<SalaryPayApplyEntity> salaryCount = new QueryWrapper<>();
        salaryCount.select("sum(apply_tax_mny) as totalSalaryApplyTaxMny");
        salaryCount.eq("project_id", projectId);
        salaryCount.in("bill_state", 1,3);
        salaryCount.eq("dr", 0);
        salaryCount.eq("is_repeat_bill", 0);
        // A missing map or a null sum, such as when no rows match, leaves the salary amount at
        // zero. The toString conversion accepts whatever numeric type the driver returns.
        Map<String, Object> salaryMnyMap = salaryPayApplyService.getMap(salaryCount);
        BigDecimal totalSalaryApplyTaxMny = BigDecimal.ZERO;
        if(null != salaryMnyMap  && null!= salaryMnyMap.get("totalSalaryApplyTaxMny")){
            totalSalaryApplyTaxMny = new BigDecimal(salaryMnyMap.get("totalSalaryApplyTaxMny").toString());
        }
        // 工资批复金额计入总额和劳务
        totalTaxMny = totalTaxMny.add(totalSalaryApplyTaxMny);
        lwfTaxMny = lwfTaxMny.add(totalSalaryApplyTaxMny);
        // Item 4; jjfTaxMny and taxMny have no source in this row and stay zero.
        CostAndActualOutVO vo = new CostAndActualOutVO();
        vo.setItem(4);
        vo.setItemName("批复金额");
        vo.setTotalTaxMny(totalTaxMny);
        vo.setLwfTaxMny(lwfTaxMny);
        vo.setClfTaxMny(clfTaxMny);
        vo.setJxfTaxMny(jxsbfTaxMny);
        vo.setZyfbfTaxMny(zyfbfTaxMny);
        vo.setQtzjfTaxMny(qtzjfTaxMny);
        vo.setJjfTaxMny(jjfTaxMny);
        vo.setTaxMny(taxMny);
        if (BigDecimal.ZERO.compareTo(changeAndcostTaxMny) == 0) {
            vo.setTotalTaxMnyScale(BigDecimal.ZERO);
            vo.setLwfTaxMnyScale(BigDecimal.ZERO);
            vo.setClfTaxMnyScale(BigDecimal.ZERO);
            vo.setJxfTaxMnyScale(BigDecimal.ZERO);
            vo.setZyfbTaxMnyScale(BigDecimal.ZERO);
            vo.setQtzjfTaxMnyScale(BigDecimal.ZERO);
            vo.setJjfTaxMnyScale(BigDecimal.ZERO);
            vo.setTaxMnyScale(BigDecimal.ZERO);
        } else {
            vo.setTotalTaxMnyScale(ComputeUtil.safeDiv(totalTaxMny, changeAndcostTaxMny));
            vo.setLwfTaxMnyScale(ComputeUtil.safeDiv(lwfTaxMny, changeAndcostTaxMny));
            vo.setClfTaxMnyScale(ComputeUtil.safeDiv(clfTaxMny, changeAndcostTaxMny));
            vo.setJxfTaxMnyScale(ComputeUtil.safeDiv(jxsbfTaxMny, changeAndcostTaxMny));
            vo.setZyfbTaxMnyScale(ComputeUtil.safeDiv(zyfbfTaxMny, changeAndcostTaxMny));
            vo.setQtzjfTaxMnyScale(ComputeUtil.safeDiv(qtzjfTaxMny, changeAndcostTaxMny));
            vo.setJjfTaxMnyScale(ComputeUtil.safeDiv(jjfTaxMny, changeAndcostTaxMny));
            vo.setTaxMnyScale(ComputeUtil.safeDiv(taxMny, changeAndcostTaxMny));
        }
        return vo;
    }


    /**实际付款**/
    public CostAndActualOutVO queryPaymentRegister(Long projectId, BigDecimal changeAndcostTaxMny) {
        // The total combines mapper cost amounts with register payMny; the buckets come from
        // register rows, and jjfTaxMny and taxMny come from cost details under subject codes "06"
        // and "07".
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        BigDecimal lwfTaxMny = BigDecimal.ZERO;
        BigDecimal clfTaxMny = BigDecimal.ZERO;
        BigDecimal jxsbfTaxMny = BigDecimal.ZERO;
        BigDecimal zyfbfTaxMny = BigDecimal.ZERO;
        BigDecimal qtzjfTaxMny = BigDecimal.ZERO;
        BigDecimal jjfTaxMny = BigDecimal.ZERO;
        BigDecimal taxMny = BigDecimal.ZERO;
        LambdaQueryWrapper<PaymentRegisterEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PaymentRegisterEntity::getProjectId, projectId);
        queryWrapper.in(PaymentRegisterEntity::getBillState, 1, 3);
        queryWrapper.eq(BaseEntity::getDr, 0);
        List<PaymentRegisterEntity> list = paymentRegisterService.list(queryWrapper);
        // These cost amounts go into the total only, not into any bucket: costs of 100 plus
        // payments of 900 give a total of 1000.
        List<BigDecimal> costMny = mapper.queryCostByProjectId(projectId);
        if (CollectionUtils.isNotEmpty(costMny)) {
            totalTaxMny = costMny.stream().reduce(ComputeUtil::safeAdd).get();
        }
        if (CollectionUtils.isNotEmpty(list)) {
            BigDecimal payMny = list.stream().map(PaymentRegisterEntity::getPayMny).reduce(ComputeUtil::safeAdd).get();
            totalTaxMny = ComputeUtil.safeAdd(totalTaxMny, payMny);
            //筛选劳务
            List<PaymentRegisterEntity> lwfPayList = list.stream().filter(e -> ContractTypeEnum.劳务分包合同.getTypeCode().equals(e.getSourceCategoryType())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(lwfPayList)) {
                lwfTaxMny = lwfPayList.stream().map(PaymentRegisterEntity::getPayMny).reduce(ComputeUtil::safeAdd).get();
            }
            //筛选材料
            List<PaymentRegisterEntity> clfPayList = list.stream().filter(e -> ContractTypeEnum.物资采购合同.getTypeCode().equals(e.getSourceCategoryType()) || ContractTypeEnum.混凝土合同.getTypeCode().equals(e.getSourceCategoryType()) || ContractTypeEnum.周转材合同.getTypeCode().equals(e.getSourceCategoryType()) || "零星材料".equals(e.getFeeTypeName()) || "零星材料费用".equals(e.getFeeTypeName())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(clfPayList)) {
                clfTaxMny = clfPayList.stream().map(PaymentRegisterEntity::getPayMny).reduce(ComputeUtil::safeAdd).get();
            }
            //筛选机械
            List<PaymentRegisterEntity> jxfPayList = list.stream().filter(e -> ContractTypeEnum.设备采购.getTypeCode().equals(e.getSourceCategoryType()) || ContractTypeEnum.设备租赁.getTypeCode().equals(e.getSourceCategoryType()) || ContractTypeEnum.安拆合同.getTypeCode().equals(e.getSourceCategoryType()) || ContractTypeEnum.临时设备.getTypeCode().equals(e.getSourceCategoryType()) || "临时机械".equals(e.getFeeTypeName()) || "临时设备费用".equals(e.getFeeTypeName())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(jxfPayList)) {
                jxsbfTaxMny = jxfPayList.stream().map(PaymentRegisterEntity::getPayMny).reduce(ComputeUtil::safeAdd).get();
            }
            //筛选专业
            List<PaymentRegisterEntity> zyfbfPayList = list.stream().filter(e -> ContractTypeEnum.专业分包合同.getTypeCode().equals(e.getSourceCategoryType())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(zyfbfPayList)) {
                zyfbfTaxMny = zyfbfPayList.stream().map(PaymentRegisterEntity::getPayMny).reduce(ComputeUtil::safeAdd).get();
            }
            //筛选其他
            List<PaymentRegisterEntity> qtzjfPayList = list.stream().filter(e -> ContractTypeEnum.其他支出.getTypeCode().equals(e.getSourceCategoryType())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(qtzjfPayList)) {
                qtzjfTaxMny = qtzjfPayList.stream().map(PaymentRegisterEntity::getPayMny).reduce(ComputeUtil::safeAdd).get();
            }
        }
        // Looks up the subject with code "06". A failed call throws BusinessException, and an
        // empty result leaves jjfTaxMny at zero.
        QueryParam jjfParam = new QueryParam();
        jjfParam.getParams().put("subject_code", new Parameter("eq", "06"));
        CommonResponse<List<SubjectOrgVO>> jjfResp = subjectOrgApi.querySubjectOrg(jjfParam);
        if (!jjfResp.isSuccess()) {
            throw new BusinessException("获取间接费失败!");
        }
        if (CollectionUtils.isNotEmpty(jjfResp.getData())) {
            // Only the first matching subject is used; its id is matched with "like" against
            // inner_code to collect that subject and the subjects under it.
            SubjectOrgVO subjectOrgVO = jjfResp.getData().get(0);

            QueryParam Param = new QueryParam();
            Param.getParams().put("inner_code", new Parameter("like", subjectOrgVO.getId()));
            CommonResponse<List<SubjectOrgVO>> res = subjectOrgApi.querySubjectOrg(Param);
            List<Long> ids = res.getData().stream().map(SubjectOrgVO::getId).collect(Collectors.toList());

            // happenMny is summed over the project's cost details for the collected subject ids.
            List<HandshareDetailVO> handshareDetailVOS = mapper.queryCostDetailByProjectId(projectId,ids);
            if (CollectionUtils.isNotEmpty(handshareDetailVOS)) {
                jjfTaxMny = handshareDetailVOS.stream().map(HandshareDetailVO::getHappenMny).reduce(ComputeUtil::safeAdd).get();
            }
        }
        // Repeats the "06" lookup with code "07" to fill taxMny, including the same failure
        // message.
        QueryParam taxParam = new QueryParam();
        taxParam.getParams().put("subject_code", new Parameter("eq", "07"));
        CommonResponse<List<SubjectOrgVO>> taxResp = subjectOrgApi.querySubjectOrg(taxParam);
        if (!taxResp.isSuccess()) {
            throw new BusinessException("获取间接费失败!");
        }
        if (CollectionUtils.isNotEmpty(taxResp.getData())) {
            SubjectOrgVO subjectOrgVO = taxResp.getData().get(0);

            QueryParam Param = new QueryParam();
            Param.getParams().put("inner_code", new Parameter("like", subjectOrgVO.getId()));
            CommonResponse<List<SubjectOrgVO>> res = subjectOrgApi.querySubjectOrg(Param);
            List<Long> ids = res.getData().stream().map(SubjectOrgVO::getId).collect(Collectors.toList());

            List<HandshareDetailVO> handshareDetailVOS = mapper.queryCostDetailByProjectId(projectId,ids);
            if (CollectionUtils.isNotEmpty(handshareDetailVOS)) {
                taxMny = handshareDetailVOS.stream().map(HandshareDetailVO::getHappenMny).reduce(ComputeUtil::safeAdd).get();
            }
        }
        // Item 5; this is the only row whose jjfTaxMny and taxMny can be non-zero.
        CostAndActualOutVO vo = new CostAndActualOutVO();
        vo.setItem(5);
        vo.setItemName("实际付款");
        vo.setTotalTaxMny(totalTaxMny);
        vo.setLwfTaxMny(lwfTaxMny);
        vo.setClfTaxMny(clfTaxMny);
        vo.setJxfTaxMny(jxsbfTaxMny);
        vo.setZyfbfTaxMny(zyfbfTaxMny);
        vo.setQtzjfTaxMny(qtzjfTaxMny);
        vo.setJjfTaxMny(jjfTaxMny);
        vo.setTaxMny(taxMny);
        // As in the other builders, a zero divisor gives all-zero ratios, and otherwise each ratio
        // is bucket over changeAndcostTaxMny via ComputeUtil.safeDiv.
        if (BigDecimal.ZERO.compareTo(changeAndcostTaxMny) == 0) {
            vo.setTotalTaxMnyScale(BigDecimal.ZERO);
            vo.setLwfTaxMnyScale(BigDecimal.ZERO);
            vo.setClfTaxMnyScale(BigDecimal.ZERO);
            vo.setJxfTaxMnyScale(BigDecimal.ZERO);
            vo.setZyfbTaxMnyScale(BigDecimal.ZERO);
            vo.setQtzjfTaxMnyScale(BigDecimal.ZERO);
            vo.setJjfTaxMnyScale(BigDecimal.ZERO);
            vo.setTaxMnyScale(BigDecimal.ZERO);
        } else {
            vo.setTotalTaxMnyScale(ComputeUtil.safeDiv(totalTaxMny, changeAndcostTaxMny));
            vo.setLwfTaxMnyScale(ComputeUtil.safeDiv(lwfTaxMny, changeAndcostTaxMny));
            vo.setClfTaxMnyScale(ComputeUtil.safeDiv(clfTaxMny, changeAndcostTaxMny));
            vo.setJxfTaxMnyScale(ComputeUtil.safeDiv(jxsbfTaxMny, changeAndcostTaxMny));
            vo.setZyfbTaxMnyScale(ComputeUtil.safeDiv(zyfbfTaxMny, changeAndcostTaxMny));
            vo.setQtzjfTaxMnyScale(ComputeUtil.safeDiv(qtzjfTaxMny, changeAndcostTaxMny));
            vo.setJjfTaxMnyScale(ComputeUtil.safeDiv(jjfTaxMny, changeAndcostTaxMny));
            vo.setTaxMnyScale(ComputeUtil.safeDiv(taxMny, changeAndcostTaxMny));
        }
        return vo;
    }
}
