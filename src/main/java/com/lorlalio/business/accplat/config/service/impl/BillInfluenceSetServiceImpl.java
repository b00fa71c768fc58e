/*
 * Spring bean named billInfluenceSetService that takes all its behaviour from BaseServiceImpl,
 * bound to BillInfluenceSetMapper and BillInfluenceSetEntity; it adds no methods of its own.
 */
package com.lorlalio.business.accplat.config.service.impl;

import com.lorlalio.business.accplat.config.bean.BillInfluenceSetEntity;
import com.lorlalio.business.accplat.config.mapper.BillInfluenceSetMapper;
import com.lorlalio.business.accplat.config.service.IBillInfluenceSetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("billInfluenceSetService")
public class BillInfluenceSetServiceImpl extends BaseServiceImpl<BillInfluenceSetMapper, BillInfluenceSetEntity> implements IBillInfluenceSetService {
}
