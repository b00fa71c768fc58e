package com.lorlalio.business.finance.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayForegiftEntity;
import com.lorlalio.business.finance.bean.PayForegiftPlanEntity;
import com.lorlalio.business.finance.bean.PayForegiftRecordEntity;
import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.business.finance.bean.PaySporadicEntity;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.pub.vo.PubContractSubQueryVO;
import com.lorlalio.business.finance.pub.vo.PubWarnQueryVO;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayForegiftPlanService;
import com.lorlalio.business.finance.service.IPayForegiftRecordService;
import com.lorlalio.business.finance.service.IPayForegiftService;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.DateUtil;
import com.lorlalio.business.finance.utils.MonthUtil;
import com.lorlalio.business.finance.vo.FinanceCostVO;
import com.lorlalio.business.finance.vo.FinanceMonthVO;
import com.lorlalio.business.finance.vo.PayAndReceiveMnyWarnVO;
import com.lorlalio.business.finance.vo.PayMnyWarnVO;
import com.lorlalio.business.finance.vo.SumMnyStatisticVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Payment statistics across contract, sporadic, reimbursement and deposit payment bills, plus
 * monthly and per-project rollups.
 */
@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IPaySporadicService sporadicService;

    @Autowired
    private IPayReimburseService reimburseService;

    @Autowired
    private IPayForegiftService foregiftService;

    @Autowired
    private IPayForegiftRecordService recordService;

    @Autowired
    private IPayForegiftPlanService planService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Totals for the current org and all of its children, counting approved bills only. The same
     * query filter is reused for all four bill kinds.
     */
    @Override
    public SumMnyStatisticVO getStatisticsMny() {
        QueryParam queryParam = new QueryParam();
        List<Long> orgIds = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        queryParam.getParams().put("orgId", new Parameter("in", orgIds));
        queryParam.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        List<PayContractEntity> contractList = super.queryList(queryParam, false);
        List<PaySporadicEntity> sporadicList = sporadicService.queryList(queryParam, false);
        List<PayReimburseEntity> reimburseList = reimburseService.queryList(queryParam, false);
        List<PayForegiftEntity> foregiftList = foregiftService.queryList(queryParam, false);
        // Start as null and are built up with MathUtil.safeAdd. The per-kind pay sums are kept
        // apart from the combined sumPayMny.
        BigDecimal sumApplyMny = null;
        BigDecimal sumPayMny = null;
        BigDecimal sumContractPayMny = null;
        BigDecimal sumSporadicPayMny = null;
        BigDecimal sumReimbursePayMny = null;
        BigDecimal sumForegiftPayMny = null;
        for (PayContractEntity contract : contractList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, contract.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, contract.getPayMny());
            sumContractPayMny = MathUtil.safeAdd(sumContractPayMny, contract.getPayMny());
        }
        for (PaySporadicEntity sporadic : sporadicList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, sporadic.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, sporadic.getPayMny());
            sumSporadicPayMny = MathUtil.safeAdd(sumSporadicPayMny, sporadic.getPayMny());
        }
        for (PayReimburseEntity reimburse : reimburseList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, reimburse.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, reimburse.getPayMny());
            sumReimbursePayMny = MathUtil.safeAdd(sumReimbursePayMny, reimburse.getPayMny());
        }
        for (PayForegiftEntity foregift : foregiftList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, foregift.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, foregift.getPayMny());
            sumForegiftPayMny = MathUtil.safeAdd(sumForegiftPayMny, foregift.getPayMny());
        }
        // Return records and plans hang off deposit bills, so they are looked up by the deposit
        // ids found above.
        List<Long> payapplyIds = foregiftList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        BigDecimal sumReturnMny = null;
        BigDecimal sumPlanMny = null;
        // With no deposit bills, both lookups are skipped and sumReturnMny and sumPlanMny stay
        // null.
        if (!payapplyIds.isEmpty()) {
            List<PayForegiftRecordEntity> recordList = recordService.list(new QueryWrapper<PayForegiftRecordEntity>().in("payapply_id", payapplyIds));
            for (PayForegiftRecordEntity record : recordList) {
                sumReturnMny = MathUtil.safeAdd(sumReturnMny, record.getReturnMny());
            }
            QueryWrapper<PayForegiftPlanEntity> wrapper = new QueryWrapper();
            wrapper.in("payapply_id", payapplyIds);
            // Only plans whose plan_time falls between the getTime("min") and getTime("max")
            // bounds are counted.
            wrapper.between("plan_time", getTime("min"), getTime("max"));
            List<PayForegiftPlanEntity> planList = planService.list(wrapper);
            for (PayForegiftPlanEntity plan : planList) {
                sumPlanMny = MathUtil.safeAdd(sumPlanMny, plan.getPlanMny());
            }
        }
        // Unpaid is applied minus paid over all four kinds; for example, applied 100 and paid 60
        // gives 40.
        BigDecimal sumUnPayMny = MathUtil.safeSub(sumApplyMny, sumPayMny);
        SumMnyStatisticVO vo = new SumMnyStatisticVO();
        vo.setOrgIds(orgIds);
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);
        vo.setSumUnPayMny(sumUnPayMny);
        vo.setSumContractPayMny(sumContractPayMny);
        vo.setSumSporadicPayMny(sumSporadicPayMny);
        vo.setSumReimbursePayMny(sumReimbursePayMny);
        vo.setSumForegiftPayMny(sumForegiftPayMny);
        vo.setSumReturnMny(sumReturnMny);
        vo.setSumPlanMny(sumPlanMny);
        return vo;
    }

    /**
     * Sum of pay_mny for bills that are not deleted, have pay_type and pay_status both equal to 2,
     * and are committed or passed. The "amt" key is 0 when nothing matches, because of ifnull.
     */
    @Override
    public Map<String, Object> countAmt(Long tenantId, List<Long> projectIds) {
        QueryWrapper<PayContractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.select("ifnull(sum(pay_mny),0) as amt");
        queryWrapper.eq("tenant_id", tenantId);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("pay_type",2);
        queryWrapper.eq("pay_status",2);
        // A null or empty projectIds applies no project filter.
        if (CollectionUtils.isNotEmpty(projectIds)) {
            queryWrapper.in("project_id", projectIds);
        }
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<Long> orgIds = new ArrayList<>();
        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        // authOrgIds is a comma-separated id list, and each part must parse as a long or parseLong
        // throws. Without it, the current org and its children are used.
        if (org.apache.commons.lang.StringUtils.isNotEmpty(authOrgIds)) {
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            orgIds = authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        } else {
            orgIds = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }
        // If the org lookup returns nothing, no org filter is applied at all.
        if (ListUtil.isNotEmpty(orgIds)) {
            queryWrapper.in("org_id", orgIds);
        }
        return super.getMap(queryWrapper);
    }

    /**
     * Monthly receive, out and profit rows for one project. Every month in the range gets a row,
     * and empty months are zero-filled.
     */
    @Override
    public List<FinanceMonthVO> getMonthInfo(Long projectId, String timeRange) {
        // This is the default when timeRange matches none of the names below, reaching 999 months
        // back.
        Date startDate = MonthUtil.monthFAdd(new Date(), -999);
        Date endDate = new Date();
        // Offsets count back from the current month: -2 gives three months including this one, and
        // -5 gives six.
        if ("3month".equals(timeRange)) {
            startDate = MonthUtil.monthFAdd(new Date(), -2);
        } else if ("6month".equals(timeRange)) {
            startDate = MonthUtil.monthFAdd(new Date(), -5);
        } else if ("thisYear".equals(timeRange)) {
            // Date.getMonth() is zero-based. In April it returns 3, so thisYear steps back 3
            // months, and lastYear runs from 15 back to 3 back.
            startDate = MonthUtil.monthFAdd(new Date(), -(new Date().getMonth()));
        } else if ("lastYear".equals(timeRange)) {
            startDate = MonthUtil.monthFAdd(new Date(), -(new Date().getMonth())-12);
            endDate = MonthUtil.monthFAdd(new Date(), -(new Date().getMonth()));
        }
        String startStr = DateUtil.format(startDate, "yyyy-MM-dd");
        // The end keeps its time of day, so the queries include today up to now, while the start
        // is a bare date.
        String endStr = DateUtil.format(endDate, "yyyy-MM-dd HH:mm:ss");
        logger.info("startDate:" + startStr);
        logger.info("endDate:" + endStr);
        List<FinanceMonthVO> listReceive = baseMapper.getMonthReceiveMny(projectId, startStr,endStr);
        List<FinanceMonthVO> listOut = baseMapper.getMonthOutMny(projectId, startStr,endStr);
        // toMap throws IllegalStateException if the receive rows repeat a term.
        Map<String, FinanceMonthVO> map = listReceive.stream().collect(Collectors.toMap(FinanceMonthVO::getTerm, Function.identity()));
        if (ListUtil.isNotEmpty(listOut)) {
            listOut.forEach(financeMonthVO1 -> {
                // For a month present on both sides, only the out amount is copied onto the
                // receive row. Out-only months are added as they are.
                if (map.containsKey(financeMonthVO1.getTerm())) {
                    map.get(financeMonthVO1.getTerm()).setSumOutMny(financeMonthVO1.getSumOutMny());
                } else {
                    map.put(financeMonthVO1.getTerm(), financeMonthVO1);
                }
            });
        }
        List<FinanceMonthVO> financeMonthVOList = map.entrySet().stream().map(et -> et.getValue()).collect(Collectors.toList());
        for (FinanceMonthVO financeMonthVO : financeMonthVOList) {
            // Both sums must be non-null here, or subtract throws.
            financeMonthVO.setProfit(financeMonthVO.getSumReceiveMny().subtract(financeMonthVO.getSumOutMny()));
        }
        // 过滤掉无数据的月份
        List<FinanceMonthVO> bodys = financeMonthVOList.stream().filter(s -> !s.getSumOutMny().equals(BigDecimal.ZERO) || !s.getSumReceiveMny().equals(BigDecimal.ZERO))
                .collect(Collectors.toList());
        // The final order comes from monthList below, not from this sort, because the rows are put
        // back into a HashMap.
        List<FinanceMonthVO> collect = bodys.stream().sorted(Comparator.comparing(FinanceMonthVO::getTerm)).collect(Collectors.toList());
        Map<String, FinanceMonthVO> collectMap = new HashMap<>();
        for (FinanceMonthVO vo : collect) {
            collectMap.put(vo.getTerm(), vo);
        }
        // For lastYear the end steps back one more month, so the month list stops at last December
        // rather than this January. The queries above already ran with the unshifted end.
        if ("lastYear".equals(timeRange)) {
            endDate = MonthUtil.monthFAdd(endDate, -1);
            endStr = DateUtil.format(endDate, "yyyy-MM-dd");
        }
        List<String> monthList = MonthUtil.getMonthList(startStr, endStr);
        List<FinanceMonthVO> newCollect = new ArrayList<>();
        FinanceMonthVO financeMonthVO;
        for (int i = 0; i < monthList.size(); i++) {
            financeMonthVO = collectMap.get(monthList.get(i));
            // Any month with no data gets an all-zero row, so the output has exactly one row per
            // month in monthList.
            if (null == financeMonthVO) {
                FinanceMonthVO vo = new FinanceMonthVO();
                vo.setSumReceiveMny(BigDecimal.ZERO);
                vo.setProfit(BigDecimal.ZERO);
                vo.setSumOutMny(BigDecimal.ZERO);
                vo.setTerm(monthList.get(i));
                // This takes characters 2 to 6 of the term, so the term must be at least 7
                // characters long.
                vo.setMonthTerm(monthList.get(i).substring(2, 7));
                newCollect.add(vo);
            } else {
                newCollect.add(financeMonthVO);
            }
        }
        return newCollect;

    }

    @Override
    public List<FinanceCostVO> getCostInfo(Long projectId, String year) {
        List<FinanceCostVO> listReceive = baseMapper.getCostInfo(projectId, year);
        return listReceive;
    }

    /**
     * Null sums from the mapper become zero, so both keys are always present.
     */
    @Override
    public Map<String, BigDecimal> getSubSettlePay(PubContractSubQueryVO pubContractSubQueryVO) {
        BigDecimal thisMny = baseMapper.selectSubThisPay(pubContractSubQueryVO.getContractId(), pubContractSubQueryVO.getProjectId(), pubContractSubQueryVO.getSettleId());
        BigDecimal sumMny = baseMapper.selectSubSumPay(pubContractSubQueryVO.getContractId(), pubContractSubQueryVO.getProjectId(), pubContractSubQueryVO.getSettleDate(),pubContractSubQueryVO.getSettleIdList());
        Map<String, BigDecimal> map = new HashMap<>();
        map.put("thisMny", thisMny != null ? thisMny : BigDecimal.ZERO);
        map.put("sumMny", sumMny != null ? sumMny : BigDecimal.ZERO);
        return map;
    }

    @Override
    public Map<String, PayMnyWarnVO> getPayMnyByTenantIds(PubWarnQueryVO pubWarnQueryVO) {
        // contractType is required and is checked before any query.
        if (null == pubWarnQueryVO.getContractType()) {
            throw new BusinessException("合同类型不能为空！");
        }
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = baseMapper.getPayMnyByTenantIds(pubWarnQueryVO);
        for (PayMnyWarnVO payMnyWarnVO : list) {
            // Key is tenantId@orgId@contractId. A later row with the same key replaces the earlier
            // one.
            map.put(payMnyWarnVO.getTenantId() + "@" + payMnyWarnVO.getOrgId() + "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }

    /**
     * Builds one entry per project for the given tenants, adding up paid amounts across the bill
     * kinds in call order. Each kind filters on pay status 2 and committed or passed bills.
     */
    @Override
    public Map<Long, PayAndReceiveMnyWarnVO> getSumPayMnyMap(List<Long> tenantIds) {
        Map<Long, PayAndReceiveMnyWarnVO> map = new HashMap<>();
        transPayContractToMap(map, tenantIds);
        transPaySporadicToMap(map, tenantIds);
        transPayReimburseToMap(map, tenantIds);
        transLoadReimburseToMap(map, tenantIds);
        return map;
    }

    /**
     * Rows without a projectId are skipped.
     */
    private void transPayContractToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        LambdaQueryWrapper<PayContractEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(PayContractEntity::getPayStatus, 2);
        lambda.in(PayContractEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(PayContractEntity::getTenantId, tenantIds);
        List<PayContractEntity> list = super.list(lambda);
        for (PayContractEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (projectId != null) {
                PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
                // The first row seen for a project, from whichever kind runs first, fixes the
                // project, org and tenant fields. Later rows only add to sumPayMny.
                if (!map.containsKey(projectId)) {
                    vo.setProjectId(projectId);
                    vo.setProjectName(entity.getProjectName());
                    vo.setOrgId(entity.getOrgId());
                    vo.setOrgName(entity.getOrgName());
                    vo.setTenantId(entity.getTenantId());
                    // Set directly from the first row, without going through safeAdd.
                    vo.setSumPayMny(entity.getPayMny());
                    map.put(projectId, vo);
                } else {
                    vo = map.get(projectId);
                    vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getPayMny()));
                }
            }
        }
    }

    /**
     * Same rules as for contract payments: pay status 2, committed or passed, grouped by
     * projectId, first row sets the descriptive fields.
     */
    private void transPaySporadicToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        LambdaQueryWrapper<PaySporadicEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(PaySporadicEntity::getPayStatus, 2);
        lambda.in(PaySporadicEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(PaySporadicEntity::getTenantId, tenantIds);
        List<PaySporadicEntity> list = sporadicService.list(lambda);
        for (PaySporadicEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (projectId != null) {
                PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
                if (!map.containsKey(projectId)) {
                    vo.setProjectId(projectId);
                    vo.setProjectName(entity.getProjectName());
                    vo.setOrgId(entity.getOrgId());
                    vo.setOrgName(entity.getOrgName());
                    vo.setTenantId(entity.getTenantId());
                    vo.setSumPayMny(entity.getPayMny());
                    map.put(projectId, vo);
                } else {
                    vo = map.get(projectId);
                    vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getPayMny()));
                }
            }
        }
    }

    /**
     * Same rules again for reimbursement payments, adding onto any project entry already created
     * by the earlier kinds.
     */
    private void transPayReimburseToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        LambdaQueryWrapper<PayReimburseEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(PayReimburseEntity::getPayStatus, 2);
        lambda.in(PayReimburseEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(PayReimburseEntity::getTenantId, tenantIds);
        List<PayReimburseEntity> list = reimburseService.list(lambda);
        for (PayReimburseEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (projectId != null) {
                PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
                if (!map.containsKey(projectId)) {
                    vo.setProjectId(projectId);
                    vo.setProjectName(entity.getProjectName());
                    vo.setOrgId(entity.getOrgId());
                    vo.setOrgName(entity.getOrgName());
                    vo.setTenantId(entity.getTenantId());
                    vo.setSumPayMny(entity.getPayMny());
                    map.put(projectId, vo);
                } else {
                    vo = map.get(projectId);
                    vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getPayMny()));
                }
            }
        }
    }
}
