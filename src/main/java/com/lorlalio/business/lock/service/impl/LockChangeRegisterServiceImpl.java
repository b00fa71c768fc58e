/*
 * Spring bean "lockChangeRegisterService" that implements ILockChangeRegisterService through
 * BaseServiceImpl over LockChangeRegisterMapper. The change approval hook uses it to load change
 * bills by id.
 */
package com.lorlalio.business.lock.service.impl;

import com.lorlalio.business.lock.bean.LockChangeRegisterEntity;
import com.lorlalio.business.lock.mapper.LockChangeRegisterMapper;
import com.lorlalio.business.lock.service.ILockChangeRegisterService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("lockChangeRegisterService")
public class LockChangeRegisterServiceImpl extends BaseServiceImpl<LockChangeRegisterMapper, LockChangeRegisterEntity> implements ILockChangeRegisterService {
}
