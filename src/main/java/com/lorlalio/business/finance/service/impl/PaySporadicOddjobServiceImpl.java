/*
 * Spring service with no code of its own for the records mapped by PaySporadicOddjobEntity.
 * BaseServiceImpl, typed to PaySporadicOddjobMapper, supplies every operation behind
 * IPaySporadicOddjobService.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PaySporadicOddjobEntity;
import com.lorlalio.business.finance.mapper.PaySporadicOddjobMapper;
import com.lorlalio.business.finance.service.IPaySporadicOddjobService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paySporadicOddjobService")
public class PaySporadicOddjobServiceImpl extends BaseServiceImpl<PaySporadicOddjobMapper, PaySporadicOddjobEntity> implements IPaySporadicOddjobService {

}
