/*
 * Registers the Spring bean named otherSettleOtherService for IOtherSettleOtherService. Every
 * operation it has is BaseServiceImpl's generic logic run through OtherSettleOtherMapper.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.OtherSettleOtherEntity;
import com.lorlalio.business.other.mapper.OtherSettleOtherMapper;
import com.lorlalio.business.other.service.IOtherSettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("otherSettleOtherService")
public class OtherSettleOtherServiceImpl extends BaseServiceImpl<OtherSettleOtherMapper, OtherSettleOtherEntity> implements IOtherSettleOtherService {

}
