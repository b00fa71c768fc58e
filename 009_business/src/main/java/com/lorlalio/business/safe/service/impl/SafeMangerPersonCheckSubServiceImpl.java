/*
 * Spring service for SafeMangerPersonCheckSubEntity that takes all its behavior from
 * BaseServiceImpl, which is bound to SafeMangerPersonCheckSubMapper for data access.
 */
package com.lorlalio.business.safe.service.impl;

import com.lorlalio.business.safe.bean.SafeMangerPersonCheckSubEntity;
import com.lorlalio.business.safe.mapper.SafeMangerPersonCheckSubMapper;
import com.lorlalio.business.safe.service.ISafeMangerPersonCheckSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name safeMangerPersonCheckSubService is kept apart from the workflow hook bean named
 * safeMangerPersonCheckSub.
 */
@Service("safeMangerPersonCheckSubService")
public class SafeMangerPersonCheckSubServiceImpl extends BaseServiceImpl<SafeMangerPersonCheckSubMapper, SafeMangerPersonCheckSubEntity> implements ISafeMangerPersonCheckSubService {

}
