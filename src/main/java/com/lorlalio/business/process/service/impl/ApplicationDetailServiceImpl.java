/*
 * Spring service bean "applicationDetailService" whose behaviour comes entirely from
 * BaseServiceImpl, typed with ApplicationDetailMapper and ApplicationDetailEntity; it declares no
 * members of its own.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.ApplicationDetailEntity;
import com.lorlalio.business.process.mapper.ApplicationDetailMapper;
import com.lorlalio.business.process.service.IApplicationDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("applicationDetailService")
public class ApplicationDetailServiceImpl extends BaseServiceImpl<ApplicationDetailMapper, ApplicationDetailEntity> implements IApplicationDetailService {
}
