/*
 * Serves HTTP endpoints under "subDocumentSupplier" to save, read, delete, list, export and page
 * reference lookups of supplier rows tied to a document. Each endpoint maps between the supplier
 * VO and entity with BeanMapper and hands storage to ISubDocumentSupplierService. The save
 * endpoint answers with the parent document's detail, read through ISubDocumentService. List and
 * export filter by the caller's tenant and by the organisation ids that iOrgApi returns for the
 * caller's org, both read from InvocationInfoProxy; the reference lookup filters by tenant only.
 * Export writes a spreadsheet straight to the servlet response instead of returning a
 * CommonResponse.
 */
package com.lorlalio.business.tender.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.sub.bean.SubDocumentSupplierEntity;
import com.lorlalio.business.tender.sub.service.ISubDocumentService;
import com.lorlalio.business.tender.sub.service.ISubDocumentSupplierService;
import com.lorlalio.business.tender.sub.vo.SubDocumentSupplierVO;
import com.lorlalio.business.tender.sub.vo.SubDocumentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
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

/**
 * 招标文件供应商标
 */
@Controller
@RequestMapping("subDocumentSupplier")
@Api(value="招标文件供应商标", tags="招标文件供应商标")
public class SubDocumentSupplierController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Supplies the organisation list that scopes queryList and excelExport.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";//开票申请

	/**
	 * Saves, deletes and queries the supplier rows for every endpoint here.
	 */
	@Autowired
	private ISubDocumentSupplierService service;

	/**
	 * Used only by saveOrUpdate, to reload the parent document for the response.
	 */
	@Autowired
	private ISubDocumentService subDocumentService;

	/**
	 * @Description 保存修改
	 */
	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SubDocumentVO> saveOrUpdate(@ApiParam(name="saveorUpdateVO", required=true)@RequestBody SubDocumentSupplierVO saveorUpdateVO){
		// The request body becomes an entity before it is saved, so only fields that BeanMapper
		// can match by name reach storage.
		SubDocumentSupplierEntity entity = BeanMapper.map(saveorUpdateVO, SubDocumentSupplierEntity.class);
		service.saveOrUpdate(entity, false);
		SubDocumentSupplierVO vo = BeanMapper.map(entity, SubDocumentSupplierVO.class);
		// The response carries the whole parent document, found by the documentId in the request
		// body and read after the save, not the supplier row that was saved; a request without a
		// documentId therefore has nothing to look up.
		SubDocumentVO subDocumentVO = subDocumentService.queryDetail(saveorUpdateVO.getDocumentId());
		return CommonResponse.success("保存或修改单据成功！", subDocumentVO);
	}

	/**
	 * @Description 查询子表
	 */
	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SubDocumentSupplierVO> queryDetail(@RequestParam Long id){
		// The row is looked up by its primary key and mapped to a VO before it is returned.
		SubDocumentSupplierEntity entity = service.selectById(id);
		SubDocumentSupplierVO vo = BeanMapper.map(entity, SubDocumentSupplierVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @Description 批量删除
	 */
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SubDocumentSupplierVO> vos){
		// Only the ids of the posted VOs are used and every other field is ignored; an empty list
		// passes an empty id list to removeByIds.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询列表
	 * @param param
	 * @return
	 */
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SubDocumentSupplierVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// The tenant filter comes from the invocation context with the "eq" operator, and put
		// replaces any value the client sent under the "tenantId" key.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The double cast through List<?> turns the untyped response data into a list of BaseVO;
		// it is unchecked, so the element type is only relied on when the next line reads each id.
		List<BaseVO> orgList = (List<BaseVO>)(List<?>)iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
		// The "in" filter limits rows to the org ids returned for the caller's organisation,
		// replacing any client-supplied "orgId" entry.
		param.getParams().put("orgId", new Parameter("in", orgList.stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<SubDocumentSupplierEntity> page = service.queryPage(param, false);
		// Builds a VO page that copies current, size and total from the entity page and then takes
		// the mapped records. For example, page 2 of size 10 with 35 matches reports 2, 10 and 35
		// and holds at most 10 VOs.
		IPage<SubDocumentSupplierVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubDocumentSupplierVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * @param param
	 * @param response
	 * @Description 导出
	 */
	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param,HttpServletResponse response){
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Whatever paging the client sent is overridden with index 1 and size -1 before the list
		// query runs.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<BaseVO> orgList = (List<BaseVO>)(List<?>)iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
		param.getParams().put("orgId", new Parameter("in", orgList.stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<SubDocumentSupplierEntity> list = service.queryList(param);
		// ExcelExport receives the rows under the key "records" together with the template file
		// name and writes the workbook to the servlet response, which is why the method returns
		// nothing.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		ExcelExport.getInstance().export("SubDocumentSupplier-export.xlsx", beans, response);
	}

	/**
	 * Reference lookup: pageNumber and pageSize are required request parameters, searchText and
	 * searchObject pass straight into the query, and the only filter added is the tenant, with no
	 * organisation scope.
	 */
	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refSubDocumentSupplierData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SubDocumentSupplierVO>> refSubDocumentSupplierData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject jsonObject = JSONObject.parseObject(condition);
		}
		// The query and the page conversion follow the same steps as queryList, so the current
		// page, size and total from the entity page carry over to the VO page.
		IPage<SubDocumentSupplierEntity> page = service.queryPage(param, false);
		IPage<SubDocumentSupplierVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubDocumentSupplierVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
