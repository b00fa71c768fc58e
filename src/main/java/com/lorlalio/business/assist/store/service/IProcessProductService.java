/*
 * Service contract for ProcessProductEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.ProcessProductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProcessProductService extends IBaseService<ProcessProductEntity> {



}
