/*
 * Service contract for statistics data rows. It adds two lookups that return lists of view objects
 * for one expert: one is scoped by an evaluation id and the other by a year passed as a string.
 */
package com.lorlalio.business.proexpert.expertEvaluation.service;

import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertStatisticsDataEntity;
import com.lorlalio.business.proexpert.expertEvaluation.vo.ExpertStatisticsDataVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IExpertStatisticsDataService extends IBaseService<ExpertStatisticsDataEntity> {

    List<ExpertStatisticsDataVO> queryByEvaluationIdAndExpertId(Long id, Long expertId);

    List<ExpertStatisticsDataVO> queryByYearAndExpertId(String year, Long expertId);
}
