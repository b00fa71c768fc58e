/*
 * Serves a purchase-contract settlement report as a paged JSON list and as an Excel export. Both
 * endpoints follow the same path: check that orgId, startDate and endDate are given, load the
 * cost-period setting of the caller's organization, expand the requested org into its child org
 * ids, and turn the yyyy-MM bounds into day-level current and last-year ranges. They then query
 * settlement rows through the settlement service and enrich each row with payment-registration
 * amounts fetched by contract id from the finance API. The list endpoint runs a count query first
 * for totals and paging, while the export formats each row's settlement date and writes the rows
 * to an xlsx file.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procost.api.ICostSettingApi;
import com.lorlalio.business.procost.vo.SettingVO;
import com.lorlalio.business.proequipmentcorpout.util.DateUtil;
import com.lorlalio.business.proequipmentcorppur.settlement.service.IPurchaseSettlementService;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.PurConSettleReportVO;
import com.lorlalio.business.profinance.api.IReceiptAndPaymentRegisterApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds no per-request state besides its injected collaborators; each call builds its own
 * parameter maps, so no data is shared between requests.
 */
@RestController
@RequestMapping("/purCon/settleReport")
public class PurSettleReportController {

    /**
     * Day-level pattern used to parse and build every yyyy-MM-dd range bound and to format the
     * exported settlement date.
     */
    private static final String FMT_DATE = "yyyy-MM-dd";

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the report rows and, for the list endpoint, the count and amount totals; both read
     * the same paramMap keys.
     */
    @Autowired
    private IPurchaseSettlementService service;

    /**
     * Gives the period rule and end day that decide how month bounds become day bounds.
     */
    @Autowired
    private ICostSettingApi costSettingApi;

    /**
     * Returns per-contract payment-registration amounts for the contract ids and date ranges
     * passed to it as a JSON string.
     */
    @Autowired
    private IReceiptAndPaymentRegisterApi receiptAndPaymentRegisterApi;

