/*
 * Spring service bean named accountZiService that serves AccountZiEntity through AccountZiMapper;
 * all of its behaviour is inherited from BaseServiceImpl, and it adds no methods.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.AccountZiEntity;
import com.lorlalio.business.prosub.mapper.AccountZiMapper;
import com.lorlalio.business.prosub.service.IAccountZiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("accountZiService")
public class AccountZiServiceImpl extends BaseServiceImpl<AccountZiMapper, AccountZiEntity> implements IAccountZiService {

}
