/*
 * Handles the linker endpoints for subcontract suppliers. The list and reference queries are
 * limited to linkers whose tenant is the caller's and whose date_type is 0, and toVOPage converts
 * each result page to LinkerVO. The enable/disable action checks the linker's tenant, refuses to
 * enable a linker whose linkerStatus is the yes value, and adds or removes the account role
 * through CoordinationUtil when coordination is "1". It then saves the new status and, on
 * disabling, removes the linker's entrust records.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.common.utils.CoordinationUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntrustEntity;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerEntrustService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 分包联系人: what the suppliers' side asks of its own linkers (the linkers whose coordination tenant is the caller's),
 * as MatLinkerController answers the material linkers.
 */
@Controller
@RequestMapping("linker")
public class LinkerController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private ILinkerService service;

	@Autowired
	private ILinkerEntrustService entrustService;

	@Autowired
	private CoordinationUtil coordinationUtil;

	/**
	 * 分页查询列表数据: the calling supplier's linkers.
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<LinkerVO>> queryList(@RequestBody QueryParam param) {
		// The six names extend the client's fuzzy list rather than replace it.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("supplierName");
		fuzzyFields.add("name");
		fuzzyFields.add("idCardId");
		fuzzyFields.add("mobileLinkPhone");
		fuzzyFields.add("electronicMail");
		fuzzyFields.add("address");
		// Filters on the tenant column against the caller's tenant id, overwriting any client
		// value.
		param.getParams().put("tenant", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("date_type", new Parameter("eq", 0));
		return CommonResponse.success("查询列表数据成功！", toVOPage(service.queryPage(param, false)));
	}

	/**
	 * 参照: the calling supplier's disabled linkers that entrust nobody yet.
	 */
	@RequestMapping(value = "/refUnEnableLinkerData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<LinkerVO>> refUnEnableLinkerData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
			String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getFuzzyFields().add("name");
		param.getFuzzyFields().add("mobileLinkPhone");
		param.getParams().put("tenant", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("date_type", new Parameter("eq", 0));
		// Only linkers with enableStatus 2 are offered.
		param.getParams().put("enableStatus", new Parameter("eq", 2));
		// Without a supplierId in condition, entrustParam has no filter, so every entrust record
		// the service returns counts toward the exclusion.
		QueryParam entrustParam = new QueryParam();
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject con = JSONObject.parseObject(condition);
			if (con.containsKey("supplierId")) {
				// The supplierId value is turned into a string for both filters, whatever JSON
				// type it arrived as.
				param.getParams().put("supplierId", new Parameter("eq", String.valueOf(con.get("supplierId"))));
				entrustParam.getParams().put("supplierId", new Parameter("eq", String.valueOf(con.get("supplierId"))));
			}
		}
		// Linkers already named as an entrusted linker are excluded with not_in; the filter is
		// left out when the list is empty.
		List<Long> entrustIds = entrustService.queryList(entrustParam).stream().map(LinkerEntrustEntity::getEntrustId).distinct()
				.collect(Collectors.toList());
		if (CollectionUtils.isNotEmpty(entrustIds)) {
			param.getParams().put("id", new Parameter("not_in", entrustIds));
		}
		// Orders newest first by create_time.
		param.getOrderMap().put("create_time", "desc");
		return CommonResponse.success("查询参照数据成功！", toVOPage(service.queryPage(param, false)));
	}

	/**
	 * 联系人详情: the linker of the supplier's account (transData: supUserId, supTenant).
	 */
	@RequestMapping(value = "/queryDetailBill", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<LinkerVO> queryDetailBill(HttpServletRequest request) {
		return service.queryDetailBill(request);
	}

	/**
	 * 启用/停用: the account's role goes with it; a disabled linker entrusts nobody.
	 */
	@PostMapping("/updateEnableStatus")
	@ResponseBody
	public CommonResponse<Boolean> updateEnableStatus(@RequestBody LinkerVO vo) {
		LinkerEntity entity = service.selectById(vo.getId());
		// Both tenant ids are compared as strings. A linker of another tenant gets an error, and
		// nothing is changed.
		if (!String.valueOf(InvocationInfoProxy.getTenantid()).equals(String.valueOf(entity.getTenant()))) {
			return CommonResponse.error("操作失败，无权操作该联系人!");
		}
		// Enabling is refused only when both the requested status and linkerStatus equal
		// PlanConstant.INTEGER_YES; disabling is never refused here.
		if (PlanConstant.INTEGER_YES.equals(vo.getEnableStatus()) && PlanConstant.INTEGER_YES.equals(entity.getLinkerStatus())) {
			return CommonResponse.error("操作失败，联系人为离职状态，无法进行账号启用!");
		}
		entity.setEnableStatus(vo.getEnableStatus());
		// Parameters for CoordinationUtil name the account, its tenant, the supplier and the fixed
		// role 分包联系人.
		JSONObject params = new JSONObject();
		params.put("userId", entity.getSupUserId());
		params.put("tenantId", entity.getTenant());
		params.put("accRole", "分包联系人");
		params.put("accRoleCheck", true);
		params.put("supplierId", entity.getSupplierId());
		// Status 1 adds the role and status 2 removes it, each only when coordination is "1"; any
		// other status leaves roles untouched.
		if (Integer.valueOf(1).equals(vo.getEnableStatus()) && "1".equals(entity.getCoordination())) {
			coordinationUtil.addUserAccRole(params);
		} else if (Integer.valueOf(2).equals(vo.getEnableStatus()) && "1".equals(entity.getCoordination())) {
			coordinationUtil.removeUserAccRole(params);
		}
		service.saveOrUpdate(entity, false);
		// Disabling also removes the entrust records tied to this linker's id.
		if (Integer.valueOf(2).equals(vo.getEnableStatus())) {
			entrustService.removeByLinkerId(entity.getId());
		}
		return CommonResponse.success("更新成功", true);
	}

	/**
	 * Copies current, size and total into a new Page and converts only the records to LinkerVO.
	 */
	private static IPage<LinkerVO> toVOPage(IPage<LinkerEntity> page) {
		IPage<LinkerVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), LinkerVO.class));
		return pageData;
	}
}
