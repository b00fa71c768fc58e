/*
 * Spring service bean named yzffService, an IYzffService over YzffMapper and YzffEntity built on
 * BaseServiceImpl. YzffBpmServiceImpl loads its bills through it.
 */
package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.business.sealm.bean.YzffEntity;
import com.lorlalio.business.sealm.mapper.YzffMapper;
import com.lorlalio.business.sealm.service.IYzffService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("yzffService")
public class YzffServiceImpl extends BaseServiceImpl<YzffMapper, YzffEntity> implements IYzffService {

}
