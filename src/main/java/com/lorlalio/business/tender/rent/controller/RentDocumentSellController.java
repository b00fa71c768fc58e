/*
 * Exposes HTTP endpoints under rentDocumentSell that save, read, delete, list, export and look up
 * quotation records through IRentDocumentSellService. Handlers map the client's VO to an entity
 * before a service call and map entities back to VOs afterwards, except queryListByIds, whose
 * service method already returns VOs. List and export narrow the query to the caller's tenant and
 * to the child organisations of the caller's current org, both resolved per request from
 * InvocationInfoProxy and IOrgApi; the lookup handler adds only the tenant filter. Paged results
 * are rebuilt as VO pages that keep the service page's current index, size and total.
 */
package com.lorlalio.business.tender.rent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rent.bean.RentDocumentSellEntity;
import com.lorlalio.business.tender.rent.service.IRentDocumentSellService;
import com.lorlalio.business.tender.rent.vo.RentDocumentSellVO;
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

@Controller
@RequestMapping("rentDocumentSell")
@Api(value = "招标文件报价表", tags = "招标文件报价表")
public class RentDocumentSellController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private com.lorlalio.foundation.support.api.IBillCodeApi billCodeApi;
	/**
	 * Used by list and export to fetch the child organisations of the current org, whose ids
	 * become the orgId filter.
	 */
	@Autowired
	private IOrgApi iOrgApi;
	private final static String BILL_CODE = "Invoice_Open_Apply_Code";
	/**
	 * Owns persistence and querying for quotation records; every endpoint delegates to it.
	 */
	@Autowired
	private IRentDocumentSellService service;


	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RentDocumentSellVO> saveOrUpdate(
			@ApiParam(name = "saveorUpdateVO", required = true)
			@RequestBody RentDocumentSellVO saveorUpdateVO) {
		// The incoming VO is copied into a fresh entity, so the service works only on the entity.
		RentDocumentSellEntity entity = BeanMapper.map(saveorUpdateVO, RentDocumentSellEntity.class);
		service.saveOrUpdate(entity, false);
		// The reply is mapped from the entity after saving, not from the request VO, so values the
		// save writes onto the entity are returned to the client.
		RentDocumentSellVO vo = BeanMapper.map(entity, RentDocumentSellVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RentDocumentSellVO> queryDetail(@RequestParam Long id) {
		RentDocumentSellEntity entity = service.selectById(id);
		RentDocumentSellVO vo = BeanMapper.map(entity, RentDocumentSellVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "根据项目id,supplierId查询中标列表")
	@RequestMapping(value = "/queryListByIds", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<RentDocumentSellVO>> queryListByIds(@RequestParam Long id) {
		// The id is passed through unchanged and the service returns VOs directly, so no
		// BeanMapper step happens here, unlike queryDetail.
		List<RentDocumentSellVO> list = service.queryListByIds(id);
		return CommonResponse.success("查询详情数据成功！", list);
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<RentDocumentSellVO> vos) {
		// Each VO contributes only its id; posting VOs with ids 3, 4 and 8 hands the service [3,
		// 4, 8], whatever else the bodies contain.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RentDocumentSellVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// The tenant filter is taken from the invocation context and overwrites any tenantId entry
		// supplied in the request body.
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		// The children of the caller's current org are looked up on every request and reduced to
		// ids for an in filter; children 21 and 22 yield orgId in [21, 22].
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<RentDocumentSellEntity> page = service.queryPage(param, false);
		// A new page copies current, size and total from the entity page, then receives the mapped
		// VO records; a service page with current 1, size 20 and total 57 reaches the client with
		// the same three values.
		IPage<RentDocumentSellVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentDocumentSellVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		// The client's paging is replaced with page 1 and size -1 before queryList runs, so
		// whatever page the client was showing does not shape the export.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<RentDocumentSellEntity> list = service.queryList(param);
		// ExcelExport is given the rows under the key records and writes the workbook straight to
		// the servlet response, which is why the handler returns void.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		ExcelExport.getInstance().export("RentDocumentSell-export.xlsx", beans, response);
	}


	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refRentDocumentSellData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<RentDocumentSellVO>> refRentDocumentSellData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
															   String condition, String searchObject, String searchText) {
		// A new QueryParam is assembled from request parameters, so this lookup gets a tenant
		// filter but, unlike queryList, no org filter.
		QueryParam param = new QueryParam();
		// 分页参数
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		// searchText and searchObject have no @RequestParam, so they are optional and stay null
		// when the client leaves them out.
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)){
			JSONObject conditionObj = JSONObject.parseObject(condition);


		}
		// pageNumber and pageSize are used as sent, and the resulting entity page is converted to
		// a VO page exactly as in queryList.
		IPage<RentDocumentSellEntity> page = service.queryPage(param, false);
		IPage<RentDocumentSellVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentDocumentSellVO.class));
		return CommonResponse.success("查询参照数据成功！",pageData);
	}
}
