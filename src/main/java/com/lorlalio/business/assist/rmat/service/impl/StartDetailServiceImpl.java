/*
 * A Spring service for StartDetailEntity records through StartDetailMapper; it declares no members
 * and takes all its behaviour from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.StartDetailEntity;
import com.lorlalio.business.assist.rmat.mapper.StartDetailMapper;
import com.lorlalio.business.assist.rmat.service.IStartDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name startDetailService.
 */
@Service("startDetailService")
public class StartDetailServiceImpl extends BaseServiceImpl<StartDetailMapper, StartDetailEntity> implements IStartDetailService {
}
