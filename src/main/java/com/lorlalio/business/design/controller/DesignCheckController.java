/*
 * Serves design check bills under the designCheck path: save or update, detail, batch delete,
 * paged list, Excel export and a paged reference lookup. Each handler converts between
 * DesignCheckVO and DesignCheckEntity with BeanMapper, delegates storage to IDesignCheckService
 * and wraps the result in CommonResponse. Saving a record whose id is null or 0 first requests a
 * bill code from the bill code API. The list and export handlers add fuzzy-match fields and
 * restrict rows to the current tenant and to the child organizations of the current org.
 */
package com.lorlalio.business.design.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.design.bean.DesignCheckEntity;
import com.lorlalio.business.design.service.IDesignCheckService;
import com.lorlalio.business.design.vo.DesignCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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

@Controller
@RequestMapping("designCheck")
public class DesignCheckController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule key passed to the bill code service when a new record needs a code.
	 */
	private static final String BILL_CODE = "DESIGN_CHECK_CODE";

	@Autowired
	private IDesignCheckService service;

	@Autowired
	private SessionManager sessionManager;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<DesignCheckVO> saveOrUpdate(@RequestBody DesignCheckVO saveOrUpdateVO) {
		/**
		 * id为空或为0时执行新增并生成单据编码，否则执行修改。
		 */
		DesignCheckEntity entity = BeanMapper.map(saveOrUpdateVO, DesignCheckEntity.class);
		// A missing id and an id of 0 both count as new. For example, id 0 gets a freshly
		// generated code, while id 42 keeps whatever code the VO carried.
		if(entity.getId() == null || entity.getId() == 0L){
			// The code request is built from the rule key, the current tenant and the whole
			// incoming VO.
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// If code generation fails, a BusinessException is thrown before anything is saved, so
			// a new record is never stored without a code.
			if (billCode.isSuccess()){
				entity.setCode(billCode.getData());
			} else {
				/**
				 * 接口异常，自定义异常提示
				 */
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		// The response VO is mapped from the entity after the save, so it includes the code
		// generated above rather than the client's original value.
		service.saveOrUpdate(entity, false);
		DesignCheckVO vo = BeanMapper.map(entity, DesignCheckVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<DesignCheckVO> queryDetail(Long id) {
		DesignCheckEntity entity = service.selectById(id);
		DesignCheckVO vo = BeanMapper.map(entity, DesignCheckVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<DesignCheckVO> vos) {
		if(ListUtil.isNotEmpty(vos)){
			for(DesignCheckVO vo : vos){
			}
		}
		// Collects the id of each VO in the request and removes them all in one service call,
		// passing true as the second argument.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<DesignCheckVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// Appends the five searchable field names to the request's own fuzzy-field list, so they
		// are added to any fields the client already sent.
		fuzzyFields.addAll(Arrays.asList(new String[]{"code", "name" , "projectName" , "supplierName" , "parentOrgName"}));
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// Replaces any orgId filter from the client with an "in" filter over the ids returned as
		// children of the current org.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(
				BaseVO::getId).collect(Collectors.toList())));
		IPage<DesignCheckEntity> page = service.queryPage(param, false);
		// Copies the current page, page size and total from the entity page so the VO page reports
		// the same pagination as the query.
		IPage<DesignCheckVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), DesignCheckVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}


	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList(new String[]{"code", "name" , "projectName" , "supplierName" , "parentOrgName"}));
		// Adds the same tenant and org restrictions as the list query, then sets page index 1 and
		// page size -1 before fetching the full list rather than a page.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);

		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(
				BaseVO::getId).collect(Collectors.toList())));
		List<DesignCheckEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		// The matched entities go to the export template under the key records, and the generated
		// workbook is written straight into the HTTP response.
		ExcelExport.getInstance().exportWithTrans("DesignCheck-export.xlsx",beans,response);
	}

	/**
	 * @Description: 设计校审参照数据接口
	 */
	@RequestMapping(value = "/refDesignCheckData",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<DesignCheckVO>> refDesignCheckData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// Builds a new query from the request parameters, so only the paging and search values
		// given here apply, plus a tenant filter.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		// Unlike queryList, this lookup adds no organization filter and no fuzzy fields; the
		// result is re-wrapped as a VO page in the same way.
		IPage<DesignCheckEntity> page = service.queryPage(param, false);
		IPage<DesignCheckVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), DesignCheckVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
