/*
 * Builds a contract settlement report for a chosen organization and month range, returned either
 * as a paged JSON result or as an Excel download. Both endpoints follow one path: check the
 * required parameters, load the cost period setting, collect child organization ids, and turn the
 * "yyyy-MM" bounds into day-level ranges for the current period and the prior year. They then
 * query ISettleService and merge per-contract payment figures from the finance API into the
 * returned rows. The paged endpoint also counts rows and sums totals first, while the export skips
 * counting and paging and formats settlement dates for the sheet. The class keeps no state between
 * requests apart from its injected clients.
 */
package com.lorlalio.business.assist.rmat.controller.report;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.rmat.service.ISettleService;
import com.lorlalio.business.assist.rmat.vo.report.RmatConSettleReportVO;
import com.lorlalio.business.procost.api.ICostSettingApi;
import com.lorlalio.business.procost.vo.SettingVO;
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
import java.util.Collection;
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
 * The query endpoint and the export endpoint repeat the same parameter and date-range logic, so a
 * change to one usually has to be made in the other too.
 */
@RestController
@RequestMapping("/rentIn/settleReport")
public class RmatSettleReportController {

    /**
     * Used only to log the final query map just before the row query runs.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ICostSettingApi costSettingApi;

    @Autowired
    private IReceiptAndPaymentRegisterApi receiptAndPaymentRegisterApi;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private ISettleService service;

    @PostMapping("pageList")
    public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) throws ParseException {
        JSONObject resp = new JSONObject();
        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();

        if (null == parameterMap.get("orgId") || null == parameterMap.get("startDate") || null == parameterMap.get("endDate")) {
            return CommonResponse.error("请选择查询范围参数！");
        }

        if (null != parameterMap.get("supplierName")) {
            paramMap.put("supplierName", parameterMap.get("supplierName").getValue());
        }

        if (null != parameterMap.get("orgName")) {
            paramMap.put("orgName", parameterMap.get("orgName").getValue());
        }

        // The setting is read for the caller's context organization, not for the orgId in the
        // request. Its period rule and end day decide how the months are turned into dates.
        CommonResponse<SettingVO> settingResp = costSettingApi.getSettingInfo(InvocationInfoProxy.getOrgId());
        if (!settingResp.isSuccess()) {
            return CommonResponse.error("查询失败，获取成本期间设置信息失败！");
        }
        SettingVO setting = settingResp.getData();
        if (null == setting) {
            return CommonResponse.error("查询失败，当前组织未设置进行成本其间设置！");
        }

        // Both values must be "yyyy-MM" strings, because every later parse and concatenation below
        // assumes that format.
        String startDate = parameterMap.get("startDate").getValue().toString();
        String endDate = parameterMap.get("endDate").getValue().toString();

        // The orgId value must parse as a Long. Every row is then limited to the ids of the
        // children this call returns, collected into orgIds.
        CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(parameterMap.get("orgId").getValue().toString()));
        if (!orgResp.isSuccess()) {
            return CommonResponse.error("查询失败，获取组织本下信息失败！");
        }
        paramMap.put("orgIds", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));

        // Rule "0" cuts each period on the configured end day. Any other value uses whole calendar
        // months.
        if ("0".equals(setting.getPeriodRule())) {
            //按设置的截止日切分期间
            //获取当前结束时间月份最大天数，获取开始时间月份最大天数，都大于配置的结束时间则取配置的结束时间，否则取最大天数
            int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
            // Per the comment below, this is the month before the start month: the period opens
            // the day after the previous period's cut-off.
            String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM", startDate), "yyyy-MM");
            int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", lastMonthOfStart));
            // The end day is clamped to the month's length; with the strict > test, a month no
            // longer than the end day uses its own last day. Example with end day 25: a month of
            // 31 days gives 25, and a month of 30 days with end day 31 gives 30.
            endDate = endDate + "-" + (maxDaysOfEndDate > Integer.valueOf(setting.getEndDay()) ? setting.getEndDay() : maxDaysOfEndDate);
            // Example with end day 25 and a start of "2023-03": the month before is February,
            // which has 28 days, and 28 > 25 gives "2023-02-25". Adding one day below gives
            // "2023-02-26" as curStartDate.
            startDate = lastMonthOfStart + "-" + (maxDaysOfStartDate > Integer.valueOf(setting.getEndDay()) ? setting.getEndDay() : maxDaysOfStartDate);

            //上月结束时间 + 1
            startDate = DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", startDate), 1);
            paramMap.put("curStartDate", startDate);
            // In the sections below, the prior-year range is built from the year of the adjusted
            // end date.
            paramMap.put("curEndDate", endDate);

            //当前年
            paramMap.put("curYear", endDate.substring(0, 4));
            //去年上期结束时间 + 1
            paramMap.put("lastYearStartDate",
                DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM-dd",
                Integer.valueOf(endDate.substring(0, 4)) - 1 + "-01-" + setting.getEndDay()), "yyyy-MM-dd")), 1));
            //去年年结束时间
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-" + setting.getEndDay());

        } else {
            //按自然月切分期间
            startDate = startDate + "-01";
            // Example: "2023-03" to "2023-05" becomes 2023-03-01 to 2023-05-31, and the prior year
            // becomes 2022-01-01 to 2022-12-31.
            endDate = endDate + "-" + DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);

            // These two keys are removed only in this branch, and nothing later in this method
            // reads them again.
            parameterMap.remove("startDate");
            parameterMap.remove("endDate");

            //当前年
            paramMap.put("curYear", endDate.substring(0, 4));
            //去年开始时间
            paramMap.put("lastYearStartDate",
                    (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-01");
            //去年年结束时间
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-31");
        }

        if (null != parameterMap.get("contractCode")) {
            paramMap.put("contractCode", parameterMap.get("contractCode").getValue());
        }
        if (null != parameterMap.get("contractName")) {
            paramMap.put("contractName", parameterMap.get("contractName").getValue());
        }

        //查询总数及合计信息
        Map<String, Object> totalInfo = service.count(paramMap);
        // The count result must hold "total" and, when it is non-zero, each total key read at the
        // end of the method.
        if (Integer.valueOf(totalInfo.get("total").toString()) == 0) {
            // With no rows, the response is built directly with zero totals, and neither the row
            // query nor the finance call runs.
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
        } else {
            IPage<RmatConSettleReportVO> page = new Page();
            page.setTotal(Long.valueOf(totalInfo.get("total").toString()));
            page.setSize(queryParam.getPageSize());
            page.setCurrent(queryParam.getPageIndex());
            // The response starts as a copy of the page's properties, so the paging fields sit
            // beside the totals added later.
            resp = BeanMapper.map(page, JSONObject.class);
            paramMap.put("pageSize", queryParam.getPageSize());
            // The row offset for the service query. Example: page 3 with size 20 gives 40, and a
            // page index of 1 or lower gives 0.
            paramMap.put("startLine", queryParam.getPageIndex() - 1 < 0 ? 0 : (queryParam.getPageIndex() - 1) * queryParam.getPageSize());
        }
        logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
        List<RmatConSettleReportVO> rsList = service.pageList(paramMap);
        Map<Long, RmatConSettleReportVO> conIdMap = new HashMap<>();
        // Indexes the rows by contract id so payment data can be attached to them.
        // Collectors.toMap throws on a repeated key, so each row must carry a distinct contract
        // id.
        conIdMap.putAll(rsList.stream().collect(Collectors.toMap(item -> {
            return item.getContractId();
        }, item -> {
            return item;
        })));
        // Adds the contract ids to paramMap before it is copied into the finance request below.
        paramMap.put("contractIds", conIdMap.keySet());

        //从财务获取合同付款信息
        Map<String, Object> queryPayInfoParam = new HashMap<>();
        // The finance request gets the same dates and filters plus contractIds, with only orgIds
        // removed.
        queryPayInfoParam.putAll(paramMap);
        queryPayInfoParam.remove("orgIds");
        CommonResponse<List<Map<String, Object>>> payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
        // A failed finance call fails the whole request, even though the settlement rows were
        // already loaded.
        if (!payInfoResp.isSuccess()) {
            return CommonResponse.error("获取合同付款登记信息失败！");
        }
        if (null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())) {
            payInfoResp.getData().parallelStream().forEach(payInfo -> {
                // Each payment row is matched to its report row by contractId, and a missing paid
                // amount counts as zero. Example: 30000 paid to date on a contract of 120000
                // including tax gives a register scale of 30000 / 120000 * 100 = 25.
                RmatConSettleReportVO tmp = conIdMap.get(Long.valueOf(payInfo.get("contractId").toString()));
                tmp.setCurRegisterMny(null != payInfo.get("curPaidMny") ? new BigDecimal(payInfo.get("curPaidMny").toString()) : BigDecimal.ZERO);
                tmp.setTotalRegisterMnyLastYear(null != payInfo.get("totalPaidMnyLastYear") ? new BigDecimal(payInfo.get("totalPaidMnyLastYear").toString()) : BigDecimal.ZERO);
                tmp.setTotalStartRegisterMny(null != payInfo.get("totalStartPaidMny") ? new BigDecimal(payInfo.get("totalStartPaidMny").toString()) : BigDecimal.ZERO);
                //累计已付款金额/签约含税金额 * 100
                tmp.setRegisterScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(tmp.getTotalStartRegisterMny(), tmp.getContractTaxMny()), new BigDecimal(100)));
                // The amount still to be paid under the contract. In the example, this is 120000 -
                // 30000 = 90000.
                tmp.setOverRegisterMny(ComputeUtil.safeSub(tmp.getContractTaxMny(), tmp.getTotalStartRegisterMny()));
                // Last year's tax-inclusive settlement minus last year's payments, so a positive
                // value means more was settled than paid.
                tmp.setSettleOverRegisterMnyLastYear(ComputeUtil.safeSub(tmp.getTotalSettleTaxMnyLastYear(), tmp.getTotalRegisterMnyLastYear()));
            });
        }
        // These rows are the same objects that were filled in by the payment loop.
        resp.put("records", rsList);
        // Each total is rebuilt from its string form into a BigDecimal, so the count result may
        // return any numeric type for these totals.
        resp.put("curTotalSettleMny", new BigDecimal(totalInfo.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny", new BigDecimal(totalInfo.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear", new BigDecimal(totalInfo.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear", new BigDecimal(totalInfo.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny", new BigDecimal(totalInfo.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny", new BigDecimal(totalInfo.get("totalStartSettleTaxMny").toString()));
        return CommonResponse.success(resp);
    }

    /**
     * An overload of pageList mapped to "export". It writes the sheet to the servlet response and
     * reports failures by throwing BusinessException instead of returning an error response.
     */
    @PostMapping("export")
    public void pageList(@RequestBody QueryParam queryParam, HttpServletResponse response) throws ParseException {
        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();

        if (null == parameterMap.get("orgId") || null == parameterMap.get("startDate") || null == parameterMap.get("endDate")) {
            throw new BusinessException("请选择查询范围参数！");
        }

        if (null != parameterMap.get("supplierName")) {
            paramMap.put("supplierName", parameterMap.get("supplierName").getValue());
        }

        if (null != parameterMap.get("orgName")) {
            paramMap.put("orgName", parameterMap.get("orgName").getValue());
        }

        // Uses the same setting lookup and period-rule branches as the query endpoint, so the
        // sheet covers the same dates as the paged view.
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

        if ("0".equals(setting.getPeriodRule())) {
            //按设置的截止日切分期间
            //获取当前结束时间月份最大天数，获取开始时间月份最大天数，都大于配置的结束时间则取配置的结束时间，否则取最大天数
            int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
            String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM", startDate), "yyyy-MM");
            int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", lastMonthOfStart));
            endDate = endDate + "-" + (maxDaysOfEndDate > Integer.valueOf(setting.getEndDay()) ? setting.getEndDay() : maxDaysOfEndDate);
            startDate = lastMonthOfStart + "-" + (maxDaysOfStartDate > Integer.valueOf(setting.getEndDay()) ? setting.getEndDay() : maxDaysOfStartDate);

            //上月结束时间 + 1
            startDate = DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", startDate), 1);
            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);

            //当前年
            paramMap.put("curYear", endDate.substring(0, 4));
            //去年上期结束时间 + 1
            paramMap.put("lastYearStartDate",
                    DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM-dd",
                            Integer.valueOf(endDate.substring(0, 4)) - 1 + "-01-" + setting.getEndDay()), "yyyy-MM-dd")), 1));
            //去年年结束时间
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-" + setting.getEndDay());

        } else {
            //按自然月切分期间
            startDate = startDate + "-01";
            endDate = endDate + "-" + DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);

            parameterMap.remove("startDate");
            parameterMap.remove("endDate");

            //当前年
            paramMap.put("curYear", endDate.substring(0, 4));
            //去年开始时间
            paramMap.put("lastYearStartDate",
                    (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-01");
            //去年年结束时间
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-31");
        }

        if (null != parameterMap.get("contractCode")) {
            paramMap.put("contractCode", parameterMap.get("contractCode").getValue());
        }
        if (null != parameterMap.get("contractName")) {
            paramMap.put("contractName", parameterMap.get("contractName").getValue());
        }

        logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
        // No pageSize or startLine is put in paramMap here, and no count is made, so the sheet
        // receives whatever the service returns for these filters.
        List<RmatConSettleReportVO> rsList = service.pageList(paramMap);
        // With no rows, the finance call is skipped and the sheet is written with an empty record
        // list.
        if (CollectionUtils.isNotEmpty(rsList)) {
            Map<Long, RmatConSettleReportVO> conIdMap = new HashMap<>();
            // A new formatter is created for each export and used in a sequential stream, so it is
            // not shared between threads.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            rsList.stream().forEach(item -> {
                conIdMap.put(item.getContractId(), item);
                // Each row needs a settlement date here, because the date is formatted with no
                // null check.
                item.setCurSettleDateStr(sdf.format(item.getCurSettleDate()));
            });
            paramMap.put("contractIds", conIdMap.keySet());

            //从财务获取合同付款信息
            Map<String, Object> queryPayInfoParam = new HashMap<>();
            // Builds the same finance request as the query endpoint: the copied filters plus
            // contractIds, without orgIds.
            queryPayInfoParam.putAll(paramMap);
            queryPayInfoParam.remove("orgIds");
            CommonResponse<List<Map<String, Object>>> payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
            if (!payInfoResp.isSuccess()) {
                throw new BusinessException("获取合同付款登记信息失败！");
            }
            if (null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())) {
                // Merges payment data exactly as the query endpoint does: matched by contract id,
                // with missing amounts treated as zero.
                payInfoResp.getData().parallelStream().forEach(payInfo -> {
                    RmatConSettleReportVO tmp = conIdMap.get(Long.valueOf(payInfo.get("contractId").toString()));
                    tmp.setCurRegisterMny(null != payInfo.get("curPaidMny") ? new BigDecimal(payInfo.get("curPaidMny").toString()) : BigDecimal.ZERO);
                    tmp.setTotalRegisterMnyLastYear(null != payInfo.get("totalPaidMnyLastYear") ? new BigDecimal(payInfo.get("totalPaidMnyLastYear").toString()) : BigDecimal.ZERO);
                    tmp.setTotalStartRegisterMny(null != payInfo.get("totalStartPaidMny") ? new BigDecimal(payInfo.get("totalStartPaidMny").toString()) : BigDecimal.ZERO);
                    //累计已付款金额/签约含税金额 * 100
                    tmp.setRegisterScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(tmp.getTotalStartRegisterMny(), tmp.getContractTaxMny()), new BigDecimal(100)));
                    tmp.setOverRegisterMny(ComputeUtil.safeSub(tmp.getContractTaxMny(), tmp.getTotalStartRegisterMny()));
                    tmp.setSettleOverRegisterMnyLastYear(ComputeUtil.safeSub(tmp.getTotalSettleTaxMnyLastYear(), tmp.getTotalRegisterMnyLastYear()));
                });
            }
        }
        // The sheet data is read from the "records" key.
        Map<String, Object> records = new HashMap<>();
        records.put("records", rsList);
        // The template name is passed to ExcelExport together with the records, and the workbook
        // is written to the response.
        ExcelExport.getInstance().exportWithTrans("rentInSettleReport-export.xlsx", records, response);
    }
}
