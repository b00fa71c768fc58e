/*
 * Accepts status write-backs for 物资供应商变更 bills at POST matSupplierChange/syncBill and passes the
 * raw servlet request to IMatSupplierChangeService, which does all of the parsing and updating.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.controller;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierChangeService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 物资供应商变更: the status the company side (ejc-zdssupplier-web) writes back.
 */
@Controller
@RequestMapping("matSupplierChange")
public class MatSupplierChangeController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private IMatSupplierChangeService service;

	/**
	 * 接收同步的变更单状态（transData：id、status）
	 */
	@RequestMapping(value = "/syncBill", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncBill(HttpServletRequest request) {
		// The request reaches the service unparsed, so any change to how transData is read belongs
		// in the service.
		service.syncBillStatus(request);
		// This message is sent only when syncBillStatus returns; an exception it throws leaves
		// this method instead.
		return CommonResponse.success("单据同步成功！");
	}
}
