/*
 * Service contract for report query conditions. Besides the base operations, it can list and
 * delete the conditions of one report, both keyed by reportId.
 */
package com.lorlalio.business.datav.service;

import com.lorlalio.business.datav.bean.ReportQueryParamEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IReportQueryParamService extends IBaseService<ReportQueryParamEntity> {

    /**
     * Returns the conditions whose reportId equals the argument.
     */
    List<ReportQueryParamEntity> queryListByReportId(Long reportId);

    void deleteQueryParamByReportId(Long reportId);
}
