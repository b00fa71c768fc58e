/*
 * Accepts the supplier's signature status written back for goods-return bills and passes the raw
 * request to the service.
 */
package com.lorlalio.business.zdsstore.controller;

import com.lorlalio.business.zdsstore.service.IReturnGoodsService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 材料退货: the supplier's signature the suppliers' side writes back.
 */
@Controller
@RequestMapping("returnGoods")
public class ReturnGoodsController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private IReturnGoodsService service;

	/**
	 * 接收供方签字（billData、nameSourceTypeMapping 与签字附件）
	 */
	@RequestMapping(value = "/syncSignStatus", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncSignStatus(HttpServletRequest request) {
		// Success is answered whenever syncSignStatus returns without throwing. Nothing else about
		// its outcome is inspected here.
		service.syncSignStatus(request);
		return CommonResponse.success("单据同步成功！");
	}
}
