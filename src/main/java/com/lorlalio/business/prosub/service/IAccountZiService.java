/*
 * Service contract for AccountZiEntity, exposing only the operations inherited from IBaseService.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.AccountZiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAccountZiService extends IBaseService<AccountZiEntity> {

}
