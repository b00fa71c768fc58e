/*
 * Exposes one GET endpoint, managePlanChangeHis/queryDetail, which fetches a change history record
 * by id from IManagePlanChangeHisService and wraps it in a success response.
 */
package com.lorlalio.business.managePlan.controller;

import com.lorlalio.business.managePlan.service.IManagePlanChangeHisService;
import com.lorlalio.business.managePlan.vo.ManagePlanChangeHisVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("managePlanChangeHis")
public class ManagePlanChangeHisController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IManagePlanChangeHisService service;

	/**
	 * @param id 主键
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ManagePlanChangeHisVO> queryDetail(Long id) {
		ManagePlanChangeHisVO vo = null;
		// Passes true as the second argument, the same as the change controller's queryDetail
		// endpoint. A null result is still wrapped as success.
		vo = this.service.queryDetail(id, true);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

}
