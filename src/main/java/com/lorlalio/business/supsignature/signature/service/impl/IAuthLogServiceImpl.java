/*
 * Provides IAuthLogService as the Spring bean authLogService by inheriting BaseServiceImpl bound
 * to AuthLogMapper and AuthLogEntity. The controller's authentication callback reaches storage
 * through its saveOrUpdate.
 */
package com.lorlalio.business.supsignature.signature.service.impl;

import com.lorlalio.business.supsignature.signature.bean.AuthLogEntity;
import com.lorlalio.business.supsignature.signature.mapper.AuthLogMapper;
import com.lorlalio.business.supsignature.signature.service.IAuthLogService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("authLogService")
public class IAuthLogServiceImpl extends BaseServiceImpl<AuthLogMapper, AuthLogEntity> implements IAuthLogService {

}
