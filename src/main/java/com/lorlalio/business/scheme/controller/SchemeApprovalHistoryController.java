/*
 * Exposes HTTP endpoints under schemeApprovalHistory that save, read, list and delete
 * SchemeApprovalHistoryEntity records. Each handler turns request view objects into entities with
 * BeanMapper, hands them to the injected service, and maps the resulting entities back into view
 * objects wrapped in a CommonResponse. The list endpoint adds a tenant filter from the invocation
 * context before paging. A separate lookup finds one record by its change id instead of its
 * primary key.
 */
package com.lorlalio.business.scheme.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scheme.bean.SchemeApprovalHistoryEntity;
import com.lorlalio.business.scheme.service.ISchemeApprovalHistoryService;
import com.lorlalio.business.scheme.vo.SchemeApprovalHistoryVO;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("schemeApprovalHistory")
public class SchemeApprovalHistoryController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Every endpoint delegates persistence to this injected service, and the controller keeps no
	 * per-request state in fields.
	 */
	@Autowired
	private ISchemeApprovalHistoryService service;

	/**
	 * @Description 保存或更新单据
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SchemeApprovalHistoryVO> saveOrUpdate(@RequestBody SchemeApprovalHistoryVO saveorUpdateVO) {
		SchemeApprovalHistoryEntity entity = BeanMapper.map(saveorUpdateVO, SchemeApprovalHistoryEntity.class);
		service.saveOrUpdate(entity, false);
		// The response is mapped from the same entity object that was passed to the service, so
		// any values the service sets on it during the save appear in the returned view object.
		SchemeApprovalHistoryVO vo = BeanMapper.map(entity, SchemeApprovalHistoryVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * @Description 查询详情数据
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SchemeApprovalHistoryVO> queryDetail(Long id) {
		// id has no annotation, so Spring binds it from the id request parameter, and it is null
		// when that parameter is absent.
		SchemeApprovalHistoryEntity entity = service.selectById(id);
		SchemeApprovalHistoryVO vo = BeanMapper.map(entity, SchemeApprovalHistoryVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @Description 删除数据
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SchemeApprovalHistoryVO> vos) {
		// Only each view object's id is read and every other field in the body is ignored; an
		// empty list produces an empty id list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @Description 查询列表数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SchemeApprovalHistoryVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// Map.put replaces any tenantId condition the client sent with an equality on the caller's
		// tenant from the invocation context.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SchemeApprovalHistoryEntity> page = service.queryPage(param, false);
		// The view page copies current, size and total from the entity page, so page 2 of size 10
		// with 35 total still reports 2, 10 and 35, and the converted records are then attached.
		IPage<SchemeApprovalHistoryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SchemeApprovalHistoryVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@RequestMapping(value = "/queryDetailByChangeId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SchemeApprovalHistoryVO> queryDetailByChangeId(@RequestParam Long id) {
		LambdaQueryWrapper<SchemeApprovalHistoryEntity> lambda = new LambdaQueryWrapper<SchemeApprovalHistoryEntity>();

		// The only condition is equality on changeId, so the id sent by the client is matched
		// against the change reference and not against the record's own primary key.
		lambda.eq(SchemeApprovalHistoryEntity::getChangeId, id);
		SchemeApprovalHistoryEntity entity = this.service.getOne(lambda);
		return CommonResponse.success(BeanMapper.map(entity, SchemeApprovalHistoryVO.class));
	}
}
