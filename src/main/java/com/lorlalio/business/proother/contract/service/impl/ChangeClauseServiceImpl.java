/*
 * Spring service bean for change clause entities; all its persistence behaviour is inherited from
 * BaseServiceImpl bound to ChangeClauseMapper, and the class adds no members of its own.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ChangeClauseEntity;
import com.lorlalio.business.proother.contract.mapper.ChangeClauseMapper;
import com.lorlalio.business.proother.contract.service.IChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeClauseService")
public class ChangeClauseServiceImpl extends BaseServiceImpl<ChangeClauseMapper, ChangeClauseEntity> implements IChangeClauseService {
}
