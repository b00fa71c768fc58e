/*
 * Serves a contract settlement report for outbound rental contracts under /outRent/settleReport/,
 * both as a paged JSON query with summary totals and as an Excel download. Both endpoints build
 * one parameter map the same way. It holds optional text filters, the child organizations of the
 * requested orgId, and current-period and prior-year date ranges worked out from the cost period
 * setting of the caller's organization. That map goes to IOutRentSettlementService for rows. A
 * copy without orgIds then goes to the receipt-and-payment register API, whose paid amounts are
 * merged into each row along with derived ratios and differences. The page query also calls count
 * first for the total and the sums, and returns early when the total is zero.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procost.api.ICostSettingApi;
import com.lorlalio.business.procost.vo.SettingVO;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementService;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentConSettleReportVO;
import com.lorlalio.business.proequipmentcorpout.util.DateUtil;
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
 * 租赁结算台账报表合计
 */

@RestController
@RequestMapping("/outRent/settleReport/")
public class SettleReportController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Supplies the report rows and, through count, the row total plus the settlement sums that the
     * page query returns at the top level.
     */
    @Autowired
    private IOutRentSettlementService outRentSettlementService;

    /**
     * Read for the cost period setting of the caller's organization; its period rule and end day
     * decide every date bound below.
     */
    @Autowired
    private ICostSettingApi costSettingApi;

    /**
     * Returns paid amounts per contract, which are merged into the report rows.
     */
    @Autowired
    private IReceiptAndPaymentRegisterApi receiptAndPaymentRegisterApi;

    /**
     * Expands the requested orgId into the list of child organization ids used as the orgIds
     * filter.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * 功能描述: 分页查询
     *
     * @param queryParam
     */
    @PostMapping(value = "pageList")
    public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) throws ParseException {
        // Answers with a JSON page object extended with records and six top-level settlement sums.
        // Missing parameters and failed remote calls come back as CommonResponse.error rather than
        // as exceptions.
        JSONObject resp = new JSONObject();
        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();
        // orgId, startDate and endDate are mandatory; if any one is absent the request falls
        // through to the error at the end. startDate and endDate are month strings, parsed with
        // yyyy-MM below.
        if (null != parameterMap.get("orgId") && null != parameterMap.get("startDate") && null != parameterMap.get("endDate")) {
            if (null != parameterMap.get("projectName")) {
                paramMap.put("projectName", parameterMap.get("projectName").getValue());
            }
            if (null != parameterMap.get("orgName")) {
                paramMap.put("orgName", parameterMap.get("orgName").getValue());
            }
            if (null != parameterMap.get("supplierName")) {
                paramMap.put("supplierName", parameterMap.get("supplierName").getValue());
            }
            if (null != parameterMap.get("partyName")) {
                paramMap.put("partyName", parameterMap.get("partyName").getValue());
            }
            // The setting is looked up for the organization of the current invocation, not for the
            // orgId in the request.
            CommonResponse<SettingVO> settingResp = costSettingApi.getSettingInfo(InvocationInfoProxy.getOrgId());
            if (!settingResp.isSuccess()) {
                return CommonResponse.error("查询失败，获取成本期间设置信息失败！");
            }
            SettingVO setting = settingResp.getData();
            if (null == setting) {
                return CommonResponse.error("查询失败，当前组织未设置进行成本其间设置！");
            }
            String startDate = parameterMap.get("startDate").getValue().toString();
            String endDate = parameterMap.get("endDate").getValue().toString();

            CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(parameterMap.get("orgId").getValue().toString()));
            if (!orgResp.isSuccess()) {
                return CommonResponse.error("查询失败，获取组织本下信息失败！");
            }
            // The requested orgId itself is never put into paramMap; only the ids in the returned
            // list become the orgIds filter.
            paramMap.put("orgIds", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
            // With period rule "0", each period closes on the configured end day, capped at the
            // month's length, and starts the day after the previous close. Any other value uses
            // calendar months.
            if ("0".equals(setting.getPeriodRule())) {
                //如果查询日期大于规则日期，则取规则日期作为查询条件
                int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
                String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM", startDate), "yyyy-MM");
                int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", lastMonthOfStart));
                // Example with end day 25, start 2023-03 and end 2023-05: May has 31 days, more
                // than 25, so endDate becomes 2023-05-25. The ternary keeps the smaller of end day
                // and month length, so an end day of 31 in a 30-day month gives 30.
                endDate = endDate + "-" + (maxDaysOfEndDate > Integer.valueOf(setting.getEndDay()) ? setting.getEndDay() : maxDaysOfEndDate);
                // The start bound is built from the month before startDate: for 2023-03 that is
                // 2023-02, with 28 days, giving 2023-02-25. The next line moves it one day on, to
                // 2023-02-26.
                startDate = lastMonthOfStart + "-" + (maxDaysOfStartDate > Integer.valueOf(setting.getEndDay()) ? setting.getEndDay() : maxDaysOfStartDate);
                startDate = DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd",
                        startDate), 1);
                //按月规则
                paramMap.put("curStartDate", startDate);
                paramMap.put("curEndDate", endDate);
                // curYear is the first four characters of the end bound, so the year follows
                // endDate even when the start bound falls in the previous year, as with start
                // month 2023-01.
                paramMap.put("curYear", endDate.substring(0, 4));
                // For end year 2023 and end day 25, this takes 2022-01-25, steps back one month to
                // 2021-12-25 and then one day forward. The prior-year period therefore runs from
                // 2021-12-26 to the 2022-12-25 set on the next line.
                paramMap.put("lastYearStartDate", DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd",
                        DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM-dd",
                                (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-" + setting.getEndDay()), "yyyy-MM-dd")), 1));
                paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-" + setting.getEndDay());
            } else {
                // Calendar months: start 2023-03 and end 2023-05 give 2023-03-01 to 2023-05-31,
                // and the prior year is the whole calendar year 2022.
                startDate = startDate + "-01";
                endDate = endDate + "-" + DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
                //按月规则
                paramMap.put("curStartDate", startDate);
                paramMap.put("curEndDate", endDate);
                // The raw month strings are removed from the request map only in this branch;
                // nothing later in this method reads them.
                parameterMap.remove("startDate");
                parameterMap.remove("endDate");
                paramMap.put("curYear", endDate.substring(0, 4));
                paramMap.put("lastYearStartDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-01");
                paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-31");

            }
            if (null != parameterMap.get("contractCode")) {
                paramMap.put("contractCode", parameterMap.get("contractCode").getValue());
            }
            if (null != parameterMap.get("contractName")) {
                paramMap.put("contractName", parameterMap.get("contractName").getValue());
            }

            // count is called before pageSize and startLine are added, so its total and sums cover
            // the whole filtered set. It must return total and the six sum keys; each is read
            // through toString, and total is parsed as an integer.
            Map<String, Object> totalInfo = outRentSettlementService.count(paramMap);
            // With no rows, the response keeps the same keys as a full page, with zero sums, empty
            // records and zero pages, and the row query and payment lookup are skipped.
            if (Integer.valueOf(totalInfo.get("total").toString()) == 0) {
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
            IPage<OutRentConSettleReportVO> page = new Page<>();
            page.setTotal(Long.valueOf(totalInfo.get("total").toString()));
            page.setSize(queryParam.getPageSize());
            page.setCurrent(queryParam.getPageIndex());
            //转成json返回给前端
            resp = BeanMapper.map(page, JSONObject.class);

            paramMap.put("pageSize", queryParam.getPageSize());
            // startLine is the zero-based row offset for a one-based page index: page 3 of size 20
            // starts at 40. An index of 0 or less is clamped to offset 0.
            paramMap.put("startLine", queryParam.getPageIndex() - 1 < 0 ? 0 : (queryParam.getPageIndex() - 1) * queryParam.getPageSize());
            logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
            List<OutRentConSettleReportVO> rsList = outRentSettlementService.pageList(paramMap);
            Map<Long, OutRentConSettleReportVO> conIdMap = new HashMap<>();
            // Collectors.toMap throws IllegalStateException on a repeated key, so each row in the
            // page must carry a distinct contractId. The map lets each payment entry find its
            // report row.
            conIdMap.putAll(rsList.stream().collect(Collectors.toMap(item -> item.getContractId(), item -> item)));
            //查询合同付款登记信息
            paramMap.put("contractIds", conIdMap.keySet());
            // The payment query gets this page's contract ids together with the date bounds,
            // filters, pageSize and startLine already in paramMap. orgIds is removed from the copy
            // only, so paramMap keeps it.
            Map<String, Object> queryPayInfoParam = new HashMap<>();
            queryPayInfoParam.putAll(paramMap);
            queryPayInfoParam.remove("orgIds");
            logger.info("查询合同付款登记信息参数：{}", JSONObject.toJSONString(queryPayInfoParam));
            CommonResponse<List<Map<String, Object>>> payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
            if (!payInfoResp.isSuccess()) {
                return CommonResponse.error("获取合同付款登记信息失败！");
            }
            // Contracts with no entry in the payment result keep whatever register values the
            // service set; only matched rows are overwritten here.
            if (null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())) {
                payInfoResp.getData().parallelStream().forEach(payInfo -> {
                    // Each payment entry's contractId is turned into a Long through its string
                    // form so that it matches the map's keys.
                    OutRentConSettleReportVO tmp = conIdMap.get(Long.valueOf(payInfo.get("contractId").toString()));
                    // A missing paid amount counts as zero, so the derived fields below always
                    // receive a value for the paid side.
                    tmp.setCurRegisterMny(null != payInfo.get("curPaidMny") ? new BigDecimal(payInfo.get("curPaidMny").toString()) : BigDecimal.ZERO);
                    tmp.setTotalRegisterMnyLastYear(null != payInfo.get("totalPaidMnyLastYear") ? new BigDecimal(payInfo.get("totalPaidMnyLastYear").toString()) : BigDecimal.ZERO);
                    tmp.setTotalStartRegisterMny(null != payInfo.get("totalStartPaidMny") ? new BigDecimal(payInfo.get("totalStartPaidMny").toString()) : BigDecimal.ZERO);
                    // registerScale is paid-to-date over the taxed contract amount, as a
                    // percentage: 30000 paid on 120000 gives 0.25 times 100, or 25. Rounding and
                    // division by zero are left to ComputeUtil.safeDiv.
                    tmp.setRegisterScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(tmp.getTotalStartRegisterMny(), tmp.getContractTaxMny()), new BigDecimal("100")));
                    // In the same example, 120000 minus 30000 leaves 90000 still to register. The
                    // next line sets last year's taxed settlement minus last year's payments.
                    tmp.setOverRegisterMny(ComputeUtil.safeSub(tmp.getContractTaxMny(), tmp.getTotalStartRegisterMny()));
                    tmp.setSettleOverRegisterMnyLastYear(ComputeUtil.safeSub(tmp.getTotalSettleTaxMnyLastYear(), tmp.getTotalRegisterMnyLastYear()));
                });
            }
            resp.put("records", rsList);
            // These sums come from count over all matching rows, so they do not change from page
            // to page.
            resp.put("curTotalSettleMny", new BigDecimal(totalInfo.get("curTotalSettleMny").toString()));
            resp.put("curTotalSettleTaxMny", new BigDecimal(totalInfo.get("curTotalSettleTaxMny").toString()));
            resp.put("totalSettleMnyThisYear", new BigDecimal(totalInfo.get("totalSettleMnyThisYear").toString()));
            resp.put("totalSettleTaxMnyThisYear", new BigDecimal(totalInfo.get("totalSettleTaxMnyThisYear").toString()));
            resp.put("totalStartSettleMny", new BigDecimal(totalInfo.get("totalStartSettleMny").toString()));
            resp.put("totalStartSettleTaxMny", new BigDecimal(totalInfo.get("totalStartSettleTaxMny").toString()));

            return CommonResponse.success(resp);
        }
        return CommonResponse.error("请选择查询范围参数！");
    }

    /**
     * excel导出
     *
     * @param queryParam
     * @param response
     */
    @PostMapping(value = "export")
    public void pageList(@RequestBody QueryParam queryParam, HttpServletResponse response) throws ParseException {
        // Builds the same parameters as the page query, but reports failures by throwing
        // BusinessException and writes a workbook to the servlet response instead of returning a
        // body.
        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();
        if (null != parameterMap.get("orgId") && null != parameterMap.get("startDate") && null != parameterMap.get("endDate")) {
            if (null != parameterMap.get("projectName")) {
                paramMap.put("projectName", parameterMap.get("projectName").getValue());
            }
            if (null != parameterMap.get("orgName")) {
                paramMap.put("orgName", parameterMap.get("orgName").getValue());
            }
            if (null != parameterMap.get("supplierName")) {
                paramMap.put("supplierName", parameterMap.get("supplierName").getValue());
            }
            if (null != parameterMap.get("partyName")) {
                paramMap.put("partyName", parameterMap.get("partyName").getValue());
            }
            CommonResponse<SettingVO> settingResp = costSettingApi.getSettingInfo(InvocationInfoProxy.getOrgId());
            if (!settingResp.isSuccess()) {
                throw new BusinessException("查询失败，获取成本期间设置信息失败！");
            }
            SettingVO setting = settingResp.getData();
            if (null == setting) {
                throw new BusinessException("查询失败，当前组织未设置进行成本其间设置！");
            }
            String startDate = parameterMap.get("startDate").getValue().toString();
            String endDate = parameterMap.get("endDate").getValue().toString();

            CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(parameterMap.get("orgId").getValue().toString()));
            if (!orgResp.isSuccess()) {
                throw new BusinessException("查询失败，获取组织本下信息失败！");
            }
            paramMap.put("orgIds", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
            // Date bounds follow the same two period rules as the page query, so both endpoints
            // cover the same range for the same input.
            if ("0".equals(setting.getPeriodRule())) {
                //如果查询日期大于规则日期，则取规则日期作为查询条件
                int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
                String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM", startDate), "yyyy-MM");
                int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", lastMonthOfStart));
                endDate = endDate + "-" + (maxDaysOfEndDate > Integer.valueOf(setting.getEndDay()) ? setting.getEndDay() : maxDaysOfEndDate);
                startDate = lastMonthOfStart + "-" + (maxDaysOfStartDate > Integer.valueOf(setting.getEndDay()) ? setting.getEndDay() : maxDaysOfStartDate);
                startDate = DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd",
                        startDate), 1);
                //按月规则
                paramMap.put("curStartDate", startDate);
                paramMap.put("curEndDate", endDate);
                paramMap.put("curYear", endDate.substring(0, 4));
                paramMap.put("lastYearStartDate", DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd",
                        DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM-dd",
                                (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-" + setting.getEndDay()), "yyyy-MM-dd")), 1));
                paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-" + setting.getEndDay());
            } else {
                startDate = startDate + "-01";
                endDate = endDate + "-" + DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
                //按月规则
                paramMap.put("curStartDate", startDate);
                paramMap.put("curEndDate", endDate);
                parameterMap.remove("startDate");
                parameterMap.remove("endDate");
                paramMap.put("curYear", endDate.substring(0, 4));
                paramMap.put("lastYearStartDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-01");
                paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-31");

            }
            if (null != parameterMap.get("contractCode")) {
                paramMap.put("contractCode", parameterMap.get("contractCode").getValue());
            }
            if (null != parameterMap.get("contractName")) {
                paramMap.put("contractName", parameterMap.get("contractName").getValue());
            }

            logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
            // Unlike the page query, no count call is made, and paramMap carries no pageSize or
            // startLine.
            List<OutRentConSettleReportVO> rsList = outRentSettlementService.pageList(paramMap);
            // The payment lookup runs only when rows exist; with an empty list the export still
            // writes a workbook, with empty records.
            if (CollectionUtils.isNotEmpty(rsList)) {
                Map<Long, OutRentConSettleReportVO> conIdMap = new HashMap<>();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // A sequential forEach fills the id map and formats each curSettleDate with one
                // shared SimpleDateFormat, which is not thread-safe. curSettleDate must be
                // non-null, since format throws NullPointerException on null. A repeated
                // contractId here overwrites the earlier row instead of throwing.
                rsList.forEach(item -> {
                    conIdMap.put(item.getContractId(), item);
                    item.setCurSettleDateStr(sdf.format(item.getCurSettleDate()));
                });
                //查询合同付款登记信息
                paramMap.put("contractIds", conIdMap.keySet());
                Map<String, Object> queryPayInfoParam = new HashMap<>();
                queryPayInfoParam.putAll(paramMap);
                queryPayInfoParam.remove("orgIds");
                CommonResponse<List<Map<String, Object>>> payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
                if (!payInfoResp.isSuccess()) {
                    throw new BusinessException("获取合同付款登记信息失败！");
                }
                if (null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())) {
                    payInfoResp.getData().parallelStream().forEach(payInfo -> {
                        OutRentConSettleReportVO tmp = conIdMap.get(Long.valueOf(payInfo.get("contractId").toString()));
                        tmp.setCurRegisterMny(null != payInfo.get("curPaidMny") ? new BigDecimal(payInfo.get("curPaidMny").toString()) : BigDecimal.ZERO);
                        tmp.setTotalRegisterMnyLastYear(null != payInfo.get("totalPaidMnyLastYear") ? new BigDecimal(payInfo.get("totalPaidMnyLastYear").toString()) : BigDecimal.ZERO);
                        tmp.setTotalStartRegisterMny(null != payInfo.get("totalStartPaidMny") ? new BigDecimal(payInfo.get("totalStartPaidMny").toString()) : BigDecimal.ZERO);
                        tmp.setRegisterScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(tmp.getTotalStartRegisterMny(), tmp.getContractTaxMny()), new BigDecimal("100")));
                        tmp.setOverRegisterMny(ComputeUtil.safeSub(tmp.getContractTaxMny(), tmp.getTotalStartRegisterMny()));
                        tmp.setSettleOverRegisterMnyLastYear(ComputeUtil.safeSub(tmp.getTotalSettleTaxMnyLastYear(), tmp.getTotalRegisterMnyLastYear()));
                    });
                }
            }

            // The export template is filled from a map whose records key holds the rows, including
            // formatted dates and merged payment values.
            Map<String, Object> records = new HashMap<>();
            records.put("records", rsList);
            ExcelExport.getInstance().exportWithTrans("OutRentConSettleReport-export.xlsx", records, response);
        } else {
            // A missing orgId, startDate or endDate aborts the export with an exception rather
            // than producing an empty file.
            throw new BusinessException("请选择查询范围参数！");
        }
    }

}
