/*
 * Binds the exit detail entity to its mapper through BaseServiceImpl; it adds no methods, so every
 * operation is inherited.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.ExitDetailEntity;
import com.lorlalio.business.rmat.mapper.ExitDetailMapper;
import com.lorlalio.business.rmat.service.IExitDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("exitDetailService")
public class ExitDetailServiceImpl extends BaseServiceImpl<ExitDetailMapper, ExitDetailEntity> implements IExitDetailService {
}
