/*
 * Spring service for OwnDetailEntity records. It relies entirely on BaseServiceImpl operating
 * through OwnDetailMapper and adds no members.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.business.assist.ownrmat.bean.OwnDetailEntity;
import com.lorlalio.business.assist.ownrmat.mapper.OwnDetailMapper;
import com.lorlalio.business.assist.ownrmat.service.IOwnDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ownDetailService")
public class OwnDetailServiceImpl extends BaseServiceImpl<OwnDetailMapper, OwnDetailEntity> implements IOwnDetailService {

}
