/*
 * Spring service bean registered as supplementClauseService; all of its behaviour is inherited
 * from BaseServiceImpl, bound to SupplementClauseMapper and SupplementClauseEntity, and it adds
 * nothing of its own.
 */
package com.lorlalio.business.income.service.impl;

import com.lorlalio.business.income.bean.SupplementClauseEntity;
import com.lorlalio.business.income.mapper.SupplementClauseMapper;
import com.lorlalio.business.income.service.ISupplementClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplementClauseService")
public class SupplementClauseServiceImpl extends BaseServiceImpl<SupplementClauseMapper, SupplementClauseEntity> implements ISupplementClauseService {

}
