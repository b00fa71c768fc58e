/*
 * Exposes HTTP endpoints under "seal" that save, load, delete, page through, export to Excel and
 * look up SealDistoryEntity records. Each handler turns the incoming SealDistoryVO or QueryParam
 * into an entity or query, passes it to ISealDistoryService, and maps the entity results back to
 * VOs inside a CommonResponse. Every query path adds the caller's tenant ID from
 * InvocationInfoProxy as an equality filter. The list and export paths also limit orgId to the
 * children of the caller's org, which they fetch from IOrgApi. A new record gets a bill code from
 * IBillCodeApi before it is saved.
 */
package com.lorlalio.business.seal.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.seal.bean.SealDistoryEntity;
import com.lorlalio.business.seal.service.ISealDistoryService;
import com.lorlalio.business.seal.vo.SealDistoryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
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
@RequestMapping("seal")
public class SealDistoryController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * Used only when saving a record that has no ID yet, to get its bill code.
	 */
	@Autowired
	private IBillCodeApi billCodeApi;
	/**
	 * Returns the child orgs of the caller's org; their IDs become the orgId "in" filter for list
	 * and export queries.
	 */
	@Autowired
	private IOrgApi iOrgApi ;
	/**
	 * Rule code sent together with the tenant ID to the bill code service, so changing it changes
	 * which rule issues the codes for new records.
	 */
	private static final String BILL_CODE = "SEAL_DESTORY";



	@Autowired
	private ISealDistoryService service;
	/**
	 * @功能描述 保存或修改表单数据
	 * @param saveorUpdateVO
 	 * @return CommonResponse<SealDistoryVO>
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SealDistoryVO> saveOrUpdate(@RequestBody SealDistoryVO saveorUpdateVO) {
		// The VO is mapped to an entity first, so the ID check, the save and the reply all work on
		// the same object.
		SealDistoryEntity entity = BeanMapper.map(saveorUpdateVO, SealDistoryEntity.class);
		// 暂存、保存逻辑处理
		if(null==entity.getId()|| 0==entity.getId()){
			//编码处理
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,
					InvocationInfoProxy.getTenantid());
			// Reached only for a new record, meaning an ID of null or 0. For example, a null ID
			// comes here and gets a fresh code, while ID 42 skips this and keeps the bill code the
			// VO carried. A failed code call throws a BusinessException before anything is saved.
			if (billCode.isSuccess()) {
				entity.setBillCode(billCode.getData());
			} else {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}

		}

		// The entity is mapped back after the save, so the reply shows the entity as it stands
		// after that call, including any fields the call sets on it.
		service.saveOrUpdate(entity, false);
		SealDistoryVO vo = BeanMapper.map(entity, SealDistoryVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * @功能描述 查询详情
	 * @param id
 	 * @return CommonResponse<SealDistoryVO>
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SealDistoryVO> queryDetail(Long id) {
		SealDistoryEntity entity = service.selectById(id);
		SealDistoryVO vo = BeanMapper.map(entity, SealDistoryVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @功能描述 根据ID删除数据
	 * @param vos
 	 * @return CommonResponse<String>
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SealDistoryVO> vos) {
		// Only the IDs are read from the posted VOs and every other field is ignored, so an empty
		// list sends an empty ID list to the service.
		service.removeByIds(vos.stream().map(e->e.getId()).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @功能描述 分页查询数据
	 * @param param
 	 * @return CommonResponse<IPage<SealDistoryVO>>
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SealDistoryVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// Written into the client's own params map, replacing any tenantId the client sent, which
		// keeps results inside the caller's tenant.
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		Parameter orgIdValue = param.getParams().get("orgId");
		Map<String, Parameter> params = param.getParams();
		if(!params.containsKey("orgId")) {
			param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
					.map(BaseVO::getId).collect(Collectors.toList())));
		}

		// Sets orgId to the IDs of the caller's org's children and replaces any orgId already in
		// the map, so the client cannot widen the org scope.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
				.map(BaseVO::getId).collect(Collectors.toList())));
		 IPage<SealDistoryEntity> page = service.queryPage(param,false);
		 // Copies the current page, size and total into a new VO page and then fills it with
		 // mapped records. For example, page 2 of size 10 with a total of 35 gives a VO page with
		 // those same three numbers and at most 10 records.
		 IPage<SealDistoryVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
		 pageData.setRecords( BeanMapper.mapList(page.getRecords(), SealDistoryVO.class));
		 return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * @功能描述 导出表格数据
	 * @param param
 	 * @return void
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		// On this path the tenant filter goes under the key tenant_id.
		param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		// Paging is forced to index 1 and size -1, overriding anything the client sent, and the
		// rows are then fetched with queryList instead of queryPage.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
				.map(BaseVO::getId).collect(Collectors.toList())));
		List<SealDistoryEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The export template sees the rows under the name records. The workbook is written
		// straight into the servlet response, so the method returns nothing.
		beans.put("records", list);
		ExcelExport.getInstance().export("seal-export.xlsx", beans, response);
	}

	/**
	 * @功能描述 查询参照
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchObject
	 * @param searchText
 	 * @return CommonResponse<IPage<SealDistoryVO>>
	 */
	@RequestMapping(value = "/refsealData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SealDistoryVO>> refsealData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
														  String condition, String searchObject, String searchText){
		// Builds a fresh query from request parameters. pageNumber and pageSize are required, so
		// Spring rejects a request that lacks either one. Only the tenant filter is applied here,
		// with no org filter.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		// A non-empty condition is parsed as JSON, so malformed text makes fastjson throw and the
		// request fails; a null or empty condition skips the parse.
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		IPage<SealDistoryEntity> page = service.queryPage(param,false);
		IPage<SealDistoryVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords( BeanMapper.mapList(page.getRecords(), SealDistoryVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
