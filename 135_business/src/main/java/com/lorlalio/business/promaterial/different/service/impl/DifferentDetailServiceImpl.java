/*
 * Spring service bean for DifferentDetailEntity; the class adds no code, so everything
 * IDifferentDetailService requires is inherited through BaseServiceImpl working on
 * DifferentDetailMapper.
 */
package com.lorlalio.business.promaterial.different.service.impl;

import com.lorlalio.business.promaterial.different.bean.DifferentDetailEntity;
import com.lorlalio.business.promaterial.different.mapper.DifferentDetailMapper;
import com.lorlalio.business.promaterial.different.service.IDifferentDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the explicit bean name differentDetailService.
 */
@Service("differentDetailService")
public class DifferentDetailServiceImpl extends BaseServiceImpl<DifferentDetailMapper, DifferentDetailEntity> implements IDifferentDetailService {

}
