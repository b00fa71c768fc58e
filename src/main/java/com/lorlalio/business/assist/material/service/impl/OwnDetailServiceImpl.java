/*
 * Spring service registered as ownDetailService that adds no members of its own, so all its
 * operations come from the generic base service bound to OwnDetailMapper.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.OwnDetailEntity;
import com.lorlalio.business.assist.material.mapper.OwnDetailMapper;
import com.lorlalio.business.assist.material.service.IOwnDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("ownDetailService")
public class OwnDetailServiceImpl extends BaseServiceImpl<OwnDetailMapper, OwnDetailEntity> implements IOwnDetailService {
}
