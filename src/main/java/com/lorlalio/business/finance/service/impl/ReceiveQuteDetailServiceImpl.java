/*
 * Registers a Spring service bean for receive quote detail entities, with no members of its own,
 * so it relies entirely on BaseServiceImpl over ReceiveQuteDetailMapper.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.ReceiveQuteDetailEntity;
import com.lorlalio.business.finance.mapper.ReceiveQuteDetailMapper;
import com.lorlalio.business.finance.service.IReceiveQuteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class ReceiveQuteDetailServiceImpl extends BaseServiceImpl<ReceiveQuteDetailMapper, ReceiveQuteDetailEntity> implements IReceiveQuteDetailService {
}
