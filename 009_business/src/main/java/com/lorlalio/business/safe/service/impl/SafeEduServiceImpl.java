/*
 * Spring service for SafeEduEntity that takes all its behavior from BaseServiceImpl, bound to
 * SafeEduMapper for data access.
 */
package com.lorlalio.business.safe.service.impl;

import com.lorlalio.business.safe.bean.SafeEduEntity;
import com.lorlalio.business.safe.mapper.SafeEduMapper;
import com.lorlalio.business.safe.service.ISafeEduService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name safeEduService is kept apart from the workflow hook bean named safeEdu.
 */
@Service("safeEduService")
public class SafeEduServiceImpl extends BaseServiceImpl<SafeEduMapper, SafeEduEntity> implements ISafeEduService {

}
