/*
 * Registers a Spring service named wastematerialresultService that adds no logic of its own and
 * gets all its behavior from BaseServiceImpl, bound to WastematerialresultMapper and
 * WastematerialresultEntity.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.WastematerialresultEntity;
import com.lorlalio.business.material.mapper.WastematerialresultMapper;
import com.lorlalio.business.material.service.IWastematerialresultService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("wastematerialresultService")
public class WastematerialresultServiceImpl extends BaseServiceImpl<WastematerialresultMapper, WastematerialresultEntity> implements IWastematerialresultService{

}
