/*
 * Service for AcceptDetailEntity that combines the generic operations of BaseServiceImpl over
 * AcceptDetailMapper with the IAcceptDetailService contract, adding no methods of its own.
 */
package com.lorlalio.business.zdsmaterial.accept.service.impl;

import com.lorlalio.business.zdsmaterial.accept.bean.AcceptDetailEntity;
import com.lorlalio.business.zdsmaterial.accept.mapper.AcceptDetailMapper;
import com.lorlalio.business.zdsmaterial.accept.service.IAcceptDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name acceptDetailService, which is distinct from the acceptDetail name
 * used by the workflow hook class.
 */
@Service("acceptDetailService")
public class AcceptDetailServiceImpl extends BaseServiceImpl<AcceptDetailMapper, AcceptDetailEntity> implements IAcceptDetailService {


}
