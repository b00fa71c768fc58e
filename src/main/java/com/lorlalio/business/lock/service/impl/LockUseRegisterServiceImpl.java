/*
 * Spring bean "lockUseRegisterService" that implements ILockUseRegisterService through
 * BaseServiceImpl over LockUseRegisterMapper. The use approval hook loads bills by id through it.
 */
package com.lorlalio.business.lock.service.impl;

import com.lorlalio.business.lock.bean.LockUseRegisterEntity;
import com.lorlalio.business.lock.mapper.LockUseRegisterMapper;
import com.lorlalio.business.lock.service.ILockUseRegisterService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("lockUseRegisterService")
public class LockUseRegisterServiceImpl extends BaseServiceImpl<LockUseRegisterMapper, LockUseRegisterEntity> implements ILockUseRegisterService {
}
