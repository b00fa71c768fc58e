/*
 * Service contract for evaluation items. It inherits the base service operations and adds one
 * paged query that turns a framework query parameter into a page of statistics view objects.
 */
package com.lorlalio.business.proexpert.expertEvaluation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertEvaluationItemEntity;
import com.lorlalio.business.proexpert.expertEvaluation.vo.ExpertStatisticsDataVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertEvaluationItemService extends IBaseService<ExpertEvaluationItemEntity> {

    IPage<ExpertStatisticsDataVO> queryExpertScoreInquiry(QueryParam param);
}
