/*
 * Exposes one read-only HTTP GET endpoint that returns the organisation service's list, serialized
 * directly as the response body.
 */
package com.lorlalio.business.contractbase.home.controller;

import com.lorlalio.business.contractbase.home.service.IDimZtpcOrgDfService;
import com.lorlalio.business.contractbase.home.vo.DimZtpcOrgDfVO;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("dimZtpcOrgDf")
public class DimZtpcOrgDfEntityController implements Serializable {

	private static final long serialVersionUID = 1L;

	private  Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IDimZtpcOrgDfService service;


	/**
	 * Mapped as dimZtpcOrgDf/getXZOrgInfo. It takes no parameters and passes the service result
	 * through unchanged, so an empty list reaches the client as is and an exception from the
	 * service propagates out of the handler.
	 */
	@RequestMapping(value = "/getXZOrgInfo", method = RequestMethod.GET)
	@ResponseBody
	public List<DimZtpcOrgDfVO> getXZOrgInfo() {
		return service.getXZOrgInfo();
	}

}
