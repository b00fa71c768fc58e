/*
 * Registers a Spring service for LoseDetailEntity that declares no members of its own, so all its
 * behaviour comes from BaseServiceImpl with LoseDetailMapper.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.LoseDetailEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.LoseDetailMapper;
import com.lorlalio.business.supbusiness.prormat.service.ILoseDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Without this explicit name Spring would register the bean as loseDetailServiceImpl, so lookups
 * by name must use prormatLoseDetailService.
 */
@Service("prormatLoseDetailService")
public class LoseDetailServiceImpl extends BaseServiceImpl<LoseDetailMapper, LoseDetailEntity> implements ILoseDetailService {

}
