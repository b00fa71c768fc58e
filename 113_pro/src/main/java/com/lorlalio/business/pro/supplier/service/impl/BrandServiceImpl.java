/*
 * Implements IBrandService by inheriting all its behaviour from BaseServiceImpl, with BrandMapper
 * supplied as the type parameter for persistence.
 */
package com.lorlalio.business.pro.supplier.service.impl;

import com.lorlalio.business.pro.supplier.bean.BrandEntity;
import com.lorlalio.business.pro.supplier.mapper.BrandMapper;
import com.lorlalio.business.pro.supplier.service.IBrandService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name brandService is what name-based injection or lookup must use.
 */
@Service("brandService")
public class BrandServiceImpl extends BaseServiceImpl<BrandMapper, BrandEntity> implements IBrandService {

}
