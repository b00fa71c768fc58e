/*
 * Serves JSON endpoints under sceneCheckRecord for check records: save or update, detail, batch
 * delete, paged list, Excel export and a reference lookup. Request VOs are copied into
 * SceneCheckRecordEntity with BeanMapper, handed to ISceneCheckRecordService, and the results are
 * mapped back into VOs wrapped in CommonResponse. The list and export endpoints restrict rows to
 * the current tenant from InvocationInfoProxy and to the organization ids returned by iOrgApi. The
 * reference endpoint restricts only by tenant.
 */
package com.lorlalio.business.scene.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scene.bean.SceneCheckRecordEntity;
import com.lorlalio.business.scene.service.ISceneCheckRecordService;
import com.lorlalio.business.zyscene.vo.SceneCheckRecordVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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
 * 整改复查记录的显示Controller类。
 *
 */
@Controller
@RequestMapping("sceneCheckRecord")
@Api(value="整改复查记录表", tags={"整改复查记录表"})
public class SceneCheckRecordController implements Serializable{

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(  this.getClass() );

	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private ISceneCheckRecordService service;

	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SceneCheckRecordVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody 	SceneCheckRecordVO saveorUpdateVO){
		// Copies matching properties from the request VO into a new entity before handing it to
		// the service.
		SceneCheckRecordEntity entity = BeanMapper.map(saveorUpdateVO, SceneCheckRecordEntity.class);
		service.saveOrUpdate(entity,false);
		// Mapped after the save call, so the response shows the entity as the service left it
		// rather than the raw request.
		SceneCheckRecordVO vo = BeanMapper.map(entity, SceneCheckRecordVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}


	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SceneCheckRecordVO> queryDetail(@RequestParam Long id){
		// Looks up by primary id, and the mapping runs on whatever selectById returns.
		SceneCheckRecordEntity entity = service.selectById(id);
		SceneCheckRecordVO vo = BeanMapper.map(entity, SceneCheckRecordVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SceneCheckRecordVO> vos) {
		// Only the id of each VO is used and its other fields are ignored; an empty list sends an
		// empty id list to the service.
		service.removeByIds(vos.stream().map(SceneCheckRecordVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SceneCheckRecordVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// Overwrites any tenantId filter the client sent with the tenant from the invocation
		// context.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// 只查询当前组织及其下级组织的数据
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<SceneCheckRecordEntity> page = service.queryPage(param, false);
		// A new Page is built because the record type changes; current, size and total are copied
		// so the paging metadata still matches the query.
		IPage<SceneCheckRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SceneCheckRecordVO.class));
	
		
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation(value="导出")
	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param , HttpServletResponse response){
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Replaces the caller's paging with page 1 and size -1, and these values are passed to
		// queryList unchanged.
		param.setPageIndex(1);
		param.setPageSize( -1 );
		// Uses the same organization scope as queryList; if getData() returns null, the stream
		// call throws NullPointerException before any query runs.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		List<SceneCheckRecordEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The list reaches the export only under the key records.
		beans.put("records" , list);
		ExcelExport excelExport = ExcelExport.getInstance();
		// Writes the workbook straight to the servlet response, which is why the method returns
		// nothing.
		excelExport.export("SceneCheckRecord-export.xlsx", beans, response);
	}

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refSceneCheckRecordData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SceneCheckRecordVO>> refSceneCheckRecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// Filters by tenant only; unlike queryList and excelExport, no organization restriction is
		// added here.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			// A non-empty condition that is not valid JSON makes parseObject throw, so the request
			// fails before the query runs.
			JSONObject conditionJson = JSONObject.parseObject(condition);
		}
		IPage<SceneCheckRecordEntity> page = service.queryPage( param,false);

		IPage<SceneCheckRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		 
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SceneCheckRecordVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
	
}
