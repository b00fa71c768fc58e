/*
 * Exposes HTTP endpoints under schemePlanDetailChange that save, read, list and delete
 * SchemePlanDetailChangeEntity records. Request view objects are copied into entities with
 * BeanMapper, passed to the injected service, and copied back into view objects inside a
 * CommonResponse. Listing forces a tenant condition taken from the invocation context and then
 * rebuilds the returned page around the converted records.
 */
package com.lorlalio.business.scheme.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scheme.bean.SchemePlanDetailChangeEntity;
import com.lorlalio.business.scheme.service.ISchemePlanDetailChangeService;
import com.lorlalio.business.scheme.vo.SchemePlanDetailChangeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("schemePlanDetailChange")
public class SchemePlanDetailChangeController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * This injected service is the only collaborator, and each endpoint delegates all persistence
	 * to it.
	 */
	@Autowired
	private ISchemePlanDetailChangeService service;

	/**
	 * @Description 保存或更新单据
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SchemePlanDetailChangeVO> saveOrUpdate(@RequestBody SchemePlanDetailChangeVO saveorUpdateVO) {
		SchemePlanDetailChangeEntity entity = BeanMapper.map(saveorUpdateVO, SchemePlanDetailChangeEntity.class);
		service.saveOrUpdate(entity, false);
		// Mapping back from the entity the service just handled means any values written onto it
		// during the save are returned to the caller.
		SchemePlanDetailChangeVO vo = BeanMapper.map(entity, SchemePlanDetailChangeVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * @Description 查询详情数据
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SchemePlanDetailChangeVO> queryDetail(Long id) {
		// The unannotated id is bound from the request parameter of the same name and is null if
		// that parameter is missing.
		SchemePlanDetailChangeEntity entity = service.selectById(id);
		SchemePlanDetailChangeVO vo = BeanMapper.map(entity, SchemePlanDetailChangeVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @Description 删除数据
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SchemePlanDetailChangeVO> vos) {
		// Deletion uses only the id of each submitted view object; the other fields are discarded.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @Description 查询列表数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SchemePlanDetailChangeVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// put overwrites any client-supplied tenantId entry, so the filter uses the tenant from
		// the invocation context.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SchemePlanDetailChangeEntity> page = service.queryPage(param, false);
		// Paging metadata is carried over unchanged: current 3, size 20 and total 41 on the entity
		// page stay 3, 20 and 41 here.
		IPage<SchemePlanDetailChangeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SchemePlanDetailChangeVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
}
