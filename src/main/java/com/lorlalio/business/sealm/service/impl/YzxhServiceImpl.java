/*
 * Spring service bean named yzxhService, an IYzxhService over YzxhMapper and YzxhEntity built on
 * BaseServiceImpl. YzxhBpmServiceImpl loads its bills through it.
 */
package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.YzxhEntity;
import com.lorlalio.business.sealm.mapper.YzxhMapper;
import com.lorlalio.business.sealm.service.IYzxhService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("yzxhService")
public class YzxhServiceImpl extends BaseServiceImpl<YzxhMapper, YzxhEntity> implements IYzxhService {

}
