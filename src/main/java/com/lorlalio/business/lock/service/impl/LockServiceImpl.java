/*
 * Spring bean "lockService" that implements ILockService through BaseServiceImpl over LockMapper.
 * Both lock register approval hooks read and save locks through it.
 */
package com.lorlalio.business.lock.service.impl;

import com.lorlalio.business.lock.bean.LockEntity;
import com.lorlalio.business.lock.mapper.LockMapper;
import com.lorlalio.business.lock.service.ILockService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("lockService")
public class LockServiceImpl extends BaseServiceImpl<LockMapper, LockEntity> implements ILockService {
}
