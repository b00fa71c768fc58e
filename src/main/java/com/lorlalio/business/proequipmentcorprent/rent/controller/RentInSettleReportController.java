/*
 * Serves a report on rented-in contract settlements, both as a paged JSON query and as an Excel
 * export. Each endpoint turns the requested year-month range into concrete date bounds using the
 * cost-period setting. It resolves the requested org into a list of org ids and passes the
 * resulting parameter map to the settlement service. The returned rows are then enriched with
 * payment-register amounts fetched by contract id, and derived paid ratios and balances are
 * computed on each row. Only the paged query also returns period totals, which it takes from the
 * service's count result.
 */
package com.lorlalio.business.proequipmentcorprent.rent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procost.api.ICostSettingApi;
import com.lorlalio.business.procost.vo.SettingVO;
import com.lorlalio.business.proequipmentcorpout.util.DateUtil;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettlementService;
import com.lorlalio.business.proequipmentcorprent.settle.vo.RentInConSettleReportVO;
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
 * All endpoints sit under /rentIn/settleReport and read their filters from the params map of a
 * QueryParam body.
 */
@RestController
@RequestMapping("/rentIn/settleReport")
public class RentInSettleReportController {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IRentSettlementService service;
    @Autowired
    private ICostSettingApi costSettingApi;
    @Autowired
    private IReceiptAndPaymentRegisterApi receiptAndPaymentRegisterApi;
    @Autowired
    private IOrgApi orgApi;

