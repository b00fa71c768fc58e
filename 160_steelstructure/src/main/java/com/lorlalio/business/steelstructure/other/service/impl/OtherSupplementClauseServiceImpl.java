/*
 * Registers the Spring service bean "otherSupplementClauseService", which takes all its behaviour
 * from BaseServiceImpl bound to OtherSupplementClauseMapper and OtherSupplementClauseEntity and
 * adds no methods of its own.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.business.steelstructure.other.bean.OtherSupplementClauseEntity;
import com.lorlalio.business.steelstructure.other.mapper.OtherSupplementClauseMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherSupplementClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherSupplementClauseService")
public class OtherSupplementClauseServiceImpl extends BaseServiceImpl<OtherSupplementClauseMapper, OtherSupplementClauseEntity>
        implements IOtherSupplementClauseService {
}
