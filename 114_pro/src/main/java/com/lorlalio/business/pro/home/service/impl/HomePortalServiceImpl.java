/*
 * Builds one page of a monthly per-project report. The project page comes from the project pool
 * API, filtered and sorted by the caller's query; the month filter is taken out first. For the
 * projects on that page, production, quote and contract records are fetched in parallel.
 * Production plans are then attached to the production records, and all three sets are grouped by
 * project id. Each project becomes a JSON row with contract totals and production and quote totals
 * for several periods around the filled month. The amounts are divided by 10000, and the
 * receivable and received fields are left null.
 */
package com.lorlalio.business.pro.home.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.home.consts.ProjectStatusEnum;
import com.lorlalio.business.pro.home.mapper.HomePortalMapper;
import com.lorlalio.business.pro.home.service.IHomePortalService;
import com.lorlalio.business.pro.home.util.CommonListCallable;
import com.lorlalio.business.pro.home.util.DateUtil;
import com.lorlalio.business.pro.home.util.JSONUtils;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.bean.ProductionEntity;
import com.lorlalio.business.pro.income.bean.ProductionPlanEntity;
import com.lorlalio.business.pro.income.bean.QuoteEntity;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.service.IProductionPlanService;
import com.lorlalio.business.pro.income.service.IProductionService;
import com.lorlalio.business.pro.income.service.IQuoteService;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.Utils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("homePortalService")
public class HomePortalServiceImpl extends BaseServiceImpl<HomePortalMapper, BaseEntity> implements IHomePortalService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Source of registered contracts; only the summed base tax money per project is read from its
     * records.
     */
    @Autowired
    private IContractRegisterService contractService;

    /**
     * Source of production records, whose end date places each amount in a report period.
     */
    @Autowired
    private IProductionService productionService;

    /**
     * Used only to look up plans for the fetched production records.
     */
    @Autowired
    private IProductionPlanService planService;

    /**
     * Source of quote records; the report sums their reply tax money by end date.
     */
    @Autowired
    private IQuoteService quoteService;

    /**
     * Supplies the paged project list that sets which rows, and how many, the report holds.
     */
    @Autowired
    private IProjectPoolApi projectSetApi;

    /**
     * Needs a "month" parameter in year-month form; without it an empty first page is returned.
     * Page fields are written as strings, while each record holds typed values.
     */
    @Override
    public JSONObject productReplyReport(QueryParam queryParam) {
        // 构造分页对象
        JSONObject page = new JSONObject();
        // These defaults are what the caller gets back unchanged when no month is given.
        page.put("current", "1");
        page.put("size", "10");
        page.put("records", new ArrayList<>());
        page.put("total", "0");
        page.put("pages", "1");
        if (!queryParam.getParams().containsKey("month")) {
            return page;
        }
        // 填报月份
        String month = String.valueOf(queryParam.getParams().get("month").getValue());
        // Appending "-01" gives the first day of the filled month; every period bound below is
        // derived from this date.
        Date monthDate = DateUtil.parseDate(month + "-01");
        // Removed so that the month is not sent on to the project query as a filter.
        queryParam.getParams().remove("month");
        LinkedHashMap<String, String> orderMap = queryParam.getOrderMap();
        // The defaults are added after any sort keys the caller gave, so in the insertion-ordered
        // map the caller's sorts come first.
        if (!orderMap.containsKey("buildUnitName")) {
            queryParam.getOrderMap().put("buildUnitName", "asc");
        }
        if (!orderMap.containsKey("projectDate")) {
            queryParam.getOrderMap().put("projectDate", "desc");
        }
        // The display column is sorted by its code field instead. The new key takes the old key's
        // place, so its rank among the sorts is kept.
        if (queryParam.getOrderMap().containsKey("projectStatusName")) {
            LinkedHashMap<String, String> sortedMap = new LinkedHashMap<>();
            orderMap.forEach((k, v) -> sortedMap.put("projectStatusName".equals(k) ? "projectStatus" : k, v));
            orderMap.clear();
            orderMap.putAll(sortedMap);
        }
        // 查询项目
        CommonResponse<Page<ProjectPoolSetVO>> resp = projectSetApi.queryProjectIPage(queryParam);
        // A failed project query stops the report, carrying the API's message.
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        Page<ProjectPoolSetVO> pageData = resp.getData();
        // The page metadata is replaced with the query's values, and the records are reset until
        // the rows are built.
        page.put("current", "" + pageData.getCurrent());
        page.put("size", "" + pageData.getSize());
        page.put("records", new ArrayList<>());
        page.put("total", "" + pageData.getTotal());
        page.put("pages", "" + pageData.getPages());
        // A page with no projects is returned with its real totals and no rows.
        if (CollectionUtils.isEmpty(pageData.getRecords())) {
            return page;
        }
        List<ProjectPoolSetVO> projectList = pageData.getRecords();
        // Only the ids on this page are used, so the three record queries stay limited to the rows
        // being shown.
        List<Long> projectIds = projectList.stream().map(x -> x.getId()).distinct().collect(Collectors.toList());
        // 查询条件
        QueryParam param = new QueryParam();
        // Only bills in the listed states count toward any total.
        param.getParams().put("billState", new Parameter("in", "1,3"));
        param.getParams().put("projectId", new Parameter("in", projectIds));
        // 线程池
        ExecutorService threadPool = Executors.newFixedThreadPool(10);
        // 查询参数：投产情况
        QueryParam param1 = (QueryParam) Utils.deepCopy(param);
        // 查询参数：下单情况
        QueryParam param2 = (QueryParam) Utils.deepCopy(param);
        // Quotes without a reply date are left out.
        param2.getParams().put("replyDate", new Parameter("ne", null));
        // 查询参数：合同登记
        QueryParam param3 = (QueryParam) Utils.deepCopy(param);
        // 1.查询投产情况
        Future<JSONArray> future1 = CommonListCallable.excute(threadPool, param1, productionService);
        // 2.查询下单情况
        Future<JSONArray> future2 = CommonListCallable.excute(threadPool, param2, quoteService);
        // 3.查询合同登记
        Future<JSONArray> future3 = CommonListCallable.excute(threadPool, param3, contractService);
        List<ProductionEntity> productionList = new ArrayList<>();
        List<QuoteEntity> quoteList = new ArrayList<>();
        List<ContractRegisterEntity> contractList = new ArrayList<>();
        // Futures are read in order, so if one fails the later ones are not read. Any failure is
        // logged and the report fails with an error instead of returning missing figures.
        try {
            // Each result array is converted through its JSON text into typed entity lists for the
            // grouping below.
            productionList = JSONUtils.json2List(future1.get().toJSONString(), ProductionEntity.class);
            quoteList = JSONUtils.json2List(future2.get().toJSONString(), QuoteEntity.class);
            contractList = JSONUtils.json2List(future3.get().toJSONString(), ContractRegisterEntity.class);
        } catch (Exception e) {
            logger.error("查询数据异常", e);
            throw new BusinessException("查询数据异常");
        } finally {
            // shutdown lets the submitted tasks finish but accepts no new ones, so the pool is not
            // kept beyond this call.
            threadPool.shutdown();
        }

        // 查询投产计划
        setProductionPlanList(productionList);
        // 按项目分组合同登记
        Map<Long, List<ContractRegisterEntity>> contractMap = contractList.stream().collect(Collectors.groupingBy(x -> x.getProjectId()));
        // 按项目分组投产情况
        Map<Long, List<ProductionEntity>> productionMap = productionList.stream().collect(Collectors.groupingBy(x -> x.getProjectId()));
        // 按项目分组下单情况
        Map<Long, List<QuoteEntity>> quoteMap = quoteList.stream().collect(Collectors.groupingBy(x -> x.getProjectId()));

        // 构造列表数据
        JSONArray array = new JSONArray();
        // Rows follow the order of the project page, so the sort chosen above decides the report
        // order.
        for (ProjectPoolSetVO project : projectList) {
            Long projectId = project.getId();
            JSONObject obj = new JSONObject();
            obj.put("projectId", projectId);
            // 建设单位、项目名称、承建单位、项目规模
            obj.put("buildUnitName", project.getBuildUnitName());
            obj.put("name", project.getName());
            obj.put("constructName", project.getConstructName());
            obj.put("projectScale", project.getMeasure());
            // 项目状态、开工日期
            obj.put("projectStatus", project.getProjectStatus());
            obj.put("projectStatusName", ProjectStatusEnum.getEnumByCode(project.getProjectStatus()).getName());
            obj.put("projectDate", DateUtil.formatDate(project.getProjectDate()));
            // 合同含税总价，已登记的合同之和
            BigDecimal contractMny = null;
            if (contractMap.containsKey(projectId)) {
                contractMny = contractMap.get(projectId).stream().map(x -> x.getBaseTaxMoney()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
            }
            obj.put("contractMny", ComputeUtil.scaleTwo(contractMny));
            // 填报月份的上年末、填报月份、填报月份的本年、下月
            Date endOfLastYear = DateUtil.endOfLastYear(monthDate);
            Date beginOfMonth = DateUtil.beginOfMonth(monthDate);
            Date endOfMonth = DateUtil.endOfMonth(monthDate);
            Date beginOfYear = DateUtil.beginOfYear(monthDate);
            Date nextMonth = DateUtil.addMonths(monthDate, 1);
            // 上年末：投产统计
            BigDecimal lastYearProductMny = getProductionTaxMnyByDate(productionMap.get(projectId), null, endOfLastYear);
            obj.put("lastYearProductMny", ComputeUtil.scaleTwo(ComputeUtil.safeDiv(lastYearProductMny, new BigDecimal("10000"))));
            // 上年末：下单统计
            BigDecimal lastYearQuoteMny = getReplyTaxMnyByDate(quoteMap.get(projectId), null, endOfLastYear);
            obj.put("lastYearQuoteMny", ComputeUtil.scaleTwo(ComputeUtil.safeDiv(lastYearQuoteMny, new BigDecimal("10000"))));
            // 上年末：应收统计
            obj.put("lastYearShouldMny", null);
            // 上年末：实收统计
            obj.put("lastYearReceiveMny", null);
            // 上年末：欠款统计 = 应收统计 - 实收统计
            obj.put("lastYearDebtMny", ComputeUtil.scaleTwo(ComputeUtil.safeSub(obj.getBigDecimal("lastYearShouldMny"), obj.getBigDecimal("lastYearReceiveMny"))));

            // 本月：投产统计
            BigDecimal monthProductMny = getProductionTaxMnyByDate(productionMap.get(projectId), beginOfMonth, endOfMonth);
            obj.put("monthProductMny", ComputeUtil.scaleTwo(ComputeUtil.safeDiv(monthProductMny, new BigDecimal("10000"))));
            // 本月：下单情况
            BigDecimal monthQuoteMny = getReplyTaxMnyByDate(quoteMap.get(projectId), beginOfMonth, endOfMonth);
            obj.put("monthQuoteMny", ComputeUtil.scaleTwo(ComputeUtil.safeDiv(monthQuoteMny, new BigDecimal("10000"))));
            // 本月：应收统计
            obj.put("monthShouldMny", null);
            // 本月：实收统计
            obj.put("monthReceiveMny", null);
            // 本月：欠款统计 = 应收统计 - 实收统计
            obj.put("monthDebtMny", ComputeUtil.scaleTwo(ComputeUtil.safeSub(obj.getBigDecimal("monthShouldMny"), obj.getBigDecimal("monthReceiveMny"))));

            // 本年：投产统计
            BigDecimal yearProductMny = getProductionTaxMnyByDate(productionMap.get(projectId), beginOfYear, endOfMonth);
            obj.put("yearProductMny", ComputeUtil.scaleTwo(ComputeUtil.safeDiv(yearProductMny, new BigDecimal("10000"))));
            // 本年：下单情况
            BigDecimal yearQuoteMny = getReplyTaxMnyByDate(quoteMap.get(projectId), beginOfYear, endOfMonth);
            obj.put("yearQuoteMny", ComputeUtil.scaleTwo(ComputeUtil.safeDiv(yearQuoteMny, new BigDecimal("10000"))));
            // 本年：应收统计
            obj.put("yearShouldMny", null);
            // 本年：实收统计
            obj.put("yearReceiveMny", null);
            // 本年：欠款统计 = 应收统计 - 实收统计
            obj.put("yearDebtMny", ComputeUtil.scaleTwo(ComputeUtil.safeSub(obj.getBigDecimal("yearShouldMny"), obj.getBigDecimal("yearReceiveMny"))));

            // 累计：投产统计
            BigDecimal sumProductMny = getProductionTaxMnyByDate(productionMap.get(projectId), null, endOfMonth);
            obj.put("sumProductMny", ComputeUtil.scaleTwo(ComputeUtil.safeDiv(sumProductMny, new BigDecimal("10000"))));
            // 累计：下单统计
            BigDecimal sumQuoteMny = getReplyTaxMnyByDate(quoteMap.get(projectId), null, endOfMonth);
            obj.put("sumQuoteMny", ComputeUtil.scaleTwo(ComputeUtil.safeDiv(sumQuoteMny, new BigDecimal("10000"))));
            // 累计：应收统计
            obj.put("sumShouldMny", null);
            // 累计：实收统计
            obj.put("sumReceiveMny", null);
            // 累计：欠款统计 = 应收统计 - 实收统计
            obj.put("sumDebtMny", ComputeUtil.scaleTwo(ComputeUtil.safeSub(obj.getBigDecimal("sumShouldMny"), obj.getBigDecimal("sumReceiveMny"))));

            // 下月计划：下月投产计划
            if (productionMap.containsKey(projectId)) {
                // 本月投产情况
                ProductionEntity production = productionMap.get(projectId).stream().filter(x -> DateUtil.isSameMonth(x.getEndDate(), monthDate)).findAny().orElse(new ProductionEntity());
                // 下月投产计划
                ProductionPlanEntity plan = production.getPlanList().stream().filter(x -> DateUtil.isSameMonth(x.getMonth(), nextMonth)).findAny().orElse(new ProductionPlanEntity());
                // Scaled to ten-thousands like the other amounts, while the progress value is
                // passed through as stored.
                obj.put("planProductMny", ComputeUtil.scaleTwo(ComputeUtil.safeDiv(plan.getPlanTaxMny(), new BigDecimal("10000"))));
                obj.put("planProgress", plan.getPlanProgress());
            }
            array.add(obj);
        }
        // Replaces the empty list set earlier with the built rows.
        page.put("records", array);
        return page;
    }

    // 补充投产计划列表
    private void setProductionPlanList(List<ProductionEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // 查询条件
        List<Long> ids = list.stream().map(x -> x.getId()).collect(Collectors.toList());
        QueryParam param = new QueryParam();
        param.getParams().put("pid", new Parameter("in", ids));
        // 查询投产计划
        List<ProductionPlanEntity> planList = planService.queryList(param);
        if (CollectionUtils.isEmpty(planList)) {
            return;
        }
        Map<Long, List<ProductionPlanEntity>> planMap = planList.stream().collect(Collectors.groupingBy(x -> x.getPid()));
        for (ProductionEntity entity : list) {
            if (planMap.containsKey(entity.getId())) {
                entity.setPlanList(planMap.get(entity.getId()));
            }
        }
    }

    // 汇总投产情况数据
    private BigDecimal getProductionTaxMnyByDate(List<ProductionEntity> list, Date startDate, Date endDate) {
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        // 过滤日期范围
        List<ProductionEntity> filter = list.stream().filter(x -> {
            if (null == startDate) {
                return DateUtil.compareDate(x.getEndDate(), endDate) <= 0;
            } else if (null == endDate) {
                return DateUtil.compareDate(x.getEndDate(), startDate) >= 0;
            } else {
                return DateUtil.compareDate(x.getEndDate(), startDate) >= 0 && DateUtil.compareDate(x.getEndDate(), endDate) <= 0;
            }
        }).collect(Collectors.toList());
        // 汇总数据
        BigDecimal mny = filter.stream().map(x -> x.getProductionTaxMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        return mny;
    }

    // 汇总下单情况数据
    private BigDecimal getReplyTaxMnyByDate(List<QuoteEntity> list, Date startDate, Date endDate) {
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        // 过滤日期范围
        List<QuoteEntity> filter = list.stream().filter(x -> {
            if (null == startDate) {
                return DateUtil.compareDate(x.getEndDate(), endDate) <= 0;
            } else if (null == endDate) {
                return DateUtil.compareDate(x.getEndDate(), startDate) >= 0;
            } else {
                return DateUtil.compareDate(x.getEndDate(), startDate) >= 0 && DateUtil.compareDate(x.getEndDate(), endDate) <= 0;
            }
        }).collect(Collectors.toList());
        // 汇总数据
        BigDecimal mny = filter.stream().map(x -> x.getReplyTaxMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        return mny;
    }
}
