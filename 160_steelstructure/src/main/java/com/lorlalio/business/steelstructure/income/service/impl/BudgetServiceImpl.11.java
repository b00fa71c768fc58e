package com.lorlalio.business.steelstructure.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.vo.RevenueMaterialsVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budgetService")
public class BudgetServiceImpl extends BaseServiceImpl<BudgetMapper, BudgetEntity> implements IBudgetService {

	@Autowired
	private BudgetMapper budgetMapper;

	/**
	 * Revenue-materials paging query: builds filter parameters, runs count and calculation queries,
	 * and attaches percentage ratios to each returned row.
	 */
	@Override
	public JSONObject pageRevenueMaterials(QueryParam queryParam) {
		JSONObject resp = new JSONObject();
		Map<String, Object> param = new HashMap<>();
		if (null != queryParam.getParams().get("projectId")) {
			param.put("projectId", queryParam.getParams().get("projectId").getValue());
		}
		// subjectIds must be present in the params, because getValue() is called on it without a
		// null check.
		param.put("subjectIds", queryParam.getParams().get("subjectIds").getValue());

		if (null != queryParam.getParams().get("reportDate")
				&& StringUtils.isNotBlank(queryParam.getParams().get("reportDate").getValue().toString())) {
			// This expects a "start,end" pair. Both parts go to the query as strings, without
			// being parsed.
			String[] dateArr = queryParam.getParams().get("reportDate").getValue().toString().split(",");
			param.put("reportStartDate", dateArr[0]);
			param.put("reportEndDate", dateArr[1]);
		}
		if (null != queryParam.getParams().get("itemName")) {
			param.put("itemName", queryParam.getParams().get("itemName").getValue());
		}
		if (null != queryParam.getParams().get("itemUnit")) {
			param.put("itemUnit", queryParam.getParams().get("itemUnit").getValue());
		}
		if (MapUtils.isNotEmpty(queryParam.getOrderMap())) {
			LinkedHashMap<String, String> orderMap = queryParam.getOrderMap();
			StringBuilder sp = new StringBuilder(" ORDER BY ");
			// only plain column names and asc/desc directions go into the SQL text
			orderMap.keySet().stream()
					.filter(key -> key != null && key.matches("\\w+")
							&& ("asc".equalsIgnoreCase(orderMap.get(key)) || "desc".equalsIgnoreCase(orderMap.get(key))))
					.forEach(key -> sp.append("t1.").append(key).append(" ").append(orderMap.get(key)).append(","));
			// This drops the trailing comma. If no order key passes the filter, orderFields is
			// never set.
			if (sp.length() > " ORDER BY ".length()) {
				param.put("orderFields", sp.substring(0, sp.length() - 1));
			}
		}
		if (null != queryParam.getParams().get("reportNum")
				&& StringUtils.isNotBlank(queryParam.getParams().get("reportNum").getValue().toString())) {
			String[] reportNum = queryParam.getParams().get("reportNum").getValue().toString().split(",");
			List<BigDecimal> numArr = Arrays.stream(reportNum).filter(item -> StringUtils.isNotBlank(item)).map(item -> new BigDecimal(item)).collect(Collectors.toList());
			numArr.sort(new Comparator<BigDecimal>() {
				@Override
				public int compare(BigDecimal o1, BigDecimal o2) {
					return o1.compareTo(o2);
				}
			});
			// The values are sorted first, so "500,100" still gives min 100 and max 500.
			if (numArr.size() == 2) {
				param.put("minReportNum", numArr.get(0));
				param.put("maxReportNum", numArr.get(1));
			} else {
				// Only one bound was given. With ",500" the split gives ["", "500"], so the min is
				// skipped and the single parsed value 500 becomes maxReportNum. With "100," the
				// split drops the trailing empty string, which leaves ["100"] and only sets
				// minReportNum.
				if (StringUtils.isNotBlank(reportNum[0])) {
					param.put("minReportNum", numArr.get(0));
				}
				if (reportNum.length == 2 && StringUtils.isNotBlank(reportNum[1])) {
					param.put("maxReportNum", numArr.get(0));
				}
			}
		}
		if (null != queryParam.getParams().get("reportMny")
				&& StringUtils.isNotBlank(queryParam.getParams().get("reportMny").getValue().toString())) {
			String[] reportMny = queryParam.getParams().get("reportMny").getValue().toString().split(",");
			List<BigDecimal> numArr = Arrays.stream(reportMny).filter(item -> StringUtils.isNotBlank(item)).map(item -> new BigDecimal(item)).collect(Collectors.toList());
			numArr.sort(new Comparator<BigDecimal>() {
				@Override
				public int compare(BigDecimal o1, BigDecimal o2) {
					return o1.compareTo(o2);
				}
			});
			if (numArr.size() == 2) {
				param.put("minReportMny", numArr.get(0));
				param.put("maxReportMny", numArr.get(1));
			} else {
				// The one-sided bounds follow the same rule as reportNum: a blank first part means
				// an upper bound only, and a blank second part means a lower bound only.
				if (StringUtils.isNotBlank(reportMny[0])) {
					param.put("minReportMny", numArr.get(0));
				}
				if (reportMny.length == 2 && StringUtils.isNotBlank(reportMny[1])) {
					param.put("maxReportMny", numArr.get(0));
				}
			}
		}
		IPage<RevenueMaterialsVO> page = new Page<>();
		page.setCurrent(queryParam.getPageIndex());
		page.setSize(queryParam.getPageSize());
		Long count = budgetMapper.countRevenueMaterials(param);
		page.setTotal(count);
		// With no matching rows, the response holds only the page metadata and has no "records" or
		// "calc" keys. This also skips the totals and page queries.
		if (count == 0) {
			resp = BeanMapper.map(page, JSONObject.class);
			return resp;
		}
		// The totals cover every row matching the filters, not just the current page, so each
		// ratio is a share of the whole result set.
		Map<String, Object> calcMap = budgetMapper.calcRevenueMaterials(param);
		Map<String, BigDecimal> calcRsMap = new HashMap<>();
		// A null sum is stored as zero, so "calc" always carries all six keys.
		calcRsMap.put("totalItemMny", null != calcMap.get("totalItemMny") ? new BigDecimal(calcMap.get("totalItemMny").toString()) : BigDecimal.ZERO);
		calcRsMap.put("totalItemTaxMny", null != calcMap.get("totalItemTaxMny") ? new BigDecimal(calcMap.get("totalItemTaxMny").toString()) : BigDecimal.ZERO);
		calcRsMap.put("totalItemNum", null != calcMap.get("totalItemNum") ? new BigDecimal(calcMap.get("totalItemNum").toString()) : BigDecimal.ZERO);
		calcRsMap.put("totalPMny", null != calcMap.get("totalPMny") ? new BigDecimal(calcMap.get("totalPMny").toString()) : BigDecimal.ZERO);
		calcRsMap.put("totalPTaxMny", null != calcMap.get("totalPTaxMny") ? new BigDecimal(calcMap.get("totalPTaxMny").toString()) : BigDecimal.ZERO);
		calcRsMap.put("totalPNum", null != calcMap.get("totalPNum") ? new BigDecimal(calcMap.get("totalPNum").toString()) : BigDecimal.ZERO);
		param.put("size", page.getSize());
		// This is the zero-based row offset. For example, page 3 with size 20 starts at row 40,
		// and a page index below 1 is treated as the first page.
		param.put("startLine", (page.getCurrent() < 1 ? 0 : page.getCurrent() - 1 ) * page.getSize());
		List<RevenueMaterialsVO> pageList = budgetMapper.pageRevenueMaterials(param);
		resp = BeanMapper.map(page, JSONObject.class);
		pageList.stream().forEach(item -> {
			// Each ratio is a percentage of the column total. For example, 25 out of a 200 total
			// gives 12.5, before any rounding safeDiv applies.
			item.setItemMnyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(item.getItemMny(), calcRsMap.get("totalItemMny")), new BigDecimal("100")));
			item.setItemTaxMnyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(item.getItemTaxMny(), calcRsMap.get("totalItemTaxMny")), new BigDecimal("100")));
			item.setTotalPMnyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(item.getTotalPMny(), calcRsMap.get("totalPMny")), new BigDecimal("100")));
			item.setTotalPTaxMnyRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(item.getTotalPTaxMny(), calcRsMap.get("totalPTaxMny")), new BigDecimal("100")));
		});
		resp.put("records", pageList);
		resp.put("calc", calcRsMap);
		return resp;
	}

}
