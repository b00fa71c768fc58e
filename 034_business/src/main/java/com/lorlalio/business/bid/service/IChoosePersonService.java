/*
 * Service contract for ChoosePersonEntity, adding nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.ChoosePersonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChoosePersonService extends IBaseService<ChoosePersonEntity> {

}
