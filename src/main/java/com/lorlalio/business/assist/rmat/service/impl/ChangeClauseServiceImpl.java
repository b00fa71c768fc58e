/*
 * Registers a Spring service bean named changeClauseService with no code of its own. All behaviour
 * comes from BaseServiceImpl, bound to ChangeClauseMapper and ChangeClauseEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ChangeClauseEntity;
import com.lorlalio.business.assist.rmat.mapper.ChangeClauseMapper;
import com.lorlalio.business.assist.rmat.service.IChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeClauseService")
public class ChangeClauseServiceImpl extends BaseServiceImpl<ChangeClauseMapper, ChangeClauseEntity> implements IChangeClauseService {

}
