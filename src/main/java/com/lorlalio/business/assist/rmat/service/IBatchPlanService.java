package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.BatchPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBatchPlanService extends IBaseService<BatchPlanEntity> {
}
