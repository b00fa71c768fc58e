/*
 * Spring service for SafeMangerPersonCheckTabEntity that takes all its behavior from
 * BaseServiceImpl, which is bound to SafeMangerPersonCheckTabMapper for data access.
 */
package com.lorlalio.business.safe.service.impl;

import com.lorlalio.business.safe.bean.SafeMangerPersonCheckTabEntity;
import com.lorlalio.business.safe.mapper.SafeMangerPersonCheckTabMapper;
import com.lorlalio.business.safe.service.ISafeMangerPersonCheckTabService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name safeMangerPersonCheckTabService is kept apart from the workflow hook bean named
 * safeMangerPersonCheckTab.
 */
@Service("safeMangerPersonCheckTabService")
public class SafeMangerPersonCheckTabServiceImpl extends BaseServiceImpl<SafeMangerPersonCheckTabMapper, SafeMangerPersonCheckTabEntity> implements ISafeMangerPersonCheckTabService {

}
