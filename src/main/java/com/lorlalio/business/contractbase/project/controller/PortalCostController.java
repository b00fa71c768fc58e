/*
 * Exposes HTTP endpoints under the project path to add, edit, delete and fetch cost records. Each
 * endpoint hands its input to PortalCostServer and wraps the outcome in a CommonResponse with a
 * success message. Add and edit first check that their required id is present and throw a
 * BusinessException if it is not. Delete and detail take their id from the URL path instead of a
 * request body.
 */
package com.lorlalio.business.contractbase.project.controller;

import com.lorlalio.business.contractbase.project.model.res.PortalCostRes;
import com.lorlalio.business.contractbase.project.model.vo.PortalCostVo;
import com.lorlalio.business.contractbase.project.server.PortalCostServer;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.Objects;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("project")
@RequiredArgsConstructor
public class PortalCostController implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The final field is filled through the constructor that Lombok generates, so Spring injects
	 * it when the controller is created.
	 */
	private final PortalCostServer server;


	@RequestMapping(value = "portalCostAdd", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<PortalCostRes> portalCostAdd(@RequestBody PortalCostVo portalCostVo) {
		Long projectId = portalCostVo.getProjectId();
		// A missing project id ends the request here with a BusinessException, and the server is
		// not called.
		if (Objects.isNull(projectId)){
			throw new BusinessException("项目id不能为空");
		}
		PortalCostRes res = server.portalCostAdd(portalCostVo);
		return CommonResponse.success("新增成功",res);
	}

	@RequestMapping(value = "portalCostEdit", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<PortalCostRes> portalCostEdit(@RequestBody PortalCostVo portalCostVo) {
		Long id = portalCostVo.getId();
		// Edit checks the record's own id, not the project id, because it targets an existing row.
		if (Objects.isNull(id)){
			throw new BusinessException("数据id不能为空");
		}
		PortalCostRes res = server.portalCostEdit(portalCostVo);
		return CommonResponse.success("修改成功",res);
	}

	/**
	 * Delete uses POST with the record id in the path and replies with only a message, not the
	 * deleted data.
	 */
	@RequestMapping(value = "portalCostDel/{id}", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<String> portalCostDel(@PathVariable("id") Long id) {
		server.portalCostDel(id);
		return CommonResponse.success("删除成功");
	}

	/**
	 * The lookup is by project id, so the path value here differs from the record id used by
	 * delete.
	 */
	@RequestMapping(value = "portalCost/{projectId}", method = {RequestMethod.GET})
	@ResponseBody
	public CommonResponse<PortalCostRes> portalCostDetail(@PathVariable("projectId") Long projectId) {
		PortalCostRes res= server.portalCostDetail(projectId);
		return CommonResponse.success("查询成功",res);
	}
}
