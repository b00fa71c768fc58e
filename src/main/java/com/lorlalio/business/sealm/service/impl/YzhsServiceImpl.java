/*
 * Spring service bean named yzhsService, an IYzhsService over YzhsMapper and YzhsEntity built on
 * BaseServiceImpl. YzhsBpmServiceImpl loads its bills through it.
 */
package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.YzhsEntity;
import com.lorlalio.business.sealm.mapper.YzhsMapper;
import com.lorlalio.business.sealm.service.IYzhsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("yzhsService")
public class YzhsServiceImpl extends BaseServiceImpl<YzhsMapper, YzhsEntity> implements IYzhsService {

}
