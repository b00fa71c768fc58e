/*
 * Serves a purchase-contract settlement report as a paged JSON query and as an Excel export, and
 * both endpoints build their date ranges the same way. Each request first checks orgId, startDate
 * and endDate, then reads the caller's cost-period setting and expands orgId into a list of
 * organisation ids. From the month-only inputs it derives the current and previous-year date
 * ranges. Settlement rows come from IMaterialSettleService, and each row is then enriched with
 * payment figures fetched in one call for all the rows' contract ids. The two endpoints differ in
 * paging, in how they report errors, and in where the result goes.
 */
package com.lorlalio.business.assist.material.controller.report;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.material.service.IMaterialSettleService;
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
 * @ClassName MaterailSettleReportController
 * @Description 采购合同结算查询
 */
@RestController
@RequestMapping("/purCon/settleReport")
public class MaterailSettleReportController {
	
	private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Gives the cost-period setting for the caller's organisation; its period rule and end day
     * decide every derived date below.
     */
    @Autowired
    private ICostSettingApi costSettingApi;
    /**
     * Returns payment-register totals per contract, which are merged into the settlement rows
     * after they are loaded.
     */
    @Autowired
    private IReceiptAndPaymentRegisterApi receiptAndPaymentRegisterApi;
    /**
     * Expands the requested organisation id into the id list passed to the service as orgIds.
     */
    @Autowired
    private IOrgApi orgApi;
    /**
     * count gives the row total plus report-wide sums; pageList gives the rows for one query map.
     */
    @Autowired
    private IMaterialSettleService service;

