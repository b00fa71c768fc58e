/*
 * Spring service bean for period price entities. Its body is empty, so everything it offers comes
 * from BaseServiceImpl bound to PeriodPriceMapper and PeriodPriceEntity.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PeriodPriceEntity;
import com.lorlalio.business.rmat.mapper.PeriodPriceMapper;
import com.lorlalio.business.rmat.service.IPeriodPriceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("periodPriceService")
public class PeriodPriceServiceImpl extends BaseServiceImpl<PeriodPriceMapper, PeriodPriceEntity> implements IPeriodPriceService {

}
