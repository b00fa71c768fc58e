/*
 * Persistence service for tax detail rows, all inherited from BaseServiceImpl bound to
 * TaxDetailMapper and TaxDetailEntity.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.TaxDetailEntity;
import com.lorlalio.business.salary.mapper.TaxDetailMapper;
import com.lorlalio.business.salary.service.ITaxDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("taxDetailService")
public class TaxDetailServiceImpl extends BaseServiceImpl<TaxDetailMapper, TaxDetailEntity> implements ITaxDetailService {

}
