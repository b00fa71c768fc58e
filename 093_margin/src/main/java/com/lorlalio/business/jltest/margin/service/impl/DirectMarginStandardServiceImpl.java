/*
 * Spring service that implements IDirectMarginStandardService with no code of its own; its
 * operations come from BaseServiceImpl, which is bound to DirectMarginStandardMapper and the
 * entity type.
 */
package com.lorlalio.business.jltest.margin.service.impl;

import com.lorlalio.business.jltest.margin.bean.DirectMarginStandardEntity;
import com.lorlalio.business.jltest.margin.mapper.DirectMarginStandardMapper;
import com.lorlalio.business.jltest.margin.service.IDirectMarginStandardService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name directMarginStandardService, which is distinct from the
 * directMarginStandard name of the workflow hook class.
 */
@Service("directMarginStandardService")
public class DirectMarginStandardServiceImpl extends BaseServiceImpl<DirectMarginStandardMapper, DirectMarginStandardEntity> implements IDirectMarginStandardService {

}
