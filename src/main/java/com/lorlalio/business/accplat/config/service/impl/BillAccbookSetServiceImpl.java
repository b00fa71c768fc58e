/*
 * Spring bean named billAccbookSetService that takes all its behaviour from BaseServiceImpl, bound
 * to BillAccbookSetMapper and BillAccbookSetEntity; it adds no methods of its own.
 */
package com.lorlalio.business.accplat.config.service.impl;

import com.lorlalio.business.accplat.config.bean.BillAccbookSetEntity;
import com.lorlalio.business.accplat.config.mapper.BillAccbookSetMapper;
import com.lorlalio.business.accplat.config.service.IBillAccbookSetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("billAccbookSetService")
public class BillAccbookSetServiceImpl extends BaseServiceImpl<BillAccbookSetMapper, BillAccbookSetEntity> implements IBillAccbookSetService {
}
