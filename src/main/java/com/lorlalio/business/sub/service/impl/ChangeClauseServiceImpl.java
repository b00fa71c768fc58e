/*
 * Registers the Spring bean changeClauseService, which serves ChangeClauseEntity rows through
 * ChangeClauseMapper; it adds nothing of its own, so every operation comes from BaseServiceImpl.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.ChangeClauseEntity;
import com.lorlalio.business.sub.mapper.ChangeClauseMapper;
import com.lorlalio.business.sub.service.IChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("changeClauseService")
public class ChangeClauseServiceImpl extends BaseServiceImpl<ChangeClauseMapper, ChangeClauseEntity> implements IChangeClauseService {

}
