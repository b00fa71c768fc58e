/*
 * Service contract for evaluations. To the base service it adds a save that returns a view object,
 * an initialisation step driven by a year, and a step that takes an evaluation id.
 */
package com.lorlalio.business.proexpert.expertEvaluation.service;

import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertEvaluationEntity;
import com.lorlalio.business.proexpert.expertEvaluation.vo.ExpertEvaluationVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertEvaluationService extends IBaseService<ExpertEvaluationEntity> {

    ExpertEvaluationVO saveData(ExpertEvaluationVO vo);

    void initDataByQuery(Integer year);

    int createHandleBill(Long evaluationId);
}
