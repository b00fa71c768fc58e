/*
 * Registers a Spring service bean named "pickingOutStoreService" that adds no members of its own
 * and inherits all behavior from BaseServiceImpl, bound to PickingOutStoreMapper and
 * PickingOutStoreEntity.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.lorlalio.business.wzxt.bean.PickingOutStoreEntity;
import com.lorlalio.business.wzxt.mapper.PickingOutStoreMapper;
import com.lorlalio.business.wzxt.service.IPickingOutStoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pickingOutStoreService")
public class PickingOutStoreServiceImpl extends BaseServiceImpl<PickingOutStoreMapper, PickingOutStoreEntity> implements IPickingOutStoreService {
}
