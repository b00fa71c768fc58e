/*
 * Serves IChangeClauseService entirely through inherited BaseServiceImpl behaviour, typed to
 * ChangeClauseMapper and ChangeClauseEntity, and declares no members of its own.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ChangeClauseEntity;
import com.lorlalio.business.prosub.mapper.ChangeClauseMapper;
import com.lorlalio.business.prosub.service.IChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Name-based injection or lookup must use this exact bean name.
 */
@Service("changeClauseService")
public class ChangeClauseServiceImpl extends BaseServiceImpl<ChangeClauseMapper, ChangeClauseEntity> implements IChangeClauseService {
}
