/*
 * Inherits all service behaviour from BaseServiceImpl typed to SupplementClauseMapper and
 * SupplementClauseEntity; since the class is concrete and empty, every abstract method of
 * ISupplementClauseService must be supplied by that base class.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.SupplementClauseEntity;
import com.lorlalio.business.other.mapper.SupplementClauseMapper;
import com.lorlalio.business.other.service.ISupplementClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean supplementClauseService.
 */
@Service("supplementClauseService")
public class SupplementClauseServiceImpl extends BaseServiceImpl<SupplementClauseMapper, SupplementClauseEntity> implements ISupplementClauseService {
}
