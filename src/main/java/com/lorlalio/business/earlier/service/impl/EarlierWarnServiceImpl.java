/*
 * Provides data access for warning entities by pairing EarlierWarnMapper with the shared
 * BaseServiceImpl.
 */
package com.lorlalio.business.earlier.service.impl;

import com.lorlalio.business.earlier.bean.EarlierWarnEntity;
import com.lorlalio.business.earlier.mapper.EarlierWarnMapper;
import com.lorlalio.business.earlier.service.IEarlierWarnService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Defines no members of its own, so all behaviour is inherited unchanged.
 */
@Service("earlierWarnService")
public class EarlierWarnServiceImpl extends BaseServiceImpl<EarlierWarnMapper, EarlierWarnEntity> implements IEarlierWarnService {

}
