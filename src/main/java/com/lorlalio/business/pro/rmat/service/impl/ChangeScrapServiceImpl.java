/*
 * Spring service for ChangeScrapEntity, exposed as IChangeScrapService. It declares no members, so
 * all its behaviour is inherited from BaseServiceImpl over ChangeScrapMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ChangeScrapEntity;
import com.lorlalio.business.pro.rmat.mapper.ChangeScrapMapper;
import com.lorlalio.business.pro.rmat.service.IChangeScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeScrapService")
public class ChangeScrapServiceImpl extends BaseServiceImpl<ChangeScrapMapper, ChangeScrapEntity> implements IChangeScrapService {

}
