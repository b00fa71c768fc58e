/*
 * Service contract for ChoosePersonZiEntity, with no operations beyond those inherited from
 * IBaseService.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.ChoosePersonZiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChoosePersonZiService extends IBaseService<ChoosePersonZiEntity> {

}
