/*
 * Exposes two POST endpoints under "check" that each write an Excel file straight into the HTTP
 * response: acceptance details for a project, and a quotation comparison for a tender bill. Both
 * hand the request and response to the service, and any IOException it raises is rethrown wrapped
 * in an unchecked RuntimeException.
 */
package com.lorlalio.business.excel.check.controller;

import com.lorlalio.business.excel.check.service.ICheckService;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 验收单
 *
 */
@Controller
@RequestMapping("check")
public class CheckController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private ICheckService service;
	@Autowired
	ICommonBusinessService check;

	/**
	 * projectId and billId are bound from request parameters of the same name, so either may
	 * arrive as null when the parameter is absent; the method returns nothing because the service
	 * writes the file itself.
	 */
	@PostMapping("/exportStaffDetail")
	@ResponseBody
	public void exportStaffDetail(HttpServletRequest request, HttpServletResponse response, Long projectId) {
		try {
			service.exportStaffDetail(request, response, projectId);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@PostMapping("/exportTenderDetail")
	@ResponseBody
	public void exportTenderDetail(HttpServletRequest request, HttpServletResponse response, Long billId) {
		try {
			service.exportBidDetail(request, response, billId);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
