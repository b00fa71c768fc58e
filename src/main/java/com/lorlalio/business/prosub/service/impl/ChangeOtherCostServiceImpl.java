/*
 * Serves IChangeOtherCostService entirely through inherited BaseServiceImpl behaviour, typed to
 * ChangeOtherCostMapper and ChangeOtherCostEntity, and declares no members of its own.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ChangeOtherCostEntity;
import com.lorlalio.business.prosub.mapper.ChangeOtherCostMapper;
import com.lorlalio.business.prosub.service.IChangeOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Name-based injection or lookup of this service must match this exact string.
 */
@Service("changeOtherCostService")
public class ChangeOtherCostServiceImpl extends BaseServiceImpl<ChangeOtherCostMapper, ChangeOtherCostEntity> implements IChangeOtherCostService {
}
