/*
 * Service contract for AccountEntity, exposing only the operations inherited from IBaseService.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.AccountEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAccountService extends IBaseService<AccountEntity> {

}
