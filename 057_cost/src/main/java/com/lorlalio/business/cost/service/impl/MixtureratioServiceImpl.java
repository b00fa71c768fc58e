/*
 * Registers a Spring bean named mixtureratioService that serves MixtureratioEntity records through
 * MixtureratioMapper. The class adds no members, so all its behaviour comes from BaseServiceImpl.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.MixtureratioEntity;
import com.lorlalio.business.cost.mapper.MixtureratioMapper;
import com.lorlalio.business.cost.service.IMixtureratioService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name is set explicitly, so any lookup by name must use this exact string.
 */
@Service("mixtureratioService")
public class MixtureratioServiceImpl extends BaseServiceImpl<MixtureratioMapper, MixtureratioEntity> implements IMixtureratioService {
}
