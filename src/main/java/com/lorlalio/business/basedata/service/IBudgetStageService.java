/*
 * Service contract for BudgetStageEntity using only the inherited IBaseService methods.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.BudgetStageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBudgetStageService extends IBaseService<BudgetStageEntity> {

}
