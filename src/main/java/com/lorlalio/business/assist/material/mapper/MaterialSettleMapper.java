/*
 * MyBatis mapper for settlement rows that adds two queries taking a String-keyed parameter map:
 * countSettleInfo returns a single map result, and pageList returns RmatConSettleReportVO report
 * rows.
 */
package com.lorlalio.business.assist.material.mapper;

import com.lorlalio.business.assist.rmat.vo.report.RmatConSettleReportVO;
import java.util.List;
import java.util.Map;
import com.lorlalio.business.assist.material.bean.MaterialSettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialSettleMapper extends BaseCrudMapper<MaterialSettleEntity> {

    Map<String, Object> countSettleInfo(Map<String, Object> paramMap);

    List<RmatConSettleReportVO> pageList(Map<String, Object> paramMap);
}
