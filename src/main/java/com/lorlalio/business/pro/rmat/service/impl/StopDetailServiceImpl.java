/*
 * Service bean "stopDetailService" for stop-bill detail rows; all behaviour is inherited from
 * BaseServiceImpl bound to StopDetailMapper and StopDetailEntity.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.StopDetailEntity;
import com.lorlalio.business.pro.rmat.mapper.StopDetailMapper;
import com.lorlalio.business.pro.rmat.service.IStopDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("stopDetailService")
public class StopDetailServiceImpl extends BaseServiceImpl<StopDetailMapper, StopDetailEntity> implements IStopDetailService {

}
