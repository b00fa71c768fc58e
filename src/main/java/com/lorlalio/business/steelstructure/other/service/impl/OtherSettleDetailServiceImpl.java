/*
 * Binds OtherSettleDetailMapper to OtherSettleDetailEntity through the shared BaseServiceImpl and
 * adds no logic of its own.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.business.other.bean.OtherSettleDetailEntity;
import com.lorlalio.business.steelstructure.other.mapper.OtherSettleDetailMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherSettleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean is registered as otherSettleDetailService, so lookups by that name resolve to this
 * class.
 */
@Service("otherSettleDetailService")
public class OtherSettleDetailServiceImpl extends BaseServiceImpl<OtherSettleDetailMapper, OtherSettleDetailEntity> implements IOtherSettleDetailService {

}
