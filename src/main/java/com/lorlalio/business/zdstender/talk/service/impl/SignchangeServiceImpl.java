/*
 * Data service for SignchangeEntity over SignchangeMapper, with every operation inherited from
 * BaseServiceImpl and none added.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.SignchangeEntity;
import com.lorlalio.business.zdstender.talk.mapper.SignchangeMapper;
import com.lorlalio.business.zdstender.talk.service.ISignchangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name signchangeService.
 */
@Service("signchangeService")
public class SignchangeServiceImpl extends BaseServiceImpl<SignchangeMapper, SignchangeEntity> implements ISignchangeService {

}
