/*
 * Serves HTTP endpoints for lock change register records: save or update, detail, delete, paged
 * list, Excel export and a paged reference lookup. Each endpoint maps request VOs to
 * LockChangeRegisterEntity with BeanMapper, hands storage and querying to
 * ILockChangeRegisterService, and maps entities back to VOs inside a CommonResponse. Saving a new
 * record first gets a bill code from the bill code API and records the session user's name as
 * creator, while an update records the updater instead. List and export rows are limited to the
 * current tenant and to the child orgs of the user's authorized orgs or current org. Those orgs
 * come from the org API and are unwrapped by getRespData, which turns a failed call into a
 * BusinessException.
 */
package com.lorlalio.business.lock.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.lock.bean.LockChangeRegisterEntity;
import com.lorlalio.business.lock.service.ILockChangeRegisterService;
import com.lorlalio.business.lock.vo.LockChangeRegisterVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: LockChangeRegisterController
 * @Description: 锁变更登记 前端控制器
 *
 */
@Controller
@RequestMapping("lockChangeRegister")
public class LockChangeRegisterController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;


	/**
	 * Rule key sent with the current tenant id to the bill code API; each record saved without an
	 * id receives the code that call returns.
	 */
	private final static String BILL_CODE = "bid_lock_change_register";

	@Autowired
	private ILockChangeRegisterService service;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * 保存或修改单据
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<LockChangeRegisterVO> saveOrUpdate(@RequestBody LockChangeRegisterVO saveOrUpdateVO) {
		LockChangeRegisterEntity entity = BeanMapper.map(saveOrUpdateVO, LockChangeRegisterEntity.class);
		UserContext userContextCache = sessionManager.getUserContext();
		// A null or zero id marks a new record. Id 0 takes the create branch and requests a bill
		// code, while id 15 takes the update branch, sets only the updater name and keeps whatever
		// bill code was mapped from the request.
		if (entity.getId() == null || entity.getId() == 0) {
			entity.setCreateUserName(userContextCache.getUserName());
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),
					saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code request throws before the service is called, so a new record is never
			// saved without a code.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}else {
			entity.setUpdateUserName(userContextCache.getUserName());
		}

		service.saveOrUpdate(entity, false);

		// The response VO is mapped from the entity after the service call, so any values the
		// service sets on that same entity object are returned to the client.
		LockChangeRegisterVO vo = BeanMapper.map(entity, LockChangeRegisterVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查询详情
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<LockChangeRegisterVO> queryDetail(Long id) {
		LockChangeRegisterEntity entity =  service.selectById(id);
		LockChangeRegisterVO vo = BeanMapper.map(entity, LockChangeRegisterVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}


	/**
	 * 删除
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<LockChangeRegisterVO> vos){
		if (ListUtil.isNotEmpty(vos)) {
			for (LockChangeRegisterVO vo : vos) {
			}
		}
		// Only the ids of the posted VOs are collected and passed to the service with the flag
		// true; the other VO fields are ignored.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询列表
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<LockChangeRegisterVO>> queryList( @RequestBody QueryParam param){
		// These three names are added to the fuzzy field list the client sent, next to any fields
		// it already holds.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("applyPurposes");
		fuzzyFields.add("lockName");
		fuzzyFields.add("applyOrgName");
		// Map.put replaces any tenantId entry the client posted, so the tenantId filter always
		// holds the invocation tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		// authOrgIds is split on commas and parsed, so "3,7" becomes [3, 7] and the children of
		// both orgs are fetched; an entry that is not a number makes parseLong throw
		// NumberFormatException. A blank value falls back to the children of the invocation's
		// current org, and in both cases a failed call throws through getRespData.
		if(StringUtils.isNotBlank(authOrgIds)){
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true,
					"查询失败，获取当前本下组织信息失败。");
		}else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,
					"查询失败，获取当前本下组织信息失败。");

		}
		List<Long> commonOrgIds = new ArrayList<>();
		orgVOList.stream().forEach(org -> {
			commonOrgIds.add(org.getId());
		});
		// When no orgs come back, no orgId filter is added and the page is limited by tenant only.
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}
		IPage<LockChangeRegisterEntity> page = service.queryPage(param, false);

		// A new page keeps the current index, size and total of the entity page, and its records
		// are replaced by the mapped VOs.
		IPage<LockChangeRegisterVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), LockChangeRegisterVO.class));
		return  CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Unwraps an RPC response. With isMustSuc true, a failed call throws BusinessException
	 * carrying errMsg, or a default message when errMsg is blank. Otherwise the data is returned
	 * as Object, even from a failed call when isMustSuc is false, and callers cast it.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
		if(isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	/**
	  * Excel导出查询结果
	  */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Before the query runs, the page index is set to 1 and the size to -1, and the rows are
		// read through queryList rather than queryPage.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Org scoping repeats queryList: the children of the authorized orgs, or of the current
		// org when none are set.
		String authOrgIds = sessionManager.getUserContext().getAuthOrgIds();
		List<OrgVO> orgVOList = StringUtils.isNotBlank(authOrgIds)
				? (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。")
				: (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		List<Long> commonOrgIds = orgVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}
		List<LockChangeRegisterEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		// The entities go into the template map under the key records without being mapped to VOs,
		// and ExcelExport writes the workbook to the HTTP response under the given file name.
		beans.put("records", list);
		ExcelExport.getInstance().export("LockChangeRegister-export.xlsx", beans, response);
	}

	/**
	 * 参照查询
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchObject
	 * @param searchText
	 * @return
	 */
	@RequestMapping(value = "/refLockChangeRegisterData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<LockChangeRegisterVO>> refLockChangeRegisterData(
			@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize,
			String condition,
			String searchObject,
			String searchText) {

		// The reference lookup builds its own QueryParam from request parameters and filters by
		// tenant only, with no org scoping and no added fuzzy fields.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);

		// 租户
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}

		IPage<LockChangeRegisterEntity> page = service.queryPage(param, false);

		IPage<LockChangeRegisterVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), LockChangeRegisterVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
