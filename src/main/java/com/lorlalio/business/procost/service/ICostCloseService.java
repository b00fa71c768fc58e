/*
 * Service contract for CostCloseEntity that adds nothing to the CRUD inherited from IBaseService.
 */
package com.lorlalio.business.procost.service;

import com.lorlalio.business.procost.bean.CostCloseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICostCloseService extends IBaseService<CostCloseEntity> {

}
