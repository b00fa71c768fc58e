/*
 * Registers a Spring service bean for pay info entities that declares no members, so everything it
 * does is inherited from BaseServiceImpl over PayInfoMapper.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PayInfoEntity;
import com.lorlalio.business.finance.mapper.PayInfoMapper;
import com.lorlalio.business.finance.service.IPayInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class PayInfoServiceImpl extends BaseServiceImpl<PayInfoMapper, PayInfoEntity> implements IPayInfoService {
}
