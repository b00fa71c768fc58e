package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.TaxEntity;
import com.lorlalio.business.salary.mapper.TaxMapper;
import com.lorlalio.business.salary.service.ITaxService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: TaxServiceImpl
 * @Description: 个税
 **/
@Service("taxService")
public class TaxServiceImpl extends BaseServiceImpl<TaxMapper, TaxEntity> implements ITaxService {
}
