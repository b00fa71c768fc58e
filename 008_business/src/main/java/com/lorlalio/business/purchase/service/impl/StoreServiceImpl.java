/*
 * Spring bean "storeService" implementing IStoreService; all behavior comes from BaseServiceImpl,
 * bound here to StoreMapper and StoreEntity, and no methods are overridden.
 */
package com.lorlalio.business.purchase.service.impl;

import com.lorlalio.business.purchase.bean.StoreEntity;
import com.lorlalio.business.purchase.mapper.StoreMapper;
import com.lorlalio.business.purchase.service.IStoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("storeService")
public class StoreServiceImpl extends BaseServiceImpl<StoreMapper, StoreEntity> implements IStoreService {

}
