/*
 * Service contract for check rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffCheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffCheckService extends IBaseService<StuffCheckEntity> {

}
