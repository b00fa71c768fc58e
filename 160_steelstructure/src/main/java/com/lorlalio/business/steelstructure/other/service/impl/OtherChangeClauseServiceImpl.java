/*
 * A Spring service registered as otherChangeClauseService that implements the change-clause
 * contract only by inheriting the base implementation. The base is parameterised with the
 * change-clause mapper and entity, and the class defines no code of its own.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.business.steelstructure.other.bean.OtherChangeClauseEntity;
import com.lorlalio.business.steelstructure.other.mapper.OtherChangeClauseMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherChangeClauseService")
public class OtherChangeClauseServiceImpl extends BaseServiceImpl<OtherChangeClauseMapper, OtherChangeClauseEntity> implements IOtherChangeClauseService {
}
