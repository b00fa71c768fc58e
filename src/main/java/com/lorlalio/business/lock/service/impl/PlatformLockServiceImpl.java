/*
 * Spring bean "platformLockService" that implements IPlatformLockService by binding
 * PlatformLockMapper and PlatformLockEntity to BaseServiceImpl, with no methods of its own.
 */
package com.lorlalio.business.lock.service.impl;

import com.lorlalio.business.lock.bean.PlatformLockEntity;
import com.lorlalio.business.lock.mapper.PlatformLockMapper;
import com.lorlalio.business.lock.service.IPlatformLockService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("platformLockService")
public class PlatformLockServiceImpl extends BaseServiceImpl<PlatformLockMapper, PlatformLockEntity> implements IPlatformLockService {
}
