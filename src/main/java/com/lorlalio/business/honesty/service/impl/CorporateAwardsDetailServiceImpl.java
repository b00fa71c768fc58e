/*
 * Spring bean corporateAwardsDetailService for CorporateAwardsDetailEntity. The class is empty;
 * BaseServiceImpl, typed with CorporateAwardsDetailMapper, provides every
 * ICorporateAwardsDetailService operation.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.CorporateAwardsDetailEntity;
import com.lorlalio.business.honesty.mapper.CorporateAwardsDetailMapper;
import com.lorlalio.business.honesty.service.ICorporateAwardsDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("corporateAwardsDetailService")
public class CorporateAwardsDetailServiceImpl extends BaseServiceImpl<CorporateAwardsDetailMapper, CorporateAwardsDetailEntity> implements ICorporateAwardsDetailService {
}
