/*
 * Provides the Spring service named storeCheckDetailService for stock-check detail rows. All of
 * its data access is inherited from BaseServiceImpl over StoreCheckDetailMapper, and it declares
 * no members of its own.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.StoreCheckDetailEntity;
import com.lorlalio.business.assist.store.mapper.StoreCheckDetailMapper;
import com.lorlalio.business.assist.store.service.IStoreCheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("storeCheckDetailService")
public class StoreCheckDetailServiceImpl extends BaseServiceImpl<StoreCheckDetailMapper, StoreCheckDetailEntity> implements IStoreCheckDetailService {
}
