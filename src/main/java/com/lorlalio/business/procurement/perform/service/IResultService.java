/*
 * Service contract for ResultEntity, adding nothing to the operations inherited from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ResultEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IResultService extends IBaseService<ResultEntity> {
}
