/*
 * Service contract for expert handle records, offering only the generic operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.proexpert.expertHandle.service;

import com.lorlalio.business.proexpert.expertHandle.bean.ExpertHandleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertHandleService extends IBaseService<ExpertHandleEntity> {

}
