/*
 * Spring service for a report's query-parameter rows. Both operations filter on the report_id
 * column through a MyBatis-Plus QueryWrapper: one lists all rows of a report and the other removes
 * them all.
 */
package com.lorlalio.business.datav.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.datav.bean.ReportQueryParamEntity;
import com.lorlalio.business.datav.mapper.ReportQueryParamMapper;
import com.lorlalio.business.datav.service.IReportQueryParamService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ReportQueryParamServiceImpl extends BaseServiceImpl<ReportQueryParamMapper, ReportQueryParamEntity> implements IReportQueryParamService {

    @Override
    public List<ReportQueryParamEntity> queryListByReportId(Long reportId) {
        return list(new QueryWrapper<ReportQueryParamEntity>().eq("report_id", reportId));
    }

    @Override
    public void deleteQueryParamByReportId(Long reportId) {
        // saveReport calls this before it re-creates the set. The result of remove is not checked,
        // so a report with no parameters simply matches nothing.
        remove(new QueryWrapper<ReportQueryParamEntity>().eq("report_id", reportId));
    }
}
