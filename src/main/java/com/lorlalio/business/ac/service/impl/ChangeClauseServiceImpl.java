/*
 * Spring bean changeClauseService that binds ChangeClauseMapper to ChangeClauseEntity through
 * BaseServiceImpl, inheriting all of its behavior and adding no methods.
 */
package com.lorlalio.business.ac.service.impl;

import com.lorlalio.business.ac.bean.ChangeClauseEntity;
import com.lorlalio.business.ac.mapper.ChangeClauseMapper;
import com.lorlalio.business.ac.service.IChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeClauseService")
public class ChangeClauseServiceImpl extends BaseServiceImpl<ChangeClauseMapper, ChangeClauseEntity> implements IChangeClauseService {

}
