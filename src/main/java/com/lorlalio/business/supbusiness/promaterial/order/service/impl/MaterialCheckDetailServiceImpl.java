/*
 * Implements the check detail service purely by inheriting BaseServiceImpl, bound to
 * MaterialCheckDetailMapper for data access and MaterialCheckDetailEntity as its row type.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service.impl;

import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialCheckDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.order.mapper.MaterialCheckDetailMapper;
import com.lorlalio.business.supbusiness.promaterial.order.service.IMaterialCheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as materialCheckDetailService; its empty body leaves all behaviour to the base class.
 */
@Service("materialCheckDetailService")
public class MaterialCheckDetailServiceImpl extends BaseServiceImpl<MaterialCheckDetailMapper, MaterialCheckDetailEntity> implements IMaterialCheckDetailService {

}
