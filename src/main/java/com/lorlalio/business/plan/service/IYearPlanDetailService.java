/*
 * Extends the base service for YearPlanDetailEntity with three deletes: by a list of progress ids,
 * by a list of existing ids, and by one progress id.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.YearPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IYearPlanDetailService extends IBaseService<YearPlanDetailEntity> {

    void deleteDetailByProgressIds(List<Long> ids);

    void deleteDetailByIds(List<Long> existIds);

    void deleteByProgressId(Long id);
}
