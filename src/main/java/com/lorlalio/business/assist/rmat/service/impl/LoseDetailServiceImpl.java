/*
 * A Spring service for LoseDetailEntity records through LoseDetailMapper; it declares no members,
 * so all its behaviour comes from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.LoseDetailEntity;
import com.lorlalio.business.assist.rmat.mapper.LoseDetailMapper;
import com.lorlalio.business.assist.rmat.service.ILoseDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name loseDetailService.
 */
@Service("loseDetailService")
public class LoseDetailServiceImpl extends BaseServiceImpl<LoseDetailMapper, LoseDetailEntity> implements ILoseDetailService {
}
