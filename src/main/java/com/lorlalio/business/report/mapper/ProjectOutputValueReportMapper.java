/*
 * MyBatis mapper for ProjectTaskBookEntity that adds three report queries, each driven by a map of
 * named filter values and returning either a row count or report rows.
 */
package com.lorlalio.business.report.mapper;

import com.lorlalio.business.cost.bean.ProjectTaskBookEntity;
import com.lorlalio.business.report.vo.ProjectOutputValueReportVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectOutputValueReportMapper extends BaseCrudMapper<ProjectTaskBookEntity> {

    Long countList(Map<String, Object> query);

    List<ProjectOutputValueReportVO> queryListParams(Map<String, Object> query);

    List<ProjectOutputValueReportVO> queryProjectLastPeriodData(Map<String, Object> param);
}
