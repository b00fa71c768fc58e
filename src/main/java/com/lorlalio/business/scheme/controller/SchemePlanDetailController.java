/*
 * Exposes HTTP endpoints under schemePlanDetail that save, read, list and delete
 * SchemePlanDetailEntity records. Each handler maps between view objects and entities with
 * BeanMapper around a single call to the injected service and returns the result in a
 * CommonResponse. The list endpoint overrides the tenant condition with the one from the
 * invocation context before querying, then wraps the converted records in a new page with the same
 * paging figures.
 */
package com.lorlalio.business.scheme.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scheme.bean.SchemePlanDetailEntity;
import com.lorlalio.business.scheme.service.ISchemePlanDetailService;
import com.lorlalio.business.scheme.vo.SchemePlanDetailVO;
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
@RequestMapping("schemePlanDetail")
public class SchemePlanDetailController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * This injected service handles every read and write; the controller holds no other shared
	 * state.
	 */
	@Autowired
	private ISchemePlanDetailService service;

	/**
	 * @Description 保存或更新单据
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SchemePlanDetailVO> saveOrUpdate(@RequestBody SchemePlanDetailVO saveorUpdateVO) {
		SchemePlanDetailEntity entity = BeanMapper.map(saveorUpdateVO, SchemePlanDetailEntity.class);
		service.saveOrUpdate(entity, false);
		// The returned view object is built from the entity after the save, so it reflects
		// whatever the service set on that object.
		SchemePlanDetailVO vo = BeanMapper.map(entity, SchemePlanDetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * @Description 查询详情数据
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SchemePlanDetailVO> queryDetail(Long id) {
		// With no annotation on id, Spring fills it from the id query parameter, leaving it null
		// when that parameter is omitted.
		SchemePlanDetailEntity entity = service.selectById(id);
		SchemePlanDetailVO vo = BeanMapper.map(entity, SchemePlanDetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @Description 删除数据
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SchemePlanDetailVO> vos) {
		// Each view object contributes only its id to the removal list, so an empty body list
		// yields an empty id list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @Description 查询列表数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SchemePlanDetailVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// Replacing the tenantId entry means a tenant value sent by the client never reaches the
		// query; only the context tenant does.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SchemePlanDetailEntity> page = service.queryPage(param, false);
		// The new page keeps the entity page's current, size and total, for example 1, 10 and 7,
		// and its records are then replaced by the mapped view objects.
		IPage<SchemePlanDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SchemePlanDetailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
}
