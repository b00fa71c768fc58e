/*
 * Service contract for PersonAiEntity, adding nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.PersonAiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPersonAiService extends IBaseService<PersonAiEntity> {

}
