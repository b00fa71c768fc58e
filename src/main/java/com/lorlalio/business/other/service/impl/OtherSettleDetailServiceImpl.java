/*
 * Registers the Spring bean named otherSettleDetailService for IOtherSettleDetailService. Every
 * operation it has is BaseServiceImpl's generic logic run through OtherSettleDetailMapper.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.OtherSettleDetailEntity;
import com.lorlalio.business.other.mapper.OtherSettleDetailMapper;
import com.lorlalio.business.other.service.IOtherSettleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherSettleDetailService")
public class OtherSettleDetailServiceImpl extends BaseServiceImpl<OtherSettleDetailMapper, OtherSettleDetailEntity> implements IOtherSettleDetailService {
}
