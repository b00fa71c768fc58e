/*
 * Spring bean "proSubSignerService" that implements IProSubSignerService entirely through
 * BaseServiceImpl bound to ProSubSignerMapper and ProSubSignerEntity, adding no members of its
 * own.
 */
package com.lorlalio.business.zdsmaterial.pick.service.impl;

import com.lorlalio.business.zdsmaterial.pick.bean.ProSubSignerEntity;
import com.lorlalio.business.zdsmaterial.pick.mapper.ProSubSignerMapper;
import com.lorlalio.business.zdsmaterial.pick.service.IProSubSignerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("proSubSignerService")
public class ProSubSignerServiceImpl extends BaseServiceImpl<ProSubSignerMapper, ProSubSignerEntity> implements IProSubSignerService {

}
