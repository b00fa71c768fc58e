/*
 * Spring MVC controller mounted at "kbmCategoryAccess" whose handlers take and return JSON. Each
 * handler either converts between KbmCategoryAccessVO and KbmCategoryAccessEntity with BeanMapper
 * and delegates to IKbmCategoryAccessService, or passes the VO list straight through. Every result
 * goes back wrapped in a CommonResponse. The two list queries add an equality filter on the
 * caller's tenant id before paging. Role save and delete hand the request list directly to the
 * service, which builds the response itself.
 */
package com.lorlalio.business.doc.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.doc.bean.KbmCategoryAccessEntity;
import com.lorlalio.business.doc.service.IKbmCategoryAccessService;
import com.lorlalio.business.doc.vo.KbmCategoryAccessVO;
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
@RequestMapping("kbmCategoryAccess")
public class KbmCategoryAccessController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Field injection by Spring. The controller holds no other state, and every handler goes
	 * through this one service.
	 */
	@Autowired
	private IKbmCategoryAccessService service;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<KbmCategoryAccessVO> saveOrUpdate(@RequestBody KbmCategoryAccessVO saveorUpdateVO) {
		// The entity is mapped back to a VO only after the save call, so the response carries any
		// values set on the entity during saving rather than the raw request.
		KbmCategoryAccessEntity entity = BeanMapper.map(saveorUpdateVO, KbmCategoryAccessEntity.class);
		service.saveOrUpdate(entity, false);
		KbmCategoryAccessVO vo = BeanMapper.map(entity, KbmCategoryAccessVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<KbmCategoryAccessVO> queryDetail(Long id) {
		// The id is bound from a request parameter of the same name. When the parameter is absent,
		// id is null.
		KbmCategoryAccessEntity entity = service.selectById(id);
		KbmCategoryAccessVO vo = BeanMapper.map(entity, KbmCategoryAccessVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<KbmCategoryAccessVO> vos) {
		// Only the ids are taken from the request VOs and every other field is ignored. An empty
		// request list yields an empty id list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<KbmCategoryAccessVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// Putting the tenantId key replaces any tenantId entry the client sent. This keeps results
		// limited to the tenant resolved from the invocation context.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<KbmCategoryAccessEntity> page = service.queryPage(param, false);
		// A new VO page copies current, size and total from the entity page, and the records are
		// mapped separately because their element type changes. For example, page 2 of size 10
		// with total 35 gives a VO page with those same three numbers and at most 10 records.
		IPage<KbmCategoryAccessVO> pageData = new Page<KbmCategoryAccessVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), KbmCategoryAccessVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@RequestMapping(value = "/queryRoleList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<KbmCategoryAccessVO>> queryRoleList(@RequestBody QueryParam param) {
		// Same tenant restriction and paging as queryList; the only difference is that this
		// handler does not call getFuzzyFields.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<KbmCategoryAccessEntity> page = service.queryPage(param, false);
		IPage<KbmCategoryAccessVO> pageData = new Page<KbmCategoryAccessVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), KbmCategoryAccessVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 知识库管理角色配置
	 */
	@RequestMapping(value = "/saveKbmCategoryRole", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> saveKbmCategoryRole(@RequestBody List<KbmCategoryAccessVO> relationList) {
		// The service's CommonResponse is returned unchanged, so its message and success state
		// come from the service.
		return service.saveKbmCategoryRole(relationList);
	}

	@RequestMapping(value = "/deleteKbmCategoryRole", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> deleteKbmCategoryRole(@RequestBody List<KbmCategoryAccessVO> relationList) {
		// Mirrors saveKbmCategoryRole: the request list goes to the service unmapped, and its
		// response is returned as is.
		return service.deleteKbmCategoryRole(relationList);
	}

}
