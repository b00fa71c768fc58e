/*
 * Spring service for SafeMangerPersonCheckEntity that takes all its behavior from BaseServiceImpl,
 * which is bound to SafeMangerPersonCheckMapper for data access.
 */
package com.lorlalio.business.safe.service.impl;

import com.lorlalio.business.safe.bean.SafeMangerPersonCheckEntity;
import com.lorlalio.business.safe.mapper.SafeMangerPersonCheckMapper;
import com.lorlalio.business.safe.service.ISafeMangerPersonCheckService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean is registered under this explicit name, so injection or lookup by name must use this
 * exact string.
 */
@Service("safeMangerPersonCheckService")
public class SafeMangerPersonCheckServiceImpl extends BaseServiceImpl<SafeMangerPersonCheckMapper, SafeMangerPersonCheckEntity> implements ISafeMangerPersonCheckService {

}
