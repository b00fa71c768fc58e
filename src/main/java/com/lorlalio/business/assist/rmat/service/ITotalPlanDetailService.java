/*
 * Types the generic base service for total plan detail entities and adds no methods.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.TotalPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITotalPlanDetailService extends IBaseService<TotalPlanDetailEntity> {
}
