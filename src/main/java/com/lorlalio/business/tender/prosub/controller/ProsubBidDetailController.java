/*
 * Serves HTTP endpoints under prosub/prosubBidDetail for bid detail rows: save, read by id, batch
 * delete, paged list, Excel export and a paged picker query. Each path maps between VO and entity
 * with BeanMapper around a call to the bid detail service. The list and export paths scope results
 * to the caller's tenant and to the child organizations of the caller's org, which come from the
 * org service. The picker scopes by tenant only. Paged results are rebuilt as a new VO page that
 * keeps the entity page's current index, size and total.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.prosub.bean.ProsubBidDetailEntity;
import com.lorlalio.business.tender.prosub.service.IProsubBidDetailService;
import com.lorlalio.business.tender.prosub.vo.ProsubBidDetailVO;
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
@RequestMapping("prosub/prosubBidDetail")
@Api(value = "中标明细表", tags = "中标明细表")
public class ProsubBidDetailController implements Serializable {

	/**
	 * @Description 中标明细表
	 */
	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code"; //开票申请

	@Autowired
	private IProsubBidDetailService service;

	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ProsubBidDetailVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody ProsubBidDetailVO saveorUpdateVO) {
		ProsubBidDetailEntity entity = BeanMapper.map(saveorUpdateVO, ProsubBidDetailEntity.class);
		// The VO is mapped back from the entity after saving, so any values the save writes onto
		// the entity are returned to the client.
		service.saveOrUpdate(entity,false);
		ProsubBidDetailVO vo = BeanMapper.map(entity, ProsubBidDetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubBidDetailVO> queryDetail(@RequestParam Long id) {
		ProsubBidDetailEntity entity = service.selectById(id);
		ProsubBidDetailVO vo = BeanMapper.map(entity, ProsubBidDetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ProsubBidDetailVO> vos) {
		// Only the ids are collected from the posted VOs, and they are handed to removeByIds in
		// one batch call; the other fields of each VO play no part.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ProsubBidDetailVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// Filters are put into the request's params map by key, so these entries replace any
		// tenantId or orgId filter the client sent.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The org list comes from findChildrenByParentId for the caller's org, and only rows whose
		// orgId is in that list match.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<ProsubBidDetailEntity> page = service.queryPage(param,false);
		// The VO page copies current, size and total from the entity page, then receives the
		// mapped records. For example, page 2 of size 10 with 35 matches gives a VO page of 2, 10
		// and 35 holding up to 10 records.
		IPage<ProsubBidDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubBidDetailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 and size -1 are set on the param before it goes to queryList, which returns
		// a plain list rather than a page.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<ProsubBidDetailEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The rows go into the map under the key records, and ExcelExport fills the named workbook
		// template from that map and writes the file to the servlet response.
		beans.put("records", list);
		ExcelExport.getInstance().export("ProsubBidDetail-export.xlsx", beans, response);
	}

	@ApiOperation(value="参照")
	@RequestMapping(value = "/refProsubBidDetailData" , method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ProsubBidDetailVO>> refProsubBidDetailData(@RequestParam Integer pageNumber,
																		  @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		// The picker builds its own QueryParam from request parameters instead of taking a JSON
		// body, using pageNumber as the page index.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		// 模糊检索属性
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// 精准检索属性
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// 前端传来的其它参数
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		// Unlike queryList, no orgId filter is added, so the picker sees every bid detail row of
		// the tenant that matches the search.
		IPage<ProsubBidDetailEntity> page = service.queryPage(param,false);
		IPage<ProsubBidDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubBidDetailVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