	/**
	 * Returns one page as a JSON object holding the page fields (total, size, current, pages), the
	 * records and six settlement sums. Validation and setup failures come back as error responses,
	 * not exceptions.
	 */
	@PostMapping("pageList")
	public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) throws ParseException {
        JSONObject resp = new JSONObject();
        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();
        // All three range parameters are required, because the date and organisation steps below
        // read them without further null checks.
        if(null == parameterMap.get("orgId") || null == parameterMap.get("startDate") || null == parameterMap.get("endDate")) return CommonResponse.error("请选择查询范围参数！");
        if(null != parameterMap.get("supplierName")) paramMap.put("supplierName",parameterMap.get("supplierName").getValue());
        if(null != parameterMap.get("orgName")) paramMap.put("orgName",parameterMap.get("orgName").getValue());
        //1、获取成本期间
        CommonResponse<SettingVO> settingResp = costSettingApi.getSettingInfo(InvocationInfoProxy.getOrgId());
        // The setting is looked up for the organisation in the invocation context, not for the
        // requested orgId.
        if(!settingResp.isSuccess()) return CommonResponse.error("查询失败，获取成本期间设置信息失败！");
        SettingVO setting = settingResp.getData();
        if(null == setting) return CommonResponse.error("查询失败，当前组织未设置进行成本其间设置！");
        //2、处理查询范围
        String startDate = parameterMap.get("startDate").getValue().toString();
        String endDate = parameterMap.get("endDate").getValue().toString();
        //2.1、本级+下级 项目组织处理
        CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(parameterMap.get("orgId").getValue().toString()));
        if(!orgResp.isSuccess()) return CommonResponse.error("查询失败，获取组织本下信息失败！");
        // Only the ids of the returned organisations are kept; the service filters by this list.
        paramMap.put("orgIds", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
        //2.2根据成本期间进行处理结束时间
        if("0".equals(setting.getPeriodRule())) { //按成本期间截止日处理
            //获取结束时间最大天数
            int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",endDate));
            // The previous month's cut-off is worked out because a cost period opens right after
            // it.
            String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM",startDate),"yyyy-MM");
            int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",lastMonthOfStart));
            // The end day is capped at the month's length, so an end day of 31 in a 30-day month
            // gives day 30. Integer.valueOf on the end day fails if it is not numeric.
            endDate += "-"+(maxDaysOfEndDate > Integer.valueOf(setting.getEndDay())?setting.getEndDay():maxDaysOfEndDate);
            startDate = lastMonthOfStart+"-"+(maxDaysOfStartDate > Integer.valueOf(setting.getEndDay())?setting.getEndDay():maxDaysOfStartDate);
            // The start becomes one day after the previous month's clamped cut-off, so the range
            // opens just after the preceding cut-off. For example, end day 25 with months 03 to 06
            // gives 02-26 through 06-25.
            startDate = DateUtil.addDay(
                    DateFormatUtil.parseDate("yyyy-MM-dd",
                            startDate
                    ),1);
            paramMap.put("curStartDate",startDate);
            paramMap.put("curEndDate",endDate);
            paramMap.put("curYear",endDate.substring(0,4));
            // Previous year, rule 0: take January of the year before curYear at the end day, step
            // back one month, then add a day. With end day 25 this runs from the 26th of December
            // two years back to lastYearEndDate. Unlike the current range, this day is not capped
            // at the month length.
            paramMap.put("lastYearStartDate",DateUtil.addDay(
                    DateFormatUtil.parseDate("yyyy-MM-dd",
                            DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM-dd", (Integer.valueOf(endDate.substring(0, 4))-1)+"-01-"+setting.getEndDay()),"yyyy-MM-dd")
                    ),1)
            );
            // Closes the previous year at that year's December end day, with no month-length cap.
            paramMap.put("lastYearEndDate",(Integer.valueOf(endDate.substring(0, 4))-1)+"-12-"+setting.getEndDay());
        }else {
            // Calendar rule: whole months. For example, 03 to 06 gives 03-01 through 06-30, and
            // the previous year runs from 01-01 to 12-31 of the year before curYear.
            startDate += "-01";
            endDate += "-"+DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",endDate));
            paramMap.put("curStartDate",startDate);
            paramMap.put("curEndDate",endDate);
            parameterMap.remove("startDate");
            parameterMap.remove("endDate");
            paramMap.put("curYear",endDate.substring(0,4));
            paramMap.put("lastYearStartDate",(Integer.valueOf(endDate.substring(0, 4))-1)+"-01-01");
            paramMap.put("lastYearEndDate",(Integer.valueOf(endDate.substring(0, 4))-1)+"-12-31");
        }
        if(null != parameterMap.get("contractCode")) paramMap.put("contractCode",parameterMap.get("contractCode").getValue());
        if(null != parameterMap.get("contractName")) paramMap.put("contractName",parameterMap.get("contractName").getValue());
        //3、总条数统计
        Map<String, Object> totalInfo = service.count(paramMap);
        // With no matching rows, the method returns at once with zero sums and an empty list, so
        // neither pageList nor the payment API is called.
        if(Integer.valueOf(totalInfo.get("total").toString()) == 0) {
            resp.put("total",0);
            resp.put("records", new ArrayList<>());
            resp.put("current",queryParam.getPageIndex());
            resp.put("size",queryParam.getPageSize());
            resp.put("pages",0);
            resp.put("curTotalSettleMny",0);
            resp.put("curTotalSettleTaxMny",0);
            resp.put("totalSettleMnyThisYear",0);
            resp.put("totalSettleTaxMnyThisYear",0);
            resp.put("totalStartSettleMny",0);
            resp.put("totalStartSettleTaxMny",0);
            return CommonResponse.success(resp);
        }
        // The page object only carries the total, size and current index; it is converted to JSON
        // to supply those fields, and its records are replaced below.
        IPage<RmatConSettleReportVO> page = new Page<>();
        page.setTotal((Long.valueOf(totalInfo.get("total").toString())));
        page.setSize(queryParam.getPageSize());
        page.setCurrent(queryParam.getPageIndex());
        //4、构建查询参数
        resp = BeanMapper.map(page, JSONObject.class);
        paramMap.put("pageSize", queryParam.getPageSize());
        // startLine is the row offset. For example, page 3 of size 20 gives 40, and a page index
        // below 1 is treated as offset 0.
        paramMap.put("startLine",
                (queryParam.getPageIndex()-1) < 0?0:(queryParam.getPageIndex()-1)*queryParam.getPageSize()
        );
        logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
        //5、获取数据
        List<RmatConSettleReportVO> rsList = service.pageList(paramMap);
        Map<Long,RmatConSettleReportVO> conIdMap = new HashMap<>();
        // Collectors.toMap throws IllegalStateException if two rows on the page share a
        // contractId, which fails the whole request.
        conIdMap.putAll(rsList.stream().collect(Collectors.toMap(item->item.getContractId(),item->item)));
        paramMap.put("contractIds",conIdMap.keySet());
        //6、查询合同的本期累计付款信息、上年付款信息、期初成本及付款信息
        Map<String,Object> queryPayInfoParam = new HashMap<>();
        // The payment query gets a copy of every filter and date key plus contractIds, minus
        // orgIds, serialised as a JSON string.
        queryPayInfoParam.putAll(paramMap);
        queryPayInfoParam.remove("orgIds");
        CommonResponse<List<Map<String,Object>>> payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
        if(!payInfoResp.isSuccess()) return CommonResponse.error("获取合同付款登记信息失败！");
        if(null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())) {
            // Items are processed in parallel, so the order of updates is not fixed. Each item
            // writes only to the row for its own contract.
            payInfoResp.getData().parallelStream().forEach(item->{
                // Each contractId returned by the payment API is expected to be one of this page's
                // contracts; otherwise tmp is null.
                RmatConSettleReportVO tmp = conIdMap.get(Long.valueOf(item.get("contractId").toString()));
                //本期付款
                tmp.setCurRegisterMny(null != item.get("curPaidMny")?new BigDecimal(item.get("curPaidMny").toString()):BigDecimal.ZERO);
                // Missing payment amounts become zero, so the derived figures below always have
                // both operands.
                tmp.setTotalRegisterMnyLastYear(null != item.get("totalPaidMnyLastYear")?new BigDecimal(item.get("totalPaidMnyLastYear").toString()):BigDecimal.ZERO);
                //期初累计付款金额
                tmp.setTotalStartRegisterMny(null != item.get("totalStartPaidMny")?new BigDecimal(item.get("totalStartPaidMny").toString()):BigDecimal.ZERO);
                //支付比例
                tmp.setRegisterScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(tmp.getTotalStartRegisterMny(),tmp.getContractTaxMny()),new BigDecimal("100")));
                //合同金额与累计付款的差额
                tmp.setOverRegisterMny(ComputeUtil.safeSub(tmp.getContractTaxMny(),tmp.getTotalStartRegisterMny()));
                // Difference between last year's settled tax amount from the row and last year's
                // paid amount. Earlier lines compute the pay ratio and balance: for example, 300
                // paid against a contract tax amount of 1200 gives a ratio of 25 and a remaining
                // balance of 900.
                tmp.setSettleOverRegisterMnyLastYear(ComputeUtil.safeSub(tmp.getTotalSettleTaxMnyLastYear(),tmp.getTotalRegisterMnyLastYear()));
            });
        }
        resp.put("records", rsList);
        // These sums come from count, so they cover every matching row, not just this page. Each
        // must be present and numeric, or BigDecimal construction fails.
        resp.put("curTotalSettleMny", new BigDecimal(totalInfo.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny", new BigDecimal(totalInfo.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear", new BigDecimal(totalInfo.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear", new BigDecimal(totalInfo.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny", new BigDecimal(totalInfo.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny", new BigDecimal(totalInfo.get("totalStartSettleTaxMny").toString()));
        return CommonResponse.success(resp);
    }

    /**
     * Export endpoint: builds the same date and filter keys, but failures throw BusinessException
     * because there is no response body to return. The result is written as an Excel file.
     */
    @PostMapping("export")
    public void pageList(@RequestBody QueryParam queryParam, HttpServletResponse response) throws ParseException {
        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();
        // Same required-parameter check as the paged query.
        if(null == parameterMap.get("orgId") || null == parameterMap.get("startDate") || null == parameterMap.get("endDate")) throw new BusinessException("请选择查询范围参数！");
        if(null != parameterMap.get("supplierName")) paramMap.put("supplierName",parameterMap.get("supplierName").getValue());
        if(null != parameterMap.get("orgName")) paramMap.put("orgName",parameterMap.get("orgName").getValue());
        //1、获取成本期间
        CommonResponse<SettingVO> settingResp = costSettingApi.getSettingInfo(InvocationInfoProxy.getOrgId());
        if(!settingResp.isSuccess()) throw new BusinessException("查询失败，获取成本期间设置信息失败！");
        SettingVO setting = settingResp.getData();
        if(null == setting) throw new BusinessException("查询失败，当前组织未设置进行成本其间设置！");
        //2、处理查询范围
        String startDate = parameterMap.get("startDate").getValue().toString();
        String endDate = parameterMap.get("endDate").getValue().toString();
        //2.1、本级+下级 项目组织处理
        CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(parameterMap.get("orgId").getValue().toString()));
        if(!orgResp.isSuccess()) throw new BusinessException("查询失败，获取组织本下信息失败！");
        paramMap.put("orgIds", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
        //2.2根据成本期间进行处理结束时间
        if("0".equals(setting.getPeriodRule())) { //按成本期间截止日处理
            //获取结束时间最大天数
            int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",endDate));
            String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM",startDate),"yyyy-MM");
            int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",lastMonthOfStart));
            endDate += "-"+(maxDaysOfEndDate > Integer.valueOf(setting.getEndDay())?setting.getEndDay():maxDaysOfEndDate);
            startDate = lastMonthOfStart+"-"+(maxDaysOfStartDate > Integer.valueOf(setting.getEndDay())?setting.getEndDay():maxDaysOfStartDate);
            startDate = DateUtil.addDay(
                    DateFormatUtil.parseDate("yyyy-MM-dd",
                            startDate
                    ),1);
            paramMap.put("curStartDate",startDate);
            paramMap.put("curEndDate",endDate);
            paramMap.put("curYear",endDate.substring(0,4));
            paramMap.put("lastYearStartDate",DateUtil.addDay(
                    DateFormatUtil.parseDate("yyyy-MM-dd",
                            DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM-dd", (Integer.valueOf(endDate.substring(0, 4))-1)+"-01-"+setting.getEndDay()),"yyyy-MM-dd")
                    ),1)
            );
            paramMap.put("lastYearEndDate",(Integer.valueOf(endDate.substring(0, 4))-1)+"-12-"+setting.getEndDay());
        }else {
            startDate += "-01";
            endDate += "-"+DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM",endDate));
            paramMap.put("curStartDate",startDate);
            paramMap.put("curEndDate",endDate);
            parameterMap.remove("startDate");
            parameterMap.remove("endDate");
            paramMap.put("curYear",endDate.substring(0,4));
            paramMap.put("lastYearStartDate",(Integer.valueOf(endDate.substring(0, 4))-1)+"-01-01");
            paramMap.put("lastYearEndDate",(Integer.valueOf(endDate.substring(0, 4))-1)+"-12-31");
        }
        if(null != parameterMap.get("contractCode")) paramMap.put("contractCode",parameterMap.get("contractCode").getValue());
        if(null != parameterMap.get("contractName")) paramMap.put("contractName",parameterMap.get("contractName").getValue());
        //3、构建查询参数
        logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
        //4、获取数据
        List<RmatConSettleReportVO> rsList = service.pageList(paramMap);
        // With no rows, the payment lookup is skipped and an export with empty records is still
        // written.
        if(CollectionUtils.isNotEmpty(rsList)) {
            Map<Long,RmatConSettleReportVO> conIdMap = new HashMap<>();
            // The formatter is local to this call, and the forEach below runs sequentially. Each
            // row's settlement date is formatted for the sheet and must be non-null.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            rsList.forEach(item->{
                conIdMap.put(item.getContractId(),item);
                item.setCurSettleDateStr(sdf.format(item.getCurSettleDate()));
            });
            // Here rows are added with put, so a repeated contractId keeps the last row instead of
            // failing.
            paramMap.put("contractIds",conIdMap.keySet());
            //5、查询合同的本期累计付款信息、上年付款信息、期初成本及付款信息
            Map<String,Object> queryPayInfoParam = new HashMap<>();
            queryPayInfoParam.putAll(paramMap);
            // As in the paged query, orgIds is left out of the payment query.
            queryPayInfoParam.remove("orgIds");
            CommonResponse<List<Map<String,Object>>> payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
            if(!payInfoResp.isSuccess()) throw new BusinessException("获取合同付款登记信息失败！");
            if(null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())) {
                // Same merge and derived amounts as in the paged query, applied to every exported
                // row.
                payInfoResp.getData().parallelStream().forEach(item->{
                    RmatConSettleReportVO tmp = conIdMap.get(Long.valueOf(item.get("contractId").toString()));
                    //本期付款
                    tmp.setCurRegisterMny(null != item.get("curPaidMny")?new BigDecimal(item.get("curPaidMny").toString()):BigDecimal.ZERO);
                    tmp.setTotalRegisterMnyLastYear(null != item.get("totalPaidMnyLastYear")?new BigDecimal(item.get("totalPaidMnyLastYear").toString()):BigDecimal.ZERO);
                    //期初累计付款金额
                    tmp.setTotalStartRegisterMny(null != item.get("totalStartPaidMny")?new BigDecimal(item.get("totalStartPaidMny").toString()):BigDecimal.ZERO);
                    //支付比例
                    tmp.setRegisterScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(tmp.getTotalStartRegisterMny(),tmp.getContractTaxMny()),new BigDecimal("100")));
                    //合同金额与累计付款的差额
                    tmp.setOverRegisterMny(ComputeUtil.safeSub(tmp.getContractTaxMny(),tmp.getTotalStartRegisterMny()));
                    tmp.setSettleOverRegisterMnyLastYear(ComputeUtil.safeSub(tmp.getTotalSettleTaxMnyLastYear(),tmp.getTotalRegisterMnyLastYear()));
                });
            }
        }
        // The export helper receives the rows under the key "records".
        Map<String, Object> records = new HashMap<>();
        records.put("records", rsList);

        // Writes the workbook named purConSettleReport-export.xlsx directly to the servlet
        // response; the method returns nothing.
        ExcelExport.getInstance().exportWithTrans("purConSettleReport-export.xlsx", records, response);
        return;
    }

}
