/*
 * Answers the detail query on a subcontractor archive by passing the raw servlet request to
 * ISupplierService.queryDetailBill.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 分包供应商档案: what the suppliers' side asks of its own archive.
 */
@Controller
@RequestMapping("supplier")
public class SupplierController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private ISupplierService service;

	/**
	 * 查询详情: the subcontractor of the coordination tenant transData.tenant, with its rows.
	 */
	@RequestMapping(value = "/queryDetailBill", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SupplierEntity> queryDetailBill(HttpServletRequest request) {
		// The service builds the whole CommonResponse, message and success flag included, so this
		// method adds no wrapping of its own. Request fields are read in the service, not here.
		return service.queryDetailBill(request);
	}
}
