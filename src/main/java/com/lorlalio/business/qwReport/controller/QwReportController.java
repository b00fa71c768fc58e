/*
 * Exposes an HTTP GET endpoint under "qwReport" that runs the WeCom report processing and wraps
 * the resulting work records in a success response. The optional time parameter is passed
 * unchanged to IQwReportService.processQwReport, which both saves and returns the records.
 */
package com.lorlalio.business.qwReport.controller;

import com.lorlalio.business.basedata.vo.WorkRecordVO;
import com.lorlalio.business.qwReport.service.IQwReportService;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("qwReport")
public class QwReportController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IQwReportService qwReportService;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * 处理企微报表数据
	 * @return
	 */
	@RequestMapping(value="/processQwReport", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<WorkRecordVO>> processQwReport(@RequestParam(required = false) String time) {

		Date d = null;

		// A missing time parameter arrives as null, which makes the service process every matching
		// log row instead of only rows updated after that time.
		List<WorkRecordVO> page = qwReportService.processQwReport(time);
		return CommonResponse.success("查询数据成功！", page);
	}
}
