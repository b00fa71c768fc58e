/*
 * Serves a settlement-amount report over HTTP, either as a JSON page (pageList) or as an Excel
 * download (export). Both handlers require projectId, startDate, endDate and contractType. They
 * turn the yyyy-MM period pair into date bounds for the current range and the previous year, using
 * the organization's cost-period setting, and pass the resulting parameter map to the settle pool
 * service. A comma-separated contractType with more than one code switches to project level, with
 * one row per contract type and display fields computed here. A single code gives contract-level
 * rows keyed by contract id. The JSON handler first runs a count query to fill paging data and
 * report-wide totals.
 */
package com.lorlalio.business.contractbase.report.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.pool.settlepool.service.ISettlePoolService;
import com.lorlalio.business.contractbase.util.DateUtil;
import com.lorlalio.business.contractbase.vo.enums.ContractFeeTypeEnum;
import com.lorlalio.business.contractbase.vo.report.ContractSettleReportVO;
import com.lorlalio.business.procost.api.ICostSettingApi;
import com.lorlalio.business.procost.vo.SettingVO;
import com.lorlalio.business.profinance.api.IReceiptAndPaymentRegisterApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 合同或项目结算总金额报表
 */
@RestController
@RequestMapping("/conSettleReport/")
public class ContractSettleReportController {
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IReceiptAndPaymentRegisterApi receiptAndPaymentRegisterApi;
	@Autowired
	private ISettlePoolService settlePoolService;
	@Autowired
	private ICostSettingApi costSettingApi;

