/*
 * Spring bean "platformService" that implements IPlatformService through BaseServiceImpl over
 * PlatformMapper. The upload approval hook reads and saves platforms through it.
 */
package com.lorlalio.business.lock.service.impl;

import com.lorlalio.business.lock.bean.PlatformEntity;
import com.lorlalio.business.lock.mapper.PlatformMapper;
import com.lorlalio.business.lock.service.IPlatformService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("platformService")
public class PlatformServiceImpl extends BaseServiceImpl<PlatformMapper, PlatformEntity> implements IPlatformService {
}
