/*
 * Receives return bills from another system through two POST endpoints, hands the work to
 * IPickReturnService, and answers with a CommonResponse. syncPickReturnBill passes the whole raw
 * request on, so parameter and file parsing happen in syncPickReturn. billDel first looks up the
 * local bill by source id and voids it only when one exists.
 */
package com.lorlalio.business.zdssupbusiness.picout.controller;

import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnEntity;
import com.lorlalio.business.zdssupbusiness.picout.service.IPickReturnService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 材料退库: the bills the store (ejc-zdsstore-web) pushes and voids.
 */
@Controller
@RequestMapping("pickReturn")
public class PickReturnController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private IPickReturnService service;

	/**
	 * 接收推送的退库单（transData、nameSourceTypeMapping 与其附件）
	 */
	@RequestMapping(value = "/syncPickReturnBill", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncPickReturnBill(HttpServletRequest request) {
		return service.syncPickReturn(request);
	}

	/**
	 * 作废推送方已作废的退库单（sourceId：推送方的单据主键）；本方没有的单据无需作废
	 */
	@RequestMapping(value = "/billDel", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> billDel(HttpServletRequest request) {
		PickReturnEntity entity = service.getBySourceId(request.getParameter("sourceId"));
		// A missing bill leaves the message null, so the request falls through to success: voiding
		// a bill that was never received is not treated as an error.
		String msg = entity == null ? null : service.billDel(entity);
		// Any non-blank string from billDel is sent back as the error message. A null or blank
		// result means success.
		return StringUtils.isNotBlank(msg) ? CommonResponse.error(msg) : CommonResponse.success("操作成功！");
	}
}
