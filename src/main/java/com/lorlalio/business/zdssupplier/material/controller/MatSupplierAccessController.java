/*
 * Receives the 物资供应商准入 bills pushed by the suppliers' side and hands the raw request to
 * IMatSupplierAccessService.
 */
package com.lorlalio.business.zdssupplier.material.controller;

import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 物资供应商准入: the bills the suppliers' side pushes.
 */
@Controller
@RequestMapping("matSupplierAccess")
public class MatSupplierAccessController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private IMatSupplierAccessService service;

	/**
	 * 保存供方平台推送的准入单
	 *
	 * @param request 同步的报文（transData, fileList）
	 */
	@RequestMapping(value = "/saveSyncBill", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Long> saveSyncBill(HttpServletRequest request) {
		// The service reads the pushed body from the request; the Long it returns is wrapped with
		// a fixed success message, and any exception it throws passes through uncaught.
		return CommonResponse.success("接收成功！", service.saveSyncBill(request));
	}
}
