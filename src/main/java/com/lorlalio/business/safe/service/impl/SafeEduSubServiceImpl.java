/*
 * Spring service for SafeEduSubEntity that takes all its behavior from BaseServiceImpl, which is
 * bound to SafeEduSubMapper for data access.
 */
package com.lorlalio.business.safe.service.impl;

import com.lorlalio.business.safe.bean.SafeEduSubEntity;
import com.lorlalio.business.safe.mapper.SafeEduSubMapper;
import com.lorlalio.business.safe.service.ISafeEduSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name safeEduSubService is kept apart from the workflow hook bean named safeEduSub.
 */
@Service("safeEduSubService")
public class SafeEduSubServiceImpl extends BaseServiceImpl<SafeEduSubMapper, SafeEduSubEntity> implements ISafeEduSubService {

}
