/*
 * Contract for fetching one page of project output value report rows from a filter map.
 */
package com.lorlalio.business.report.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.report.vo.ProjectOutputValueReportVO;

import java.util.Map;

public interface IProjectOutputValueReportService  {

	public IPage<ProjectOutputValueReportVO> queryRejectByParams(Map<String, Object> query);


}
