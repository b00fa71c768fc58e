/*
 * Provides the service bean for MaterialCheckDetailEntity. All behaviour comes from
 * BaseServiceImpl through MaterialCheckDetailMapper and MaterialCheckDetailEntity, and this class
 * overrides nothing.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialCheckDetailEntity;
import com.lorlalio.business.assist.material.mapper.MaterialCheckDetailMapper;
import com.lorlalio.business.assist.material.service.IMaterialCheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialCheckDetailService")
public class MaterialCheckDetailServiceImpl extends BaseServiceImpl<MaterialCheckDetailMapper, MaterialCheckDetailEntity> implements IMaterialCheckDetailService {
}
