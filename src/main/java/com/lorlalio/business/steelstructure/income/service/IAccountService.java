/*
 * Service contract for AccountEntity; it adds nothing to what IBaseService already declares.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.AccountEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAccountService extends IBaseService<AccountEntity> {
}
