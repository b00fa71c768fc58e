/*
 * Spring bean "stopDetailService" with an empty body, so every operation it offers comes from
 * BaseServiceImpl, typed by StopDetailMapper and StopDetailEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.StopDetailEntity;
import com.lorlalio.business.assist.rmat.mapper.StopDetailMapper;
import com.lorlalio.business.assist.rmat.service.IStopDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("stopDetailService")
public class StopDetailServiceImpl extends BaseServiceImpl<StopDetailMapper, StopDetailEntity> implements IStopDetailService {
}
