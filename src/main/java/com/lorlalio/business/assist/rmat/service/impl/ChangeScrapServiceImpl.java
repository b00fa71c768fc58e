/*
 * Registers a Spring service bean named changeScrapService with no code of its own. All behaviour
 * comes from BaseServiceImpl, bound to ChangeScrapMapper and ChangeScrapEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ChangeScrapEntity;
import com.lorlalio.business.assist.rmat.mapper.ChangeScrapMapper;
import com.lorlalio.business.assist.rmat.service.IChangeScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeScrapService")
public class ChangeScrapServiceImpl extends BaseServiceImpl<ChangeScrapMapper, ChangeScrapEntity> implements IChangeScrapService {

}
