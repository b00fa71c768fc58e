/*
 * Serves HTTP endpoints for settle report detail records. It converts between request/response VOs
 * and entities with BeanMapper and hands persistence to ISettleReportDetailService. List and
 * reference queries add a tenant equality filter taken from InvocationInfoProxy, call
 * service.queryPage, then rebuild the page with VO records while keeping its current, size and
 * total values. The export path instead queries a full list, limited to the current tenant and the
 * child organisations of the current org, and writes it to the response as an Excel workbook.
 * Handlers share no state beyond the injected services.
 */
package com.lorlalio.business.pro.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.income.bean.SettleReportDetailEntity;
import com.lorlalio.business.pro.income.service.ISettleReportDetailService;
import com.lorlalio.business.pro.income.vo.SettleReportDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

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
@RequestMapping("settleReportDetail")
public class SettleReportDetailController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private ISettleReportDetailService service;

	@RequestMapping(value="/saveOrUpdate",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SettleReportDetailVO> saveOrUpdate(@RequestBody SettleReportDetailVO saveOrUpdateVO) {
		// Maps the VO onto a new entity for saving. The response is mapped back from that same
		// entity after the service call, so it reflects the entity's state after saving rather
		// than the raw request body.
		SettleReportDetailEntity entity = BeanMapper.map(saveOrUpdateVO, SettleReportDetailEntity.class);
		service.saveOrUpdate(entity,false);
		SettleReportDetailVO vo = BeanMapper.map(entity, SettleReportDetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value="/queryDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SettleReportDetailVO> queryDetail(Long id) {
		// Looks the record up by primary key and returns it mapped to a VO with a fixed success
		// message.
		SettleReportDetailEntity entity = service.selectById(id);
		SettleReportDetailVO vo = BeanMapper.map(entity, SettleReportDetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value="/delete",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SettleReportDetailVO> vos) {
        // Only the id of each posted VO is used and every other field in the body is ignored. For
        // example, posting two VOs passes a two-element id list to removeByIds.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value="/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SettleReportDetailVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		Map<String, Parameter> parameterMap = param.getParams();
		// Map.put replaces any tenantId parameter the client sent, so list queries are scoped to
		// the tenant from the invocation context.
		parameterMap.put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		IPage<SettleReportDetailEntity> pageFilter = service.queryPage(param, false);
		// Rebuilds the entity page as a VO page with the same paging numbers. For example, an
		// entity page with current 2, size 10 and total 45 yields a VO page reporting exactly
		// those values, and only the records are converted.
		IPage<SettleReportDetailVO> pageData = new Page(pageFilter.getCurrent(), pageFilter.getSize(),
				pageFilter.getTotal());

		pageData.setRecords(BeanMapper.mapList(pageFilter.getRecords(), SettleReportDetailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
	public void excelExport(@RequestBody QueryParam queryParam,HttpServletResponse response) {
		queryParam.getFuzzyFields();
		Map<String, Parameter> parameterMap = queryParam.getParams();
		// Tenant filter for the export, entered under the key tenant_id.
		parameterMap.put("tenant_id", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		// Page 1 with size -1 is set before querying, so the export does not depend on the paging
		// values the client sent.
		queryParam.setPageIndex(1);
		queryParam.setPageSize(-1);
		// Limits rows to the ids of the current org's child organisations as an "in" condition.
		// Those ids are fetched from the org API on every export.
		parameterMap.put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		List<SettleReportDetailEntity> list = service.queryList(queryParam);
		  Map<String, Object> beans = new HashMap<>();
		  // ExcelExport receives the rows under the key records together with the file name. The
		  // workbook is written straight into the servlet response, which is why the method
		  // returns nothing.
		  beans.put("records", list);
          ExcelExport.getInstance().export("SettleReportDetail-export.xlsx", beans,response);
	}

	@RequestMapping(value="/refSettleReportDetailData",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SettleReportDetailVO>> refSettleReportDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		QueryParam queryParam = new QueryParam();
		// Builds the query from request parameters instead of a JSON body. pageNumber and pageSize
		// are required, while search text and search object are optional.
		queryParam.setPageSize(pageSize);
		queryParam.setPageIndex(pageNumber);
		queryParam.setSearchText(searchText);
		queryParam.setSearchObject(searchObject);
		// Scopes reference lookups to the caller's tenant, the same way the list query does.
		queryParam.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject jsonObject =JSONObject.parseObject(condition);
		}

		IPage<SettleReportDetailEntity> pageFilter = service.queryPage(queryParam, false);

		IPage<SettleReportDetailVO> pageData = new Page(pageFilter.getCurrent(), pageFilter.getSize(),
				pageFilter.getTotal());

		pageData.setRecords(BeanMapper.mapList(pageFilter.getRecords(), SettleReportDetailVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}


}
