/*
 * Binds OwnDetailMapper and OwnDetailEntity to the shared BaseServiceImpl, so every operation of
 * IOwnDetailService comes from the inherited base methods and nothing is added here.
 */
package com.lorlalio.business.pro.ownrmat.service.impl;

import com.lorlalio.business.pro.ownrmat.bean.OwnDetailEntity;
import com.lorlalio.business.pro.ownrmat.mapper.OwnDetailMapper;
import com.lorlalio.business.pro.ownrmat.service.IOwnDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ownDetailService")
public class OwnDetailServiceImpl extends BaseServiceImpl<OwnDetailMapper, OwnDetailEntity> implements IOwnDetailService {

}
