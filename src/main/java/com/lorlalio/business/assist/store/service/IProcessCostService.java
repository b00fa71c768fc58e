/*
 * Service contract for ProcessCostEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.ProcessCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProcessCostService extends IBaseService<ProcessCostEntity> {



}
