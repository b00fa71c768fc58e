/*
 * Spring bean corporateCertService for CorporateCertEntity. Its ICorporateCertService operations
 * all come from BaseServiceImpl, typed with CorporateCertMapper.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.CorporateCertEntity;
import com.lorlalio.business.honesty.mapper.CorporateCertMapper;
import com.lorlalio.business.honesty.service.ICorporateCertService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("corporateCertService")
public class CorporateCertServiceImpl extends BaseServiceImpl<CorporateCertMapper, CorporateCertEntity> implements ICorporateCertService {
}
