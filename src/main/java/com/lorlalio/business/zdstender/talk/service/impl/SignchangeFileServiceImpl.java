/*
 * Data service for SignchangeFileEntity over SignchangeFileMapper, inheriting all its operations
 * from BaseServiceImpl and adding no members of its own.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.SignchangeFileEntity;
import com.lorlalio.business.zdstender.talk.mapper.SignchangeFileMapper;
import com.lorlalio.business.zdstender.talk.service.ISignchangeFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name signchangeFileService differs from the hook bean signchangeFile.
 */
@Service("signchangeFileService")
public class SignchangeFileServiceImpl extends BaseServiceImpl<SignchangeFileMapper, SignchangeFileEntity> implements ISignchangeFileService {

}
