/*
 * Service contract for ProcessRawEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.ProcessRawEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProcessRawService extends IBaseService<ProcessRawEntity> {



}
