/*
 * Registers the weigh-detail service bean with no code of its own; every operation it offers comes
 * from BaseServiceImpl over WeighDetailMapper.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.lorlalio.business.wzxt.bean.WeighDetailEntity;
import com.lorlalio.business.wzxt.mapper.WeighDetailMapper;
import com.lorlalio.business.wzxt.service.IWeighDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("weighDetailService")
public class WeighDetailServiceImpl extends BaseServiceImpl<WeighDetailMapper, WeighDetailEntity> implements IWeighDetailService {
}
