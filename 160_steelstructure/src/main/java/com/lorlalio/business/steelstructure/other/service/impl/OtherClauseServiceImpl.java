/*
 * A Spring service registered as otherClauseService that implements the clause contract only
 * through the base implementation. The base is parameterised with the clause mapper and entity,
 * and the class adds no code.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.business.steelstructure.other.bean.OtherClauseEntity;
import com.lorlalio.business.steelstructure.other.mapper.OtherClauseMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherClauseService")
public class OtherClauseServiceImpl extends BaseServiceImpl<OtherClauseMapper, OtherClauseEntity> implements IOtherClauseService {
}
