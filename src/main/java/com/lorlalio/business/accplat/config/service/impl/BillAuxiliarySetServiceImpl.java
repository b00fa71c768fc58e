/*
 * Spring bean named billAuxiliarySetService that takes all its behaviour from BaseServiceImpl,
 * bound to BillAuxiliarySetMapper and BillAuxiliarySetEntity; it adds no methods of its own.
 */
package com.lorlalio.business.accplat.config.service.impl;

import com.lorlalio.business.accplat.config.bean.BillAuxiliarySetEntity;
import com.lorlalio.business.accplat.config.mapper.BillAuxiliarySetMapper;
import com.lorlalio.business.accplat.config.service.IBillAuxiliarySetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("billAuxiliarySetService")
public class BillAuxiliarySetServiceImpl extends BaseServiceImpl<BillAuxiliarySetMapper, BillAuxiliarySetEntity> implements IBillAuxiliarySetService {
}
