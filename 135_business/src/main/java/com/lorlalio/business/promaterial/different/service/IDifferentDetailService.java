/*
 * Service contract for DifferentDetailEntity that adds nothing to the generic operations inherited
 * from IBaseService.
 */
package com.lorlalio.business.promaterial.different.service;

import com.lorlalio.business.promaterial.different.bean.DifferentDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDifferentDetailService extends IBaseService<DifferentDetailEntity> {
}
