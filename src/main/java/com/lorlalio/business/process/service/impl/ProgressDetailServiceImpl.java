/*
 * Progress detail service implementation that inherits all persistence behaviour from the base
 * service, wired to ProgressDetailMapper and ProgressDetailEntity, and adds no methods of its own.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.ProgressDetailEntity;
import com.lorlalio.business.process.mapper.ProgressDetailMapper;
import com.lorlalio.business.process.service.IProgressDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("progressDetailService")
public class ProgressDetailServiceImpl extends BaseServiceImpl<ProgressDetailMapper, ProgressDetailEntity> implements IProgressDetailService {
}
