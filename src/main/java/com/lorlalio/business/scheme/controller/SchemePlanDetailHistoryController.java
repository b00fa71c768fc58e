/*
 * Exposes HTTP endpoints under schemePlanDetailHistory that save, read, list and delete
 * SchemePlanDetailHistoryEntity rows. Handlers copy view objects into entities with BeanMapper,
 * call the injected service once, and copy the entities back into view objects for the
 * CommonResponse. Listing injects the caller's tenant from the invocation context into the query
 * parameters and then rebuilds the page so its counts survive the conversion.
 */
package com.lorlalio.business.scheme.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scheme.bean.SchemePlanDetailHistoryEntity;
import com.lorlalio.business.scheme.service.ISchemePlanDetailHistoryService;
import com.lorlalio.business.scheme.vo.SchemePlanDetailHistoryVO;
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
@RequestMapping("schemePlanDetailHistory")
public class SchemePlanDetailHistoryController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * All persistence for these endpoints goes through this injected service; the controller keeps
	 * no request data in fields.
	 */
	@Autowired
	private ISchemePlanDetailHistoryService service;

	/**
	 * @Description 保存或更新单据
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SchemePlanDetailHistoryVO> saveOrUpdate(@RequestBody SchemePlanDetailHistoryVO saveorUpdateVO) {
		SchemePlanDetailHistoryEntity entity = BeanMapper.map(saveorUpdateVO, SchemePlanDetailHistoryEntity.class);
		service.saveOrUpdate(entity, false);
		// Converting the same entity back after the save lets the response show any values the
		// service added to it.
		SchemePlanDetailHistoryVO vo = BeanMapper.map(entity, SchemePlanDetailHistoryVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * @Description 查询详情数据
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SchemePlanDetailHistoryVO> queryDetail(Long id) {
		// id is taken from the id request parameter by Spring's default binding and is null when
		// the caller leaves it out.
		SchemePlanDetailHistoryEntity entity = service.selectById(id);
		SchemePlanDetailHistoryVO vo = BeanMapper.map(entity, SchemePlanDetailHistoryVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @Description 删除数据
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SchemePlanDetailHistoryVO> vos) {
		// Only the id of each view object in the body is collected for removal; the rest of each
		// object is ignored.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @Description 查询列表数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SchemePlanDetailHistoryVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// Using put means this equality on the context tenant replaces any tenantId condition that
		// arrived in the request.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SchemePlanDetailHistoryEntity> page = service.queryPage(param, false);
		// current, size and total are copied over as they are, so page 4 of size 5 with 18 total
		// is still reported as 4, 5 and 18 after the records are converted.
		IPage<SchemePlanDetailHistoryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SchemePlanDetailHistoryVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
}
