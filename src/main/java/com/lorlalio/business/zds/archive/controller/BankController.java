/*
 * Serves paged bank archive reference data under openapi/bank. The request's paging and search
 * values go into a QueryParam, with fuzzy matching on subBankName and subBankCode. An optional
 * category filter and ascending sub_bank_code order are added before the query goes to the bank
 * service. relyCategoryId pulls the category id out of relyCondition.
 */
package com.lorlalio.business.zds.archive.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zds.archive.bean.BankEntity;
import com.lorlalio.business.zds.archive.service.IBankService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 银行档案参照. The suppliers' side asks it over HTTP at the open API's own path (openapi/bank), with its access token.
 */
@Controller
@RequestMapping("openapi/bank")
public class BankController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private IBankService service;

	/**
	 * 参照: the banks, paged; relyCondition bankCategoryId=&lt;id&gt; (or condition's bankCategoryId) keeps one category's.
	 */
	@RequestMapping(value = "/refBankData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<BankEntity>> refBankData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
			@RequestParam(required = false) String relyCondition, @RequestParam(required = false) String condition,
			@RequestParam(required = false) String searchObject, @RequestParam(required = false) String searchText) {
		QueryParam param = new QueryParam();
		param.setPageIndex(pageNumber);
		param.setPageSize(pageSize);
		param.setSearchObject(searchObject);
		param.setSearchText(searchText);
		param.getFuzzyFields().add("subBankName");
		param.getFuzzyFields().add("subBankCode");
		// relyCondition wins when both are given; condition is parsed as JSON only when
		// relyCondition is blank.
		String categoryId = StringUtils.isNotBlank(relyCondition) ? relyCategoryId(relyCondition)
				: StringUtils.isNotBlank(condition) ? JSONObject.parseObject(condition).getString("bankCategoryId") : null;
		// A blank id, such as an empty regex match, adds no filter, so banks of every category are
		// returned.
		if (StringUtils.isNotBlank(categoryId)) {
			param.getParams().put("bankCategoryId", new Parameter("eq", Long.valueOf(categoryId)));
		}
		param.getOrderMap().put("sub_bank_code", "asc");
		return CommonResponse.success("查询参照数据成功！", service.queryPage(param, false));
	}

	private static String relyCategoryId(String relyCondition) {
		// For example, "bankCategoryId=7&x=3" gives "7". Without that key, the first "=" anywhere
		// is used, so "x=12" gives "12", and "a=b" gives an empty match.
		Matcher m = Pattern.compile("bankCategoryId=(-?\\d*)").matcher(relyCondition);
		if (m.find()) {
			return m.group(1);
		}
		m = Pattern.compile("=(-?\\d*)").matcher(relyCondition);
		return m.find() ? m.group(1) : null;
	}
}
