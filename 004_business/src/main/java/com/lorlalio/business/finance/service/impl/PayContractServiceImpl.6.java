package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.cost.api.ICostDetailApi;
import com.lorlalio.business.finance.bean.LoadReimburseEntity;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.ReceiveEntity;
import com.lorlalio.business.finance.controller.SqlParam;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.service.ILoadReimburseService;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IReceiveService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.MonthUtil;
import com.lorlalio.business.finance.vo.PayAndReceiveMnyWarnVO;
import com.lorlalio.business.finance.vo.ProjectAppVo;
import com.lorlalio.business.finance.vo.ReportAppVo;
import com.lorlalio.business.income.api.IContractReportApi;
import com.lorlalio.business.income.vo.report.IncomeReportMnyVo;
import com.lorlalio.business.income.vo.report.ProjectReportVo;
import com.lorlalio.business.tax.api.IInvoiceApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds pay and receive totals per project and monthly progress and income figures for the
 * reports.
 */
@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IReceiveService receiveService;
    @Autowired
    private ILoadReimburseService loadReimburseService;
    @Autowired
    private IContractReportApi contractReportApi;
    @Autowired
    private IInvoiceApi invoiceApi;
    @Autowired
    private ICostDetailApi costDetailApi;

    /**
     * Loan reimbursements in passed or committed state add to the sumPayMny of the project entry
     * already in the map, or create a new entry. Rows without a project are skipped.
     */
    private void transLoadReimburseToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        LambdaQueryWrapper<LoadReimburseEntity> lambda = new LambdaQueryWrapper<>();
        lambda.in(LoadReimburseEntity::getBillState,
                BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(LoadReimburseEntity::getTenantId, tenantIds);
        List<LoadReimburseEntity> list = loadReimburseService.list(lambda);
        for (LoadReimburseEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (null == projectId) {
                continue;
            }
            PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();

            // A new entry takes its project, org and tenant fields from the first row seen for
            // that project.
            if (!map.containsKey(projectId)) {
                vo.setProjectId(projectId);
                vo.setProjectName(entity.getProjectName());
                vo.setOrgId(entity.getOrgId());
                vo.setOrgName(entity.getOrgName());
                vo.setTenantId(entity.getTenantId());
                vo.setSumPayMny(entity.getReimburseMny());
                map.put(projectId, vo);
            } else {
                vo = map.get(projectId);
                vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getReimburseMny()));
            }
        }
    }

    /**
     * Groups passed or committed receipts of the given tenants by project and sums their receive
     * amounts. Rows without a project are skipped, and names come from the first row per project.
     */
    @Override
    public Map<Long, PayAndReceiveMnyWarnVO> getSumReceiveMnyMap(List<Long> tenantIds) {
        LambdaQueryWrapper<ReceiveEntity> lambda = new LambdaQueryWrapper<>();
        lambda.in(ReceiveEntity::getBillState,
                BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(ReceiveEntity::getTenantId, tenantIds);
        List<ReceiveEntity> list = receiveService.list(lambda);
        Map<Long, PayAndReceiveMnyWarnVO> map = new HashMap<>();
        for (ReceiveEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (null == projectId) {
                continue;
            }
            PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
            if (!map.containsKey(projectId)) {
                vo.setProjectId(projectId);
                vo.setProjectName(entity.getProjectName());
                vo.setOrgId(entity.getOrgId());
                vo.setOrgName(entity.getOrgName());
                vo.setTenantId(entity.getTenantId());
                vo.setSumReceiveMny(entity.getReceiveMny());
                map.put(projectId, vo);
            } else {
                vo = map.get(projectId);
                vo.setSumReceiveMny(MathUtil.safeAdd(vo.getSumReceiveMny(), entity.getReceiveMny()));
            }
        }
        return map;
    }

    @Override
    public Map<Long, PayAndReceiveMnyWarnVO> getSumReimburseMnyMap(List<Long> tenantIds) {
        Map<Long, PayAndReceiveMnyWarnVO> map = new HashMap<>();
        // Pay reimbursements fill the map first, and loan reimbursements then merge into the same
        // project entries.
        transPayReimburseToMap(map, tenantIds);
        transLoadReimburseToMap(map, tenantIds);
        return map;
    }

    /**
     * 投标保证金保证金到期提醒 查询
     *
     * @param sqlParamList
     * @return
     */
    @Override
    public List<Map<String, Object>> queryBondExpireWarn(List<SqlParam> sqlParamList) {
        // The result holds the up rows followed by the down rows, in that order.
        List<Map<String, Object>> upList = baseMapper.queryBondUpExpireWarn(sqlParamList);
        List<Map<String, Object>> downList = baseMapper.queryBondDownExpireWarn(sqlParamList);
        upList.addAll(downList);
        return upList;

    }

    /**
     * 项目进度统计（月度）
     *@param projectId
     * @param startDate
     * @param endDate
     * @return
     */
    @Override
    public JSONObject projectProgress(Long projectId, Date startDate, Date endDate) {
       Integer lastDay = 29;
        List<String> label = new ArrayList<>();//时间
        List<BigDecimal> baseValue = new ArrayList<>();//基准值
        List<BigDecimal> outputValue = new ArrayList<>();//产值
        List<BigDecimal> payment = new ArrayList<>();//收款
        List<BigDecimal> cost = new ArrayList<>();//成本
        JSONObject jsonObject = new JSONObject();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        String now = sf.format(new Date());//当期月份
        //合同运行的起始日期
        String start = null;
        //合同的结束日期
        String end = null;
        //判断起始日期和结束日期的合法性
        ProjectReportVo sumVo = new ProjectReportVo();
        // The same lastDay value is passed to every monthly query in this method.
        CommonResponse<ProjectReportVo> res = contractReportApi.projectMonth(projectId,lastDay);
        if (res.isSuccess()) {
            sumVo = res.getData();
            // Each early exit still returns an empty ReportAppVo under "speedLineData", so callers
            // always find that key.
            if (sumVo.getContractCount() <= 0) {
                logger.debug("合同为空或起始结束日期查询为空");
                jsonObject.put("speedLineData",new ReportAppVo() );
                return jsonObject;
            }
            if (StringUtils.isEmpty(sumVo.getStartDate())) {
                logger.debug("合同起始日期为空");
                jsonObject.put("speedLineData",new ReportAppVo() );
                return jsonObject;
            }
            // A start month after the current month leaves nothing to plot.
            if (MonthUtil.compareTime(sumVo.getStartDate(), now) > 0) {
                logger.debug("合同起始日期大于当前日期");
                jsonObject.put("speedLineData",new ReportAppVo());
                return jsonObject;
            } else {
                start = sumVo.getStartDate();
            }
            if (StringUtils.isEmpty(sumVo.getEndDate())) {
                logger.debug("合同结束日期为空");
                jsonObject.put("speedLineData",new ReportAppVo());
                return jsonObject;
            } else {
                end = sumVo.getEndDate();
            }
            //获取展示的最晚的月份
            String lastMon = null;
            // The chart ends six months after the contract end, but never later than the current
            // month.
            String maxmon = MonthUtil.monthAdd(sf, end, 6);//合同结束后六个月
            if (MonthUtil.compareTime(maxmon, now) >= 1) {  //该月份晚于当前月时取当前月
                lastMon = now;
            } else { //否则取该月份
                lastMon = maxmon;
            }
            BigDecimal contractTaxMny = BigDecimal.ZERO;
            CommonResponse<BigDecimal> res1 = contractReportApi.sumContractMny(projectId);
            if (res1.isSuccess()) {
                contractTaxMny = res1.getData();
                //1产值
                List<ProjectReportVo> productionList = new ArrayList<>();
                CommonResponse<List<ProjectReportVo>> res2 = contractReportApi.getMonthProductionMny(projectId,lastDay);
                if (res2.isSuccess()) {
                    productionList = res2.getData();
                    Map<String, BigDecimal> czMap1 = new HashMap<>();
                    for (ProjectReportVo rv : productionList) {
                        BigDecimal a = rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();
                        // Rows with the same finish month are summed, and a null amount counts as
                        // zero.
                        if (czMap1.containsKey(rv.getFinishMonth())) {
                            BigDecimal mny = czMap1.get(rv.getFinishMonth());
                            czMap1.put(rv.getFinishMonth(), mny.add(a));
                        } else {
                            czMap1.put(rv.getFinishMonth(), a);
                        }
                    }
                    //2收款
                    List<ProjectAppVo> receiveList = baseMapper.getReceiveMny(projectId,lastDay);
                    Map<String, BigDecimal> skMap1 = new HashMap<>();
                    for (ProjectAppVo rv : receiveList) {
                        BigDecimal a = rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();
                        if (skMap1.containsKey(rv.getFinishMonth())) {
                            BigDecimal mny = skMap1.get(rv.getFinishMonth());
                            skMap1.put(rv.getFinishMonth(), mny.add(a));
                        } else {
                            skMap1.put(rv.getFinishMonth(), a);
                        }
                    }
                    //3成本非月累计
                    Map<String, BigDecimal> cbMap1 = new HashMap<>();
                    // Costs arrive already keyed by month and not accumulated; a failed lookup
                    // aborts the whole report.
                    CommonResponse<Map<String, BigDecimal>> costMonth = costDetailApi.getCostMonth(projectId);
                    if (costMonth.isSuccess()) {
                        cbMap1 = costMonth.getData();
                    } else {
                        logger.error("成本信息查询失败");
                        throw new BusinessException("成本信息查询失败");
                    }
                    //非月累计的产值、收款、成本中查询月份
                    List<String> list1 = new ArrayList<>(czMap1.keySet());//月份
                    List<String> list2 = new ArrayList<>(skMap1.keySet());//月份
                    List<String> list3 = new ArrayList<>(cbMap1.keySet());//月份
                    List<String> bigmonthList = new ArrayList<>();
                    for (String s : list1) {
                        bigmonthList.add(s);
                    }
                    for (String s : list2) {
                        bigmonthList.add(s);
                    }
                    for (String s : list3) {
                        bigmonthList.add(s);
                    }
                    //最大的月份
                    String bigMonth = MonthUtil.mostDate(bigmonthList, 0);
                    List<String> monthList = new ArrayList<>();
                    // The accumulated range runs to whichever is later, the latest booked month or
                    // the last displayed month, so every displayed month has an entry.
                    if (MonthUtil.compareTime(bigMonth, lastMon) >= 0) {
                        monthList = MonthUtil.getMonthList(start, bigMonth);
                    } else {
                        monthList = MonthUtil.getMonthList(start, lastMon);
                    }
                   //产值
                    Map<String, BigDecimal> czMap = new HashMap<>();
                    // Every month gets the sum of all amounts booked in that month or earlier,
                    // including months before the start month. Example: 10 in month one and 5 in
                    // month three give 10 for month two and 15 for month three.
                    for (String month : monthList) { //查询到最大月份
                        BigDecimal a = BigDecimal.ZERO;
                        for (String m : czMap1.keySet()) {
                            if (MonthUtil.compareTime(m, month) <= 0) {
                                a = a.add(czMap1.get(m));
                            }
                        }
                        czMap.put(month, a);
                    }
                    //收款
                    Map<String, BigDecimal> skMap = new HashMap<>();
                    for (String month : monthList) { //查询到最大月份
                        BigDecimal a = BigDecimal.ZERO;
                        for (String m : skMap1.keySet()) {
                            if (MonthUtil.compareTime(m, month) <= 0) {
                                a = a.add(skMap1.get(m));
                            }
                        }
                        skMap.put(month, a);
                    }
                    //成本月份累加
                    Map<String, BigDecimal> cbMap = new HashMap<>();
                    for (String month : monthList) {
                        BigDecimal a = BigDecimal.ZERO;
                        for (String m : cbMap1.keySet()) {
                            if (MonthUtil.compareTime(m, month) <= 0) {
                                a = a.add(cbMap1.get(m));
                            }
                        }
                        cbMap.put(month, a);
                    }
                    // Only months from the start to the last displayed month are emitted;
                    // accumulated months after that are not shown.
                    List<String> monthList1 = MonthUtil.getMonthList(start, lastMon);//最终月份
                    //基准值
                    Integer zq = MonthUtil.getSubMonth(start, end);
                    //封装数据
                    for (String mon : monthList1) {
                        BigDecimal cz = czMap.get(mon);
                        BigDecimal sk = skMap.get(mon);
                        BigDecimal cb = cbMap.get(mon);
                        BigDecimal output = BigDecimal.ZERO;
                        BigDecimal pay = BigDecimal.ZERO;
                        BigDecimal costmny = BigDecimal.ZERO;
                        // With a zero contract amount all three percentages stay zero, because
                        // BigDecimal division by zero throws.
                        if (contractTaxMny.compareTo(BigDecimal.ZERO)!=0){
                            // Each series is a cumulative amount as a percentage of the contract
                            // amount: divide at scale 8, times 100, rounded to 2 places at the
                            // list add. Example: 250000 cumulative output on a 1000000 contract
                            // gives 25.00.
                            output = cz == null ? BigDecimal.ZERO : cz.divide(contractTaxMny,8,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
                            pay = sk == null ? BigDecimal.ZERO : sk.divide(contractTaxMny,8,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
                            costmny = cb == null ? BigDecimal.ZERO :cb.divide(contractTaxMny,8,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
                        }
                        // A zero period would make the ratio below 0/0.0, which is NaN and cannot
                        // become a BigDecimal, so the base value is pinned at 100.
                        if (zq == 0) {
                            baseValue.add(new BigDecimal("100.00"));
                        } else {
                            Integer subMonth = MonthUtil.getSubMonth(start, mon);
                            // The base line rises linearly with elapsed months and is capped at
                            // 100 once the contract period is reached. Example: a period of 10
                            // months and 3 months elapsed gives 30.00.
                            if (subMonth / (zq * 1.0) >= 1) {
                                baseValue.add(new BigDecimal("100.00"));
                            } else {
                                // new BigDecimal(double) carries the binary fraction exactly, so
                                // the scale must be set to 2 before adding.
                                Double f = (subMonth / (zq * 1.0)) * 100;
                                BigDecimal b = new BigDecimal(f);
                                BigDecimal bigDecimal = b.setScale(2, BigDecimal.ROUND_HALF_UP);
                                baseValue.add(bigDecimal);
                            }
                        }
                        label.add(mon);
                        outputValue.add(output.setScale(2, BigDecimal.ROUND_HALF_UP));
                        payment.add(pay.setScale(2, BigDecimal.ROUND_HALF_UP));
                        cost.add(costmny.setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                    ReportAppVo rvo = new ReportAppVo();
                    rvo.setLabel(label);
                    rvo.setBaseValue(baseValue);
                    rvo.setOutputValue(outputValue);
                    rvo.setPayment(payment);
                    rvo.setCost(cost);
                    jsonObject.put("speedLineData", rvo);
                    return jsonObject;
                } else {
                    logger.error("产值金额查询失败");
                    throw new BusinessException("产值金额查询失败");
                }
            } else {
                logger.error("合同金额查询失败");
                throw new BusinessException("合同金额查询失败");
            }
        } else {
            logger.error("起始结束日期查询失败");
            throw new BusinessException("基准值查询失败");
        }
    }

    /**
     *项目收入统计（月度）
     * @param projectId
     * @return
     */
    @Override
    public JSONObject projectIncome(Long projectId) {
        IncomeReportMnyVo inVo = new IncomeReportMnyVo();
        CommonResponse<IncomeReportMnyVo> res1 = contractReportApi.getIncomeMny(projectId);
        if (res1.isSuccess()) {
            inVo = res1.getData();
            List<ProjectReportVo> pList = new ArrayList<>();
            CommonResponse<List<ProjectReportVo>> res2 = contractReportApi.getMonthProduction(projectId);
            if (res2.isSuccess()) {
                pList = res2.getData();
                BigDecimal billingContract = BigDecimal.ZERO;
                CommonResponse<BigDecimal> res3 = invoiceApi.sumContractMny(projectId);
                if (res3.isSuccess()) {
                    billingContract = res3.getData();
                    //项目合同与签证款
                    BigDecimal contractReceived = BigDecimal.ZERO;
                    List<Integer> billStatus = new ArrayList<>();
                    billStatus.add(1);
                    billStatus.add(3);
                    // Contract received is the sum of this project's receipts in bill states 1 and
                    // 3.
                    LambdaQueryWrapper<ReceiveEntity> lambda = Wrappers.lambdaQuery();
                    lambda.eq(ReceiveEntity::getProjectId, projectId);
                    lambda.eq(ReceiveEntity::getDr, 0);
                    lambda.in(ReceiveEntity::getBillState, billStatus);
                    List<ReceiveEntity> quoteEntities = receiveService.list(lambda);
                    for (ReceiveEntity ce : quoteEntities) {
                        contractReceived = contractReceived.add(ce.getReceiveMny());
                    }
                    // 收入管理
                    BigDecimal totalAmount = roundTwoPre(inVo.getContractAmount()).add(roundTwoPre(inVo.getVisaAmount()));
                    Map inMap = new HashMap();
                    inMap.put("contractQuantity", roundTwoPre(inVo.getContractQuantity()));//合同数量
                    inMap.put("visasNumber", roundTwoPre(inVo.getVisasNumber()));//签证数量
                    inMap.put("contractAmount", roundTwoPre(inVo.getContractAmount()));//合同金额总计
                    inMap.put("visaAmount", roundTwoPre(inVo.getVisaAmount()));//签证金额总计
                    inMap.put("totalAmount", roundTwoPre(totalAmount));//合同与签证总计
                    //收款情况
                    Map payMap = new HashMap();
                    // A zero total reports a progress of 0.00 instead of dividing by zero.
                    if (totalAmount.compareTo(BigDecimal.ZERO) == 0) {
                        payMap.put("paymentProgress", 0.00);//付款进度(%)

                    } else {
                        // Example: 300000 received against a total of 1200000 gives 25 percent,
                        // carried at scale 8 before multiplying by 100.
                        payMap.put("paymentProgress",contractReceived.divide(totalAmount,8,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));//付款进度(%)
                    }
                    payMap.put("contractReceived", roundTwoPre(contractReceived));//合同签证收款
                    payMap.put("uncollectedContractVisa", totalAmount.subtract(contractReceived));//合同签证未收
                    payMap.put("outputAmount", roundTwoPre(inVo.getOutputAmount()));//产值金额
                    payMap.put("batchAmount", roundTwoPre(inVo.getBatchAmount()));//批量金额
                    payMap.put("billingContract", roundTwoPre(billingContract));//合同开票
                    payMap.put("contractCollection", roundTwoPre(contractReceived));//合同收款
                    //月度产值
                    Map monthValue = new HashMap();
                    List<String> label = new ArrayList<>();
                    List<BigDecimal> value = new ArrayList<>();
                    // Labels and values stay aligned by index in the order the production list
                    // returns them.
                    for (ProjectReportVo pr : pList) {
                        label.add(pr.getFinishMonth());
                        value.add(roundTwoPre(pr.getMny()));
                    }
                    monthValue.put("label", label);
                    monthValue.put("value", value);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("revenueManagement", inMap);
                    jsonObject.put("paymentProgress", payMap);
                    jsonObject.put("monthlyOutputValue", monthValue);
                    return jsonObject;
                } else {
                    logger.error("合同开票查询失败");
                    throw new BusinessException("合同开票查询失败");
                }
            } else {
                logger.error("月度产值查询失败");
                throw new BusinessException("月度产值查询失败");
            }

        } else {
            logger.error("收入数据查询失败");
            throw new BusinessException("收入数据查询失败");
        }

    }
}
