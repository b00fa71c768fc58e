/*
 * Spring service for the records mapped by PaySporadicOtherEntity that declares nothing itself.
 * Its operations come from BaseServiceImpl, bound to PaySporadicOtherMapper.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PaySporadicOtherEntity;
import com.lorlalio.business.finance.mapper.PaySporadicOtherMapper;
import com.lorlalio.business.finance.service.IPaySporadicOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paySporadicOtherService")
public class PaySporadicOtherServiceImpl extends BaseServiceImpl<PaySporadicOtherMapper, PaySporadicOtherEntity> implements IPaySporadicOtherService {

}