    /**
     * Returns one page of report rows plus six period totals; validation and lookup failures come
     * back as error responses rather than exceptions.
     */
    @PostMapping("pageList")
    public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) throws ParseException {
        JSONObject resp = new JSONObject();
        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();

        // orgId, startDate and endDate are mandatory; every other filter is optional.
        if (null == parameterMap.get("orgId") || null == parameterMap.get("startDate") || null == parameterMap.get("endDate")) {
            return CommonResponse.error("请选择查询范围参数！");
        }

        // The cost-period setting is looked up for the org in the current invocation context, not
        // for the orgId request parameter.
        CommonResponse<SettingVO> settingResp = costSettingApi.getSettingInfo(InvocationInfoProxy.getOrgId());
        if (!settingResp.isSuccess()) {
            return CommonResponse.error("查询失败，获取成本期间设置信息失败！");
        }

        SettingVO setting = settingResp.getData();
        if (null == setting) {
            return CommonResponse.error("查询失败，当前组织未设置进行成本其间设置！");
        }
        // Both dates are parsed below with the "yyyy-MM" pattern, so the client sends a year and
        // month without a day.
        String startDate = parameterMap.get("startDate").getValue().toString();
        String endDate = parameterMap.get("endDate").getValue().toString();
        //获取组织本身及下属的信息
        CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(parameterMap.get("orgId").getValue().toString()));
        if (!orgResp.isSuccess()) {
            return CommonResponse.error("查询失败，获取组织本下信息失败！");
        }
        // The org list's ids become the orgIds filter; the org response data is dereferenced
        // without a null check, so a successful response must carry a list.
        paramMap.put("orgIds", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
        // lastYearStartDate，lastYearEndDate，curYear

        if ("0".equals(setting.getPeriodRule())) {
            // Period rule "0" closes each month on the configured end day. Example with endDay 25
            // and the range 2023-03 to 2023-05: May has 31 days, so the end becomes 2023-05-25.
            // February is the month before March and has 28 days, so the start becomes 2023-02-25
            // and then 2023-02-26 after the day is added.
            int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
            String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM", startDate), "yyyy-MM");
            int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", lastMonthOfStart));
            // Takes the smaller of the month length and the end day, so endDay 30 in a 28-day
            // February yields day 28 instead of an invalid date.
            endDate = endDate + "-" + (maxDaysOfEndDate > Integer.valueOf(Integer.valueOf(setting.getEndDay())) ? Integer.valueOf(setting.getEndDay()) : maxDaysOfEndDate);
            startDate = lastMonthOfStart + "-" + (maxDaysOfStartDate > Integer.valueOf(Integer.valueOf(setting.getEndDay())) ? Integer.valueOf(setting.getEndDay()) : maxDaysOfStartDate);
            // The month before the start month is closed the same way, then moved forward one
            // day. The current period therefore begins just after the previous month's close.
            startDate = DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", startDate), 1);
            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);
            paramMap.put("curYear", endDate.substring(0, 4));
            // Last year's period runs from the day after the December close two years back to the
            // December close of last year. For an end date in 2023 with endDay 25, "2022-01-25"
            // steps back a month to 2021-12-25, plus one day gives 2021-12-26, and the end is
            // "2022-12-25". Here endDay is used without clamping to the month length.
            paramMap.put("lastYearStartDate", DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM-dd", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-" + setting.getEndDay()), "yyyy-MM-dd")), 1));
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-" + setting.getEndDay());
        } else {
            // Any other period rule uses calendar months. For example, 2023-03 to 2023-05 becomes
            // 2023-03-01 to 2023-05-31, and last year is 2022-01-01 to 2022-12-31.
            startDate = startDate + "-01";
            endDate = endDate + "-" + DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);
            // The raw date entries are removed only in this branch; nothing later in the method
            // reads them from parameterMap.
            parameterMap.remove("startDate");
            parameterMap.remove("endDate");
            paramMap.put("curYear", endDate.substring(0, 4));
            paramMap.put("lastYearStartDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-01");
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-31");
        }

        // Each optional text filter is copied only when present, so absent keys never reach the
        // service map.
        if (null != parameterMap.get("contractCode"))
            paramMap.put("contractCode", parameterMap.get("contractCode").getValue());
        if (null != parameterMap.get("contractName"))
            paramMap.put("contractName", parameterMap.get("contractName").getValue());
        if (null != parameterMap.get("orgName"))
            paramMap.put("orgName", parameterMap.get("orgName").getValue());
        if (null != parameterMap.get("projectName"))
            paramMap.put("projectName", parameterMap.get("projectName").getValue());
        if (null != parameterMap.get("supplierName"))
            paramMap.put("supplierName", parameterMap.get("supplierName").getValue());

        // The count result must carry "total" plus the six totals read at the end; a missing key
        // there would fail at toString.
        Map<String, Object> totalInfo = service.count(paramMap);
        // With no matching rows, the method returns an empty page with zeroed totals and skips the
        // row query and the payment lookup.
        if (Integer.valueOf(totalInfo.get("total").toString()) == 0) {
            resp.put("total", 0);
            resp.put("records", new ArrayList<>());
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
        // The page object is built only to produce the paging metadata; BeanMapper turns it into
        // the response JSON, and records and totals are added to it afterwards.
        IPage<RentInConSettleReportVO> page = new Page<>();
        page.setTotal(Long.valueOf(totalInfo.get("total").toString()));
        page.setSize(queryParam.getPageSize());
        page.setCurrent(queryParam.getPageIndex());
        resp = BeanMapper.map(page, JSONObject.class);
        paramMap.put("pageSize", queryParam.getPageSize());
        // The zero-based row offset is (pageIndex - 1) * pageSize. Page 3 of size 20 gives 40, and
        // page 1 gives 0. A pageIndex of 0 or less is floored to 0.
        paramMap.put("startLine", (queryParam.getPageIndex() - 1) < 0 ? 0 : (queryParam.getPageIndex() - 1) * queryParam.getPageSize());
        logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
        List<RentInConSettleReportVO> rsList = service.pageList(paramMap);
        Map<Long, RentInConSettleReportVO> conIdMap = new HashMap<>();
        // Rows are indexed by contract id so payment entries can be matched to them.
        // Collectors.toMap throws IllegalStateException if two rows share a contract id.
        conIdMap.putAll(rsList.stream().collect(Collectors.toMap(item -> item.getContractId(), item -> item)));
        // The page's contract ids go into the shared map so the payment lookup is limited to the
        // rows on this page.
        paramMap.put("contractIds", conIdMap.keySet());
        //查询合同付款登记信息
        Map<String, Object> queryPayInfoParam = new HashMap<>();
        // The payment query gets a copy of every service parameter (dates, filters, paging,
        // contractIds) except orgIds, serialized as one JSON string.
        queryPayInfoParam.putAll(paramMap);
        queryPayInfoParam.remove("orgIds");
        logger.info("查询合同付款登记信息参数：{}", JSONObject.toJSONString(queryPayInfoParam));
        CommonResponse<List<Map<String, Object>>> payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
        if (!payInfoResp.isSuccess()) {
            return CommonResponse.error("获取合同付款登记信息失败！");
        }
        // Rows with no payment entry keep the register values the service returned; a payment
        // entry's missing amount fields are set to zero.
        if (null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())) {
            payInfoResp.getData().parallelStream().forEach(payInfo -> {
                // Each payment entry must name a contract id from this page, since the row it maps
                // to is used without a null check.
                RentInConSettleReportVO tmp = conIdMap.get(Long.valueOf(payInfo.get("contractId").toString()));
                tmp.setCurRegisterMny(null != payInfo.get("curPaidMny") ? new BigDecimal(payInfo.get("curPaidMny").toString()) : BigDecimal.ZERO);
                tmp.setTotalRegisterMnyLastYear(null != payInfo.get("totalPaidMnyLastYear") ? new BigDecimal(payInfo.get("totalPaidMnyLastYear").toString()) : BigDecimal.ZERO);
                tmp.setTotalStartRegisterMny(null != payInfo.get("totalStartPaidMny") ? new BigDecimal(payInfo.get("totalStartPaidMny").toString()) : BigDecimal.ZERO);
                // The register scale is the percentage paid since the start against the contract
                // tax amount; 30000 paid on 120000 gives 0.25 * 100 = 25.
                tmp.setRegisterScale(ComputeUtil.safeMultiply((ComputeUtil.safeDiv(tmp.getTotalStartRegisterMny(), tmp.getContractTaxMny())), new BigDecimal("100")));
                // The unpaid balance is the contract tax amount minus the total paid since the
                // start; with the same figures it is 120000 - 30000 = 90000.
                tmp.setOverRegisterMny(ComputeUtil.safeSub(tmp.getContractTaxMny(), tmp.getTotalStartRegisterMny()));
                // Last year's settled tax amount minus last year's paid amount; a positive value
                // means more was settled than paid in that year.
                tmp.setSettleOverRegisterMnyLastYear(ComputeUtil.safeSub(tmp.getTotalSettleTaxMnyLastYear(), tmp.getTotalRegisterMnyLastYear()));
            });
        }
        resp.put("records", rsList);
        // The period totals come from the count query, so they cover all matching rows, not just
        // the current page.
        resp.put("curTotalSettleMny", new BigDecimal(totalInfo.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny", new BigDecimal(totalInfo.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear", new BigDecimal(totalInfo.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear", new BigDecimal(totalInfo.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny", new BigDecimal(totalInfo.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny", new BigDecimal(totalInfo.get("totalStartSettleTaxMny").toString()));
        return CommonResponse.success(resp);
    }

    /**
     * Builds the same parameters as the paged query and streams an xlsx file into the servlet
     * response; failures throw BusinessException instead of returning an error body.
     */
    @PostMapping("export")
    public void pageList(@RequestBody QueryParam queryParam, HttpServletResponse response) throws ParseException {
        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();

        // The same mandatory range check as the paged query; the exception is raised before any
        // remote call is made.
        if (null == parameterMap.get("orgId") || null == parameterMap.get("startDate") || null == parameterMap.get("endDate")) {
            throw new BusinessException("请选择查询范围参数！");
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
        //获取组织本身及下属的信息
        CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(parameterMap.get("orgId").getValue().toString()));
        if (!orgResp.isSuccess()) {
            throw new BusinessException("查询失败，获取组织本下信息失败！");
        }
        paramMap.put("orgIds", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
        // lastYearStartDate，lastYearEndDate，curYear

        if ("0".equals(setting.getPeriodRule())) {
            // This is the same period-rule date derivation as the paged query, so both endpoints
            // report identical date bounds for the same input.
            int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
            String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM", startDate), "yyyy-MM");
            int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", lastMonthOfStart));
            endDate = endDate + "-" + (maxDaysOfEndDate > Integer.valueOf(Integer.valueOf(setting.getEndDay())) ? Integer.valueOf(setting.getEndDay()) : maxDaysOfEndDate);
            startDate = lastMonthOfStart + "-" + (maxDaysOfStartDate > Integer.valueOf(Integer.valueOf(setting.getEndDay())) ? Integer.valueOf(setting.getEndDay()) : maxDaysOfStartDate);
            startDate = DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", startDate), 1);
            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);
            paramMap.put("curYear", endDate.substring(0, 4));
            paramMap.put("lastYearStartDate", DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM-dd", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-" + setting.getEndDay()), "yyyy-MM-dd")), 1));
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-" + setting.getEndDay());
        } else {
            startDate = startDate + "-01";
            endDate = endDate + "-" + DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);
            parameterMap.remove("startDate");
            parameterMap.remove("endDate");
            paramMap.put("curYear", endDate.substring(0, 4));
            paramMap.put("lastYearStartDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-01");
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-31");
        }

        if (null != parameterMap.get("contractCode"))
            paramMap.put("contractCode", parameterMap.get("contractCode").getValue());
        if (null != parameterMap.get("contractName"))
            paramMap.put("contractName", parameterMap.get("contractName").getValue());
        if (null != parameterMap.get("orgName"))
            paramMap.put("orgName", parameterMap.get("orgName").getValue());
        if (null != parameterMap.get("projectName"))
            paramMap.put("projectName", parameterMap.get("projectName").getValue());
        if (null != parameterMap.get("supplierName"))
            paramMap.put("supplierName", parameterMap.get("supplierName").getValue());

        // No pageSize or startLine is put into this map, unlike the paged query, and there is no
        // separate count call before the rows are fetched.
        logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
        List<RentInConSettleReportVO> rsList = service.pageList(paramMap);
        if (CollectionUtils.isNotEmpty(rsList)) {
            Map<Long, RentInConSettleReportVO> conIdMap = new HashMap<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // HashMap and SimpleDateFormat are not thread-safe, so fill sequentially
            rsList.stream().forEach(item -> {
                conIdMap.put(item.getContractId(), item);
                // The settle date is pre-formatted as yyyy-MM-dd for the sheet; each row's
                // curSettleDate must be non-null for SimpleDateFormat.format.
                item.setCurSettleDateStr(sdf.format(item.getCurSettleDate()));
            });
            // The payment lookup and all derived fields run only when rows exist, so an empty
            // result skips the remote call.
            paramMap.put("contractIds", conIdMap.keySet());
            //查询合同付款登记信息
            Map<String, Object> queryPayInfoParam = new HashMap<>();
            queryPayInfoParam.putAll(paramMap);
            queryPayInfoParam.remove("orgIds");
            CommonResponse<List<Map<String, Object>>> payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
            if (!payInfoResp.isSuccess()) {
                throw new BusinessException("获取合同付款登记信息失败！");
            }
            if (null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())) {
                // Each payment entry updates a different row object, and conIdMap is only read
                // here. The lookup and the derived values match the paged query.
                payInfoResp.getData().parallelStream().forEach(payInfo -> {
                    RentInConSettleReportVO tmp = conIdMap.get(Long.valueOf(payInfo.get("contractId").toString()));
                    tmp.setCurRegisterMny(null != payInfo.get("curPaidMny") ? new BigDecimal(payInfo.get("curPaidMny").toString()) : BigDecimal.ZERO);
                    tmp.setTotalRegisterMnyLastYear(null != payInfo.get("totalPaidMnyLastYear") ? new BigDecimal(payInfo.get("totalPaidMnyLastYear").toString()) : BigDecimal.ZERO);
                    tmp.setTotalStartRegisterMny(null != payInfo.get("totalStartPaidMny") ? new BigDecimal(payInfo.get("totalStartPaidMny").toString()) : BigDecimal.ZERO);
                    tmp.setRegisterScale(ComputeUtil.safeMultiply((ComputeUtil.safeDiv(tmp.getTotalStartRegisterMny(), tmp.getContractTaxMny())), new BigDecimal("100")));
                    tmp.setOverRegisterMny(ComputeUtil.safeSub(tmp.getContractTaxMny(), tmp.getTotalStartRegisterMny()));
                    tmp.setSettleOverRegisterMnyLastYear(ComputeUtil.safeSub(tmp.getTotalSettleTaxMnyLastYear(), tmp.getTotalRegisterMnyLastYear()));
                });
            }
        }
        // The exporter receives the rows under the "records" key; this happens even when the list
        // is empty.
        Map<String, Object> records = new HashMap<>();
        records.put("records", rsList);
        // The file name is fixed, and the rows are written through exportWithTrans straight into
        // the HTTP response, so this method returns nothing.
        ExcelExport.getInstance().exportWithTrans(
                "rentInSettleReport-export.xlsx", records, response);
    }
}