    /**
     * Expands the requested orgId into the child organizations whose ids filter the query.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * 列表查询
     *
     * @param queryParam
     * @return
     */
    @PostMapping("pageList")
    public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) throws ParseException {
        // Starts empty and is replaced by the page-mapped object once there is data, so the
        // zero-total branch has to fill every key by hand.
        JSONObject resp = new JSONObject();
        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();
        // All three keys are required; the date values arrive as yyyy-MM strings, since the
        // parsing below uses that pattern.
        if(null == parameterMap.get("orgId") || null == parameterMap.get("startDate") || null == parameterMap.get("endDate")){
            return CommonResponse.error("请选择查询范围参数！");
        }

        // 查询组织的成本期间设置
        CommonResponse<SettingVO> settingResp = costSettingApi.getSettingInfo(InvocationInfoProxy.getOrgId());
        // The setting is looked up for the caller's organization from the invocation context, not
        // for the orgId in the request, so one rule applies to every org in the query.
        if(!settingResp.isSuccess()){
            return CommonResponse.error("查询失败，获取成本期间设置信息失败！");
        }
        SettingVO setting = settingResp.getData();
        if (null == setting){
            return CommonResponse.error("查询失败，当前组织未设置进行成本其间设置！");
        }
        // 按成本期间设置，获取具体查询条件
        String startDate = parameterMap.get("startDate").getValue().toString();
        String endDate = parameterMap.get("endDate").getValue().toString();
        // 获取组织本下信息
        CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(parameterMap.get("orgId").getValue().toString()));
        // Only the ids of the returned children go into orgIds; whether the parent itself is among
        // them depends on what the org API returns.
        if(!orgResp.isSuccess()){
            return CommonResponse.error("查询失败，获取组织本下信息失败！");
        }
        // 获取要查询的组织id
        paramMap.put("orgIds", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));

        // Period rule "0" cuts months at the configured end day; any other value, including null,
        // falls through to natural calendar months.
        if("0".equals(setting.getPeriodRule())){
            // 按设置的结束日划分期间
            //1.结束日期为结束年月加上设置的结束日（超过当月天数时取月末）
            //2.起始日期为起始年月上一个月结束日的次日
            int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",endDate));
            // The start bound is built from the month before the requested start, capped the same
            // way, so the period opens right after the previous period closed.
            String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM",startDate), "yyyy-MM");
            int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",lastMonthOfStart));
            endDate = endDate + "-" + ((maxDaysOfEndDate > Integer.valueOf(setting.getEndDay())) ? setting.getEndDay() : maxDaysOfEndDate);
            startDate = lastMonthOfStart + "-" + ((maxDaysOfStartDate > Integer.valueOf(setting.getEndDay())) ? setting.getEndDay() : maxDaysOfStartDate);
            // Following rule 2, the previous month's end day goes forward one day. With endDay 25
            // and start "2023-01", "2022-12-25" becomes "2022-12-26".
            startDate = DateUtil.addDay(DateFormatUtil.parseDate(FMT_DATE, startDate), 1);
            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);
            //3.本年年份取结束日期的年份
            paramMap.put("curYear", endDate.substring(0,4));
            //4.去年期间为上一年度按设置的结束日划分的起止日期
            paramMap.put("lastYearStartDate",DateUtil.addDay(DateFormatUtil.parseDate(FMT_DATE, DateUtil.getLastMonth(DateFormatUtil.parseDate(FMT_DATE, (Integer.valueOf(endDate.substring(0,4)) - 1) + "-01-" + setting.getEndDay()), FMT_DATE)), 1));
            // For endDay "25" and endDate "2023-03-25", lastYearEndDate is "2022-12-25"; the start
            // above parses "2022-01-25", steps back one month through getLastMonth and adds one
            // day. Unlike the current bounds, this December end day is not capped by month length.
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0,4)) - 1) + "-12-" + setting.getEndDay());
        }else{
            // 自然月
            //1.结束日期为结束年月的月末
            //2.起始日期为起始年月的月初
            startDate = startDate + "-" + "01";
            // Natural months run from day 01 of the start month to the last day of the end month:
            // start "2023-01" and end "2023-02" give "2023-01-01" to "2023-02-28".
            endDate = endDate + "-" + DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",endDate));

            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);
            // The raw bounds are dropped from the request's map only in this branch; nothing below
            // reads them, as only the optional text filters are copied next.
            parameterMap.remove("startDate");
            parameterMap.remove("endDate");
            //3.本年年份取结束日期的年份
            paramMap.put("curYear", endDate.substring(0,4));
            //4.去年期间为上一年度的1月1日至12月31日
            paramMap.put("lastYearStartDate", (Integer.valueOf(endDate.substring(0,4)) - 1) + "-01" + "-01");
            // Last year is the whole calendar year before the end date's year, for example
            // 2022-01-01 to 2022-12-31 for an end date in 2023.
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0,4)) - 1) + "-12-31");
        }

        // Optional filters are copied only when their key is present, so absent filters never
        // reach the query.
        if(null != parameterMap.get("contractCode")){
            paramMap.put("contractCode", parameterMap.get("contractCode").getValue());
        }
        if(null != parameterMap.get("contractName")){
            paramMap.put("contractName", parameterMap.get("contractName").getValue());
        }
        if(null != parameterMap.get("orgName")){
            paramMap.put("orgName", parameterMap.get("orgName").getValue());
        }
        if(null != parameterMap.get("projectName")){
            paramMap.put("projectName", parameterMap.get("projectName").getValue());
        }
        if(null != parameterMap.get("supplierName")){
            paramMap.put("supplierName", parameterMap.get("supplierName").getValue());
        }

        // The count result carries the row total and the six amount sums read at the end; total is
        // parsed from its string form.
        Map<String, Object> totalInfo = service.count(paramMap);
        // With no rows the method answers at once with zeroed totals and an empty page, skipping
        // the row query and the finance call.
        if(Integer.valueOf(totalInfo.get("total").toString()) == 0){
            resp.put("total", 0);
            resp.put("records", new ArrayList());
            resp.put("current", queryParam.getPageIndex());
            resp.put("size", queryParam.getPageSize());
            resp.put("pages", 0);
            resp.put("curTotalSettleMny", 0);
            resp.put("curTotalSettleTaxMny", 0);
            resp.put("totalSettleMnyThisYear", 0);
            resp.put("totalSettleTaxMnyThisYear", 0);
            resp.put("totalStartSettleMny", 0);
            resp.put("totalStartSettleTaxMny", 0);
            return CommonResponse.success(resp);
        }

        // The Page object is used only to shape the paging fields of the response; MyBatis-Plus
        // derives pages from total and size, so 45 rows at size 20 give 3.
        IPage<PurConSettleReportVO> page = new Page<>();
        page.setTotal(Long.valueOf(totalInfo.get("total").toString()));
        page.setSize(queryParam.getPageSize());
        page.setCurrent(queryParam.getPageIndex());
        resp = BeanMapper.map(page, JSONObject.class);

        // 列表数据
        paramMap.put("pageSize", queryParam.getPageSize());
        // startLine is the zero-based row offset for the 1-based page index: page 3 of size 20
        // gives 40, and a page index of 0 or 1 gives 0.
        paramMap.put("startLine", ( (queryParam.getPageIndex()-1) < 0 ? 0 : (queryParam.getPageIndex()-1) * queryParam.getPageSize()));
        logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
        List<PurConSettleReportVO> rsList = service.pageList(paramMap);
        // 根据合同id，获取对应的登记付款信息
        Map<Long, PurConSettleReportVO> conIdMap = new HashMap<>();
        // Collectors.toMap throws on a repeated key, so each contract id must appear once in the
        // page; the map lets payment rows find their report row.
        conIdMap.putAll(rsList.stream().collect(Collectors.toMap(item -> item.getContractId(), item -> item)));
        // Passing the key set limits the finance lookup to the contracts on this page.
        paramMap.put("contractIds", conIdMap.keySet());
        Map<String, Object> queryPayInfoParam = new HashMap<>();
        queryPayInfoParam.putAll(paramMap);
        // The finance query keeps the dates, filters and paging keys but drops orgIds, so it
        // filters by contract ids rather than organizations.
        queryPayInfoParam.remove("orgIds");
        logger.info("查询合同付款登记信息参数：{}", JSONObject.toJSONString(queryPayInfoParam));
        CommonResponse<List<Map<String, Object>>> payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
        if(!payInfoResp.isSuccess()){
            return CommonResponse.error("获取合同付款登记信息失败！");
        }
        // 处理数据
        if(null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())){
            // conIdMap is only read inside this parallel loop; each payment row writes to the
            // report row of its contractId, which must be one of this page's ids for the lookup to
            // return a row.
            payInfoResp.getData().parallelStream().forEach(payInfo -> {
                PurConSettleReportVO tmp = conIdMap.get(Long.valueOf(payInfo.get("contractId").toString()));
                // A missing amount counts as zero, so the derived fields below work on numbers
                // rather than nulls.
                tmp.setCurRegisterMny(null != payInfo.get("curPaidMny") ? new BigDecimal(payInfo.get("curPaidMny").toString()) : BigDecimal.ZERO);
                tmp.setTotalRegisterMnyLastYear(null != payInfo.get("totalPaidMnyLastYear") ? new BigDecimal(payInfo.get("totalPaidMnyLastYear").toString()) : BigDecimal.ZERO);
                tmp.setTotalStartRegisterMny(null != payInfo.get("totalStartPaidMny") ? new BigDecimal(payInfo.get("totalStartPaidMny").toString()) : BigDecimal.ZERO);
                // Registered share of the contract in percent: 30000 registered against a
                // getContractTaxMny of 120000 gives 0.25 times 100, i.e. 25.
                tmp.setRegisterScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(tmp.getTotalStartRegisterMny(), tmp.getContractTaxMny()), new BigDecimal("100")));
                // Unregistered remainder of the contract: 120000 minus 30000 leaves 90000.
                tmp.setOverRegisterMny(ComputeUtil.safeSub(tmp.getContractTaxMny(), tmp.getTotalStartRegisterMny()));
                // Last year's settled amount minus last year's registered amount for the same
                // contract.
                tmp.setSettleOverRegisterMnyLastYear(ComputeUtil.safeSub(tmp.getTotalSettleTaxMnyLastYear(), tmp.getTotalRegisterMnyLastYear()));
            });
        }

        // The rows replace whatever records field the mapped page carried; rows without a matching
        // payment row keep the values the service returned.
        resp.put("records", rsList);

        // Each of the six totals must be present in the count result, since toString is called on
        // it directly.
        resp.put("curTotalSettleMny", new BigDecimal(totalInfo.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny", new BigDecimal(totalInfo.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear", new BigDecimal(totalInfo.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear", new BigDecimal(totalInfo.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny", new BigDecimal(totalInfo.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny", new BigDecimal(totalInfo.get("totalStartSettleTaxMny").toString()));

        return CommonResponse.success(resp);
    }

    /**
     * Export variant mapped to the export path; it repeats the list endpoint's checks and date
     * logic but throws BusinessException where the list returns an error response, and it skips
     * the count step.
     */
    @PostMapping("export")
    public void pageList(@RequestBody QueryParam queryParam, HttpServletResponse response) throws ParseException {
        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();
        if(null == parameterMap.get("orgId") || null == parameterMap.get("startDate") || null == parameterMap.get("endDate")){
            throw new BusinessException("请选择查询范围参数！");
        }

        // 查询组织的成本期间设置
        CommonResponse<SettingVO> settingResp = costSettingApi.getSettingInfo(InvocationInfoProxy.getOrgId());
        if(!settingResp.isSuccess()){
            throw new BusinessException("查询失败，获取成本期间设置信息失败！");
        }
        SettingVO setting = settingResp.getData();
        if (null == setting){
            throw new BusinessException("查询失败，当前组织未设置进行成本其间设置！");
        }
        // 按成本期间设置，获取具体查询条件
        String startDate = parameterMap.get("startDate").getValue().toString();
        String endDate = parameterMap.get("endDate").getValue().toString();
        // 获取组织本下信息
        CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(parameterMap.get("orgId").getValue().toString()));
        if(!orgResp.isSuccess()){
            throw new BusinessException("查询失败，获取组织本下信息失败！");
        }
        // 获取要查询的组织id
        paramMap.put("orgIds", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));

        // Same period-rule split as the list endpoint, so both produce the same date ranges for
        // the same request.
        if("0".equals(setting.getPeriodRule())){
            // 按设置的结束日划分期间
            //1.结束日期为结束年月加上设置的结束日（超过当月天数时取月末）
            //2.起始日期为起始年月上一个月结束日的次日
            int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",endDate));
            String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM",startDate), "yyyy-MM");
            int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",lastMonthOfStart));
            endDate = endDate + "-" + ((maxDaysOfEndDate > Integer.valueOf(setting.getEndDay())) ? setting.getEndDay() : maxDaysOfEndDate);
            startDate = lastMonthOfStart + "-" + ((maxDaysOfStartDate > Integer.valueOf(setting.getEndDay())) ? setting.getEndDay() : maxDaysOfStartDate);
            startDate = DateUtil.addDay(DateFormatUtil.parseDate(FMT_DATE, startDate), 1);
            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);
            //3.本年年份取结束日期的年份
            paramMap.put("curYear", endDate.substring(0,4));
            //4.去年期间为上一年度按设置的结束日划分的起止日期
            paramMap.put("lastYearStartDate",DateUtil.addDay(DateFormatUtil.parseDate(FMT_DATE, DateUtil.getLastMonth(DateFormatUtil.parseDate(FMT_DATE, (Integer.valueOf(endDate.substring(0,4)) - 1) + "-01-" + setting.getEndDay()), FMT_DATE)), 1));
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0,4)) - 1) + "-12-" + setting.getEndDay());
        }else{
            // 自然月
            //1.结束日期为结束年月的月末
            //2.起始日期为起始年月的月初
            startDate = startDate + "-" + "01";
            endDate = endDate + "-" + DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",endDate));

            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);
            parameterMap.remove("startDate");
            parameterMap.remove("endDate");
            //3.本年年份取结束日期的年份
            paramMap.put("curYear", endDate.substring(0,4));
            //4.去年期间为上一年度的1月1日至12月31日
            paramMap.put("lastYearStartDate", (Integer.valueOf(endDate.substring(0,4)) - 1) + "-01" + "-01");
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0,4)) - 1) + "-12-31");
        }

        if(null != parameterMap.get("contractCode")){
            paramMap.put("contractCode", parameterMap.get("contractCode").getValue());
        }
        if(null != parameterMap.get("contractName")){
            paramMap.put("contractName", parameterMap.get("contractName").getValue());
        }
        if(null != parameterMap.get("orgName")){
            paramMap.put("orgName", parameterMap.get("orgName").getValue());
        }
        if(null != parameterMap.get("projectName")){
            paramMap.put("projectName", parameterMap.get("projectName").getValue());
        }
        if(null != parameterMap.get("supplierName")){
            paramMap.put("supplierName", parameterMap.get("supplierName").getValue());
        }

        // 列表数据
        logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
        // Unlike the list endpoint, no pageSize or startLine is put into paramMap before this
        // call.
        List<PurConSettleReportVO> rsList = service.pageList(paramMap);
        // An empty or null result skips the finance lookup, and the export is still written with
        // that record value.
        if(CollectionUtils.isNotEmpty(rsList)){
            // 根据合同id，获取对应的登记付款信息
            Map<Long, PurConSettleReportVO> conIdMap = new HashMap<>();
            SimpleDateFormat sdf = new SimpleDateFormat(FMT_DATE);
            // HashMap 与 SimpleDateFormat 均非线程安全，需顺序处理
            rsList.forEach(item -> {
                conIdMap.put(item.getContractId(), item);
                // Each row's settlement date is formatted as yyyy-MM-dd into a string field used
                // by the export.
                item.setCurSettleDateStr(sdf.format(item.getCurSettleDate()));
            });
            // These keys limit the finance lookup to the exported contracts; a later row with the
            // same contract id replaces the earlier one in the map.
            paramMap.put("contractIds", conIdMap.keySet());
            Map<String, Object> queryPayInfoParam = new HashMap<>();
            queryPayInfoParam.putAll(paramMap);
            queryPayInfoParam.remove("orgIds");
            CommonResponse<List<Map<String, Object>>> payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
            if(!payInfoResp.isSuccess()){
                throw new BusinessException("获取合同付款登记信息失败！");
            }
            // 处理数据
            if(null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())){
                // Same enrichment as the list endpoint: zero for missing amounts, then percentage,
                // remainder and last-year difference for each contract.
                payInfoResp.getData().parallelStream().forEach(payInfo -> {
                    PurConSettleReportVO tmp = conIdMap.get(Long.valueOf(payInfo.get("contractId").toString()));
                    tmp.setCurRegisterMny(null != payInfo.get("curPaidMny") ? new BigDecimal(payInfo.get("curPaidMny").toString()) : BigDecimal.ZERO);
                    tmp.setTotalRegisterMnyLastYear(null != payInfo.get("totalPaidMnyLastYear") ? new BigDecimal(payInfo.get("totalPaidMnyLastYear").toString()) : BigDecimal.ZERO);
                    tmp.setTotalStartRegisterMny(null != payInfo.get("totalStartPaidMny") ? new BigDecimal(payInfo.get("totalStartPaidMny").toString()) : BigDecimal.ZERO);
                    tmp.setRegisterScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(tmp.getTotalStartRegisterMny(), tmp.getContractTaxMny()), new BigDecimal("100")));
                    tmp.setOverRegisterMny(ComputeUtil.safeSub(tmp.getContractTaxMny(), tmp.getTotalStartRegisterMny()));
                    tmp.setSettleOverRegisterMnyLastYear(ComputeUtil.safeSub(tmp.getTotalSettleTaxMnyLastYear(), tmp.getTotalRegisterMnyLastYear()));
                });
            }
        }

        // The rows go under the records key of the map handed to the Excel exporter, which writes
        // purConSettleReport-export.xlsx to the servlet response.
        Map<String, Object> records = new HashMap<>();
        records.put("records", rsList);

        ExcelExport.getInstance().exportWithTrans("purConSettleReport-export.xlsx", records, response);
    }

}
