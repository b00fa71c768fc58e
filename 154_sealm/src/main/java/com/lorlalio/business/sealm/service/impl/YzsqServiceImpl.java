/*
 * Spring service bean named yzsqService that gets its CRUD for YzsqEntity through YzsqMapper by
 * extending BaseServiceImpl. It adds no methods of its own.
 */
package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.YzsqEntity;
import com.lorlalio.business.sealm.mapper.YzsqMapper;
import com.lorlalio.business.sealm.service.IYzsqService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("yzsqService")
public class YzsqServiceImpl extends BaseServiceImpl<YzsqMapper, YzsqEntity> implements IYzsqService {

}
