/*
 * Implements the disposal detail service purely by inheritance, binding the detail mapper and
 * entity to the generic base service.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetHandleDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.HandleDetailMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IHandleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name "handleDetailService" is distinct from the "handleDetail" workflow bean.
 */
@Service("handleDetailService")
public class HandleDetailServiceImpl extends BaseServiceImpl<HandleDetailMapper, AssetHandleDetailEntity> implements IHandleDetailService {


}
