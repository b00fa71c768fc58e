/*
 * Registers a Spring service bean named changeOtherService with no code of its own. All behaviour
 * comes from BaseServiceImpl, bound to ChangeOtherMapper and ChangeOtherEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ChangeOtherEntity;
import com.lorlalio.business.assist.rmat.mapper.ChangeOtherMapper;
import com.lorlalio.business.assist.rmat.service.IChangeOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeOtherService")
public class ChangeOtherServiceImpl extends BaseServiceImpl<ChangeOtherMapper, ChangeOtherEntity> implements IChangeOtherService {

}
