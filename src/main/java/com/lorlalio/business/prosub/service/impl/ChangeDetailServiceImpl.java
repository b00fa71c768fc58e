/*
 * Serves IChangeDetailService entirely through inherited BaseServiceImpl behaviour, typed to
 * ChangeDetailMapper and ChangeDetailEntity, and declares no members of its own.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ChangeDetailEntity;
import com.lorlalio.business.prosub.mapper.ChangeDetailMapper;
import com.lorlalio.business.prosub.service.IChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any bean resolved by name must ask for this exact string.
 */
@Service("changeDetailService")
public class ChangeDetailServiceImpl extends BaseServiceImpl<ChangeDetailMapper, ChangeDetailEntity> implements IChangeDetailService {
}