	/**
	 * Returns a JSONObject with paging fields, the records of the requested page and six report
	 * totals. Missing required parameters or a failed or empty cost-period lookup produce an error
	 * response rather than an exception.
	 */
	@PostMapping(value = "pageList")
	public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) throws ParseException {
		//1.参数封装及校验
		JSONObject resp = new JSONObject();
		Map<String, Parameter> parameterMap = queryParam.getParams();
		// Only the presence of the four keys is checked here; each value is converted with
		// toString further down.
		if (null != parameterMap.get("projectId") && null != parameterMap.get("startDate") && null != parameterMap.get("endDate") && null != parameterMap.get("contractType")) {
			Map<String, Object> paramMap = new HashMap<>();
			// For example "1,2" gives two codes, so conTypes is multiConType and the project-level
			// branch below runs; "1" gives oneConType.
			String[] contractType = parameterMap.get("contractType").getValue().toString().split(",");
			paramMap.put("contractType", contractType);
			paramMap.put("conTypes", contractType.length > 1 ? "multiConType": "oneConType");
			if (null != parameterMap.get("supplierName")) {
				paramMap.put("supplierName", parameterMap.get("supplierName").getValue());
			}
			if (null != parameterMap.get("contractFeeTypeName")) {
				paramMap.put("contractFeeTypeName", parameterMap.get("contractFeeTypeName").getValue());
			}
			//2.以成本期间设置区间为查询范围
			CommonResponse<SettingVO> settingResp = costSettingApi.getSettingInfo(InvocationInfoProxy.getOrgId());
			// The period rule and end day of the current organization decide how the yyyy-MM
			// inputs become dates, so nothing can be computed without them.
			if (!settingResp.isSuccess()) {
				return CommonResponse.error("查询失败，获取成本期间设置信息失败！");
			}
			SettingVO setting = settingResp.getData();
			if (null == setting) {
				return CommonResponse.error("查询失败，当前组织未设置进行成本其间设置！");
			}
			String startDate = parameterMap.get("startDate").getValue().toString(); //开始期间
			String endDate = parameterMap.get("endDate").getValue().toString(); //结束期间
			paramMap.put("projectId", parameterMap.get("projectId").getValue());
			// Rule "0" means periods end on a configured day of the month; any other value uses
			// calendar months. The day is capped at the month length: with end day 30, end period
			// 2023-02 becomes 2023-02-28, while end 2024-05 with end day 25 becomes 2024-05-25.
			if ("0".equals(setting.getPeriodRule())) {
				//截止日为自定义
				//注意：开始期间和结束期间需要进位，eg. 2.26 ~ 3.25 - 需要进位成 2.27 ~ 3.25 (3.25当天已经结算的单据，3.25日已结算，3.26日查询时，不作为起期金额，2.25日查询时作为止期金额)
				int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
				// The start bound is the capped end day of the month getLastMonth returns for the
				// start period, pushed one day later below, so the previous period's closing day
				// is not counted again.
				String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM", startDate), "yyyy-MM");
				int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", lastMonthOfStart));
				//1.获取结束期间
				endDate += "-" + ((maxDaysOfEndDate > Integer.valueOf(setting.getEndDay())) ? setting.getEndDay() : maxDaysOfEndDate);
				//2.获取开始期间
				startDate = lastMonthOfStart + "-" + ((maxDaysOfStartDate > Integer.valueOf(setting.getEndDay())) ? setting.getEndDay() : maxDaysOfStartDate);
				// Example: end day 25 with getLastMonth giving 2024-02 produces 2024-02-25 above
				// and 2024-02-26 after this step.
				startDate = DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", startDate), 1);
				paramMap.put("curStartDate", startDate);
				paramMap.put("curEndDate", endDate);
				// curYear is the year of the end bound, for example 2024 for 2024-05-25, and the
				// prior-year bounds below are derived from it.
				paramMap.put("curYear", endDate.substring(0, 4));
				// Prior-year start: with end year 2024 and end day 25, the string 2023-01-25 goes
				// through getLastMonth and the result is moved one day later, the same way the
				// current start bound is derived.
				paramMap.put("lastYearStartDate", DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM-dd", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-" + setting.getEndDay()), "yyyy-MM-dd")), 1));
				// Prior-year end is December of the year before curYear on the configured end day,
				// for example 2023-12-25; no month-length capping is applied here.
				paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-" + setting.getEndDay());
			} else {
				//自然月
				startDate += "-01";
				// Natural months run from the first day of the start month to the last day of the
				// end month; 2024-03 to 2024-05 gives 2024-03-01 to 2024-05-31.
				endDate = endDate + "-" + DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
				paramMap.put("curStartDate", startDate);
				paramMap.put("curEndDate", endDate);

				// The raw period entries are removed from the request's parameter map only in this
				// branch.
				parameterMap.remove("startDate");
				parameterMap.remove("endDate");
				paramMap.put("curYear", endDate.substring(0, 4));
				// The prior calendar year is a fixed January 1 to December 31 window, for example
				// 2023-01-01 to 2023-12-31 for an end date in 2024.
				paramMap.put("lastYearStartDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-01");
				paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-31");
			}

			// Contract code and name are optional filters, copied only when supplied.
			if (null != parameterMap.get("contractCode")) {
				paramMap.put("contractCode", parameterMap.get("contractCode").getValue());
			}
			if (null != parameterMap.get("contractName")) {
				paramMap.put("contractName", parameterMap.get("contractName").getValue());
			}
			//3.查询条件下的总数
			Map<String, Object> totalInfo = settlePoolService.count(paramMap);
			// The count result carries total plus the aggregate sums. With zero rows the response
			// keeps the same keys, all set to zero, so the client always gets one shape and no
			// page query runs.
			if (Integer.valueOf(totalInfo.get("total").toString()) == 0) {
				//3.1.返回正常格式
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
				resp.put("totalStartSettleTaxMny",0);
				return CommonResponse.success(resp);
			}
			//3.2.格式转换
			IPage<ContractSettleReportVO> page = new Page<>();
			// resp starts from the bean properties of a page holding total, size and current,
			// which supplies the standard paging fields.
			page.setTotal(Long.valueOf(totalInfo.get("total").toString()));
			page.setSize(queryParam.getPageSize());
			page.setCurrent(queryParam.getPageIndex());
			resp = BeanMapper.map(page, JSONObject.class);
			paramMap.put("pageSize", queryParam.getPageSize());
			// startLine is the row offset: page 3 with size 20 gives 40, and a page index below 1
			// is clamped to offset 0.
			paramMap.put("startLine", queryParam.getPageIndex() - 1 < 0 ? 0 : (queryParam.getPageIndex() - 1) * queryParam.getPageSize());

			//4.查询结算信息
			logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
			// Receives the same map as count plus pageSize and startLine, so both queries apply
			// identical filters.
			List<ContractSettleReportVO> rsList = settlePoolService.pageList(paramMap);
			Map<Long, ContractSettleReportVO> conIdMap = new HashMap<>();
			Map<String, ContractSettleReportVO> conTypeMap = new HashMap<>();
			// With several contract types the rows are one per type at project level, so display
			// values are computed here instead of being looked up by contract id.
			if (contractType.length > 1) {
				//项目级     ---     无合同id,需要循环出来,批量查询
				List<JSONObject> conTypeMapList = new ArrayList<>();
				List<Long> condIds = new ArrayList<>();
				JSONObject tmp = null;
				for (ContractSettleReportVO item : rsList) {
					// The result of getByCode is used directly, so every returned contract type
					// must match a ContractFeeTypeEnum code.
					item.setContractFeeTypeName(ContractFeeTypeEnum.getByCode(item.getContractType()).getContractFeeTypeName());
					if(null != item.getContractTaxMny()) {
						// Amount in units of ten thousand, two decimals, HALF_UP: 1234567 becomes
						// 123.46.
						item.setContractTaxMnyInW(ComputeUtil.safeDiv(item.getContractTaxMny(), BigDecimal.valueOf(10000)).setScale(2, RoundingMode.HALF_UP));
					}
					if(null != item.getIncomeContractTaxMny()) {
						// Share of the income contract amount as a percentage: contract amount
						// divided by income amount, times 100, through ComputeUtil's safe helpers.
						// For example 250000 of 1000000 is about 25.
						item.setCurConTypeRatioInIncomeCon(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(item.getContractTaxMny(), item.getIncomeContractTaxMny()),new BigDecimal("100")));

					}else{
						item.setCurConTypeRatioInIncomeCon(BigDecimal.ZERO);
					}

					conTypeMap.put(item.getContractType(), item);
					// contractIds is a comma-separated list on each type row. Each id must parse
					// as a long and becomes one {contractId, contractType} entry.
					for (String conId : item.getContractIds().split(",")) {
						tmp = new JSONObject();
						tmp.put("contractId", conId);
						tmp.put("contractType", item.getContractType());
						condIds.add(Long.valueOf(conId));
						conTypeMapList.add(tmp);
					}
				}
				// Collectors.toMap throws IllegalStateException if two rows share a contract type,
				// so rows must be unique per type; the entries put in the loop are overwritten
				// with the same objects.
				conTypeMap.putAll(rsList.stream().collect(Collectors.toMap(item -> item.getContractType(), item -> item)));
				// At project level the id set is left empty and the id-to-type pairs are passed
				// under contractTypeMap instead.
				paramMap.put("contractIds", new ArrayList<>());
				paramMap.put("contractTypeMap",conTypeMapList);
			} else {
				// Contract-level rows are keyed by contract id, and toMap requires those ids to be
				// unique.
				conIdMap.putAll(rsList.stream().collect(Collectors.toMap(item -> item.getContractId(), item -> item)));
				// keySet is a view backed by conIdMap, not a copy.
				paramMap.put("contractIds", conIdMap.keySet());
			}

			logger.info("合同付款登记查询参数：{}", JSONObject.toJSONString(paramMap));
			// Serializes the whole parameter map, ids included, into one form field named
			// paramJson.
			MultiValueMap<String, String> param = new LinkedMultiValueMap<>();
			param.add("paramJson", JSONObject.toJSONString(paramMap));

			//合同维度汇总绘制表格
			resp.put("records", rsList);

			// Each aggregate must be present and non-null in the count result, since toString is
			// called on it; the values become BigDecimal for exact output.
			resp.put("curTotalSettleMny", new BigDecimal(totalInfo.get("curTotalSettleMny").toString()));
			resp.put("curTotalSettleTaxMny", new BigDecimal(totalInfo.get("curTotalSettleTaxMny").toString()));
			resp.put("totalSettleMnyThisYear", new BigDecimal(totalInfo.get("totalSettleMnyThisYear").toString()));
			resp.put("totalSettleTaxMnyThisYear", new BigDecimal(totalInfo.get("totalSettleTaxMnyThisYear").toString()));
			resp.put("totalStartSettleMny", new BigDecimal(totalInfo.get("totalStartSettleMny").toString()));
			resp.put("totalStartSettleTaxMny", new BigDecimal(totalInfo.get("totalStartSettleTaxMny").toString()));
			// The income contract amount is read from the first row only, in ten-thousands with
			// two decimals. The key is left out when there are no rows or the amount is null.
			if(!rsList.isEmpty() && null!=rsList.get(0).getIncomeContractTaxMny()) {
				resp.put("incomeContractTaxMnyInW", ComputeUtil.safeDiv(rsList.get(0).getIncomeContractTaxMny(), BigDecimal.valueOf(10000)).setScale(2, RoundingMode.HALF_UP));
			}
			return CommonResponse.success(resp);
		}
		// Reached when any of the four required parameters is missing.
		return CommonResponse.error("请选择查询范围参数！");
	}

	/**
	 * Builds the same parameters and runs the same row query as pageList, but with no count,
	 * paging or totals, and writes the rows as an Excel file to the servlet response. Setting and
	 * parameter failures are thrown as BusinessException because no response body is returned.
	 */
	@PostMapping(value = "export")
	public void pageList(@RequestBody QueryParam queryParam, HttpServletResponse response) throws ParseException {
		//1.参数封装及校验
		Map<String, Parameter> parameterMap = queryParam.getParams();
		if (null != parameterMap.get("projectId") && null != parameterMap.get("startDate") && null != parameterMap.get("endDate") && null != parameterMap.get("contractType")) {
			Map<String, Object> paramMap = new HashMap<>();
			String[] contractType = parameterMap.get("contractType").getValue().toString().split(",");
			paramMap.put("contractType", contractType);
			paramMap.put("conTypes", contractType.length > 1 ? "multiConType": "oneConType");
			if (null != parameterMap.get("supplierName")) {
				paramMap.put("supplierName", parameterMap.get("supplierName").getValue());
			}
			if (null != parameterMap.get("contractFeeTypeName")) {
				paramMap.put("contractFeeTypeName",parameterMap.get("contractFeeTypeName").getValue());
			}
			//2.以成本期间设置区间为查询范围
			CommonResponse<SettingVO> settingResp = costSettingApi.getSettingInfo(InvocationInfoProxy.getOrgId());
			if (!settingResp.isSuccess()) {
				throw new BusinessException("查询失败，获取成本期间设置信息失败！");
			}
			SettingVO setting = settingResp.getData();
			if (null == setting) {
				throw new BusinessException("查询失败，当前组织未设置进行成本其间设置！");
			}
			String startDate = parameterMap.get("startDate").getValue().toString(); //开始期间
			String endDate = parameterMap.get("endDate").getValue().toString(); //结束期间
			paramMap.put("projectId", parameterMap.get("projectId").getValue());
			// Same period derivation as in pageList. Both copies must be changed together, or the
			// export and the on-screen report cover different dates.
			if ("0".equals(setting.getPeriodRule())) {
				//截止日为自定义
				//注意：开始期间和结束期间需要进位，eg. 2.26 ~ 3.25 - 需要进位成 2.27 ~ 3.25 (3.25当天已经结算的单据，3.25日已结算，3.26日查询时，不作为起期金额，2.25日查询时作为止期金额)
				int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
				String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM", startDate), "yyyy-MM");
				int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", lastMonthOfStart));
				//1.获取结束期间
				endDate += "-" + ((maxDaysOfEndDate > Integer.valueOf(setting.getEndDay())) ? setting.getEndDay() : maxDaysOfEndDate);
				//2.获取开始期间
				startDate = lastMonthOfStart + "-" + ((maxDaysOfStartDate > Integer.valueOf(setting.getEndDay())) ? setting.getEndDay() : maxDaysOfStartDate);
				startDate = DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", startDate), 1);
				paramMap.put("curStartDate", startDate);
				paramMap.put("curEndDate", endDate);
				paramMap.put("curYear", endDate.substring(0, 4));
				paramMap.put("lastYearStartDate", DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd", DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM-dd", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-" + setting.getEndDay()), "yyyy-MM-dd")),1));
				paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-" + setting.getEndDay());
			} else {
				//自然月
				startDate += "-01";
				endDate = endDate + "-" + DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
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

			// exportTitle must be supplied; it is read before the query and passed to the Excel
			// writer as the title.
			String exportTitle = parameterMap.get("exportTitle").getValue().toString();
			//3.查询结算信息
			List<ContractSettleReportVO> rsList = settlePoolService.pageList(paramMap);
			Map<Long, ContractSettleReportVO> conIdMap = new HashMap<>();
			Map<String, ContractSettleReportVO> conTypeMap = new HashMap<>();
			// Project-level rows get the same fee type name, ten-thousand amount and income share
			// as in pageList.
			if (contractType.length > 1) {
				//项目级     ---     无合同id,需要循环出来,批量查询
				List<JSONObject> conTypeMapList = new ArrayList<>();
				List<Long> condIds = new ArrayList<>();
				JSONObject tmp = null;
				for (ContractSettleReportVO item : rsList) {
					item.setContractFeeTypeName(ContractFeeTypeEnum.getByCode(item.getContractType()).getContractFeeTypeName());
					if(null != item.getContractTaxMny()) {
						item.setContractTaxMnyInW(ComputeUtil.safeDiv(item.getContractTaxMny(), BigDecimal.valueOf(10000)).setScale(2, RoundingMode.HALF_UP));
					}
					if(null != item.getIncomeContractTaxMny()) {
						item.setCurConTypeRatioInIncomeCon(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(item.getContractTaxMny(), item.getIncomeContractTaxMny()),new BigDecimal("100")));

					}else{
						item.setCurConTypeRatioInIncomeCon(BigDecimal.ZERO);
					}

					conTypeMap.put(item.getContractType(), item);
					for (String conId : item.getContractIds().split(",")) {
						tmp = new JSONObject();
						tmp.put("contractId", conId);
						tmp.put("contractType", item.getContractType());
						condIds.add(Long.valueOf(conId));
						conTypeMapList.add(tmp);
					}
				}
				conTypeMap.putAll(rsList.stream().collect(Collectors.toMap(item -> item.getContractType(), item -> item)));
				paramMap.put("contractIds", new ArrayList<>());
				paramMap.put("contractTypeMap",conTypeMapList);
			} else {
				//合同级
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// Contract-level rows get the settlement date as a yyyy-MM-dd string, or null when
				// absent. The stream is sequential, so the single SimpleDateFormat is used by one
				// thread.
				rsList.stream().forEach(item -> {
					item.setCurSettleDateStr(null != item.getCurSettleDate() ? sdf.format(item.getCurSettleDate()) : null);
					conIdMap.put(item.getContractId(), item);
				});
				paramMap.put("contractIds", conIdMap.keySet());
			}

			MultiValueMap<String, String> param = new LinkedMultiValueMap<>();
			param.add("paramJson", JSONObject.toJSONString(paramMap));

			Map<String, Object> records = new HashMap<>();
			records.put("records", rsList);
			// The template follows the level: ProjectSettleReport for several contract types,
			// ContractSettleReport for one. Rows are passed under the key records.
			ExcelExport.getInstance().exportWithTrans(contractType.length > 1 ? "ProjectSettleReport-export.xlsx" :
					"ContractSettleReport-export.xlsx", records, response, exportTitle);
			return;
		}
		// Missing required parameters surface as BusinessException here, because this handler has
		// no response object to return.
		throw new BusinessException("请选择查询范围参数！");
	}

}
