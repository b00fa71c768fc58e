/*
 * Spring service for change clause entities, registered as changeClauseService; its body is empty,
 * so all persistence behaviour comes from BaseServiceImpl bound to ChangeClauseMapper.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ChangeClauseEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ChangeClauseMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeClauseService")
public class ChangeClauseServiceImpl extends BaseServiceImpl<ChangeClauseMapper, ChangeClauseEntity> implements IChangeClauseService {

}
