/*
 * Spring service bean for period detail entities. Its body is empty, so everything it offers comes
 * from BaseServiceImpl bound to PeriodDetailMapper and PeriodDetailEntity.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.PeriodDetailEntity;
import com.lorlalio.business.rmat.mapper.PeriodDetailMapper;
import com.lorlalio.business.rmat.service.IPeriodDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("periodDetailService")
public class PeriodDetailServiceImpl extends BaseServiceImpl<PeriodDetailMapper, PeriodDetailEntity> implements IPeriodDetailService {

}
