/*
 * Serves the bank-account reference for the suppliers' side. It reads paging and search input from
 * a JSON transData parameter, finds the undeleted suppliers of the given tenant, and pages the
 * bank rows that belong to those suppliers. An empty supplier set short-circuits to an empty page.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierBankEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierBankService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 分包供应商开户银行: the suppliers' side's reference of its own bank accounts.
 */
@Controller
@RequestMapping("supplierBank")
public class SupplierBankController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private ISupplierBankService service;

	@Autowired
	private ISupplierService supplierService;

	/**
	 * 参照: the bank rows of the subcontractors of coordination tenant transData.tenantId, paged (pageNumber,
	 * pageSize, searchObject, searchText).
	 */
	@RequestMapping(value = "/refSupplierBankBill", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SupplierBankEntity>> refSupplierBankBill(HttpServletRequest request) {
		// transData arrives as a request parameter holding JSON, not as a request body, so it is
		// parsed by hand.
		JSONObject transData = JSONObject.parseObject(request.getParameter("transData"));
		QueryParam param = new QueryParam();
		param.setPageIndex(transData.getInteger("pageNumber"));
		param.setPageSize(transData.getInteger("pageSize"));
		param.setSearchObject(transData.getString("searchObject"));
		param.setSearchText(transData.getString("searchText"));
		// searchText is matched loosely against these three bank columns.
		param.getFuzzyFields().add("bankNumber");
		param.getFuzzyFields().add("bankName");
		param.getFuzzyFields().add("openBank");
		// Supplier rows with dr 0 (not deleted) under tenant transData.tenantId supply the ids.
		// For example, suppliers 11 and 12 become the filter supplierId in [11, 12] further down.
		List<Long> supplierIds = supplierService.list(new QueryWrapper<SupplierEntity>()
				.eq("tenant", transData.getLong("tenantId")).eq("dr", 0)).stream().map(SupplierEntity::getId).collect(Collectors.toList());
		if (supplierIds.isEmpty()) {
			// With no suppliers the bank query is skipped, and an empty page carrying the
			// requested index and size is returned.
			return CommonResponse.success("查询参照数据成功！", new Page<>(param.getPageIndex(), param.getPageSize()));
		}
		param.getParams().put("supplierId", new Parameter("in", supplierIds));
		return CommonResponse.success("查询参照数据成功！", service.queryPage(param, false));
	}
}
