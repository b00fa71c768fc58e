/*
 * Service contract for DatatotalEntity. It declares nothing beyond the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.DatatotalEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDatatotalService extends IBaseService<DatatotalEntity> {
}
