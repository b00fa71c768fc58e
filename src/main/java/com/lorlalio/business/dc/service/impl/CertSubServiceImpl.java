/*
 * Exposes the ICertSubService bean, named certSubService, whose behavior comes entirely from
 * BaseServiceImpl typed with CertSubMapper and CertSubEntity.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.CertSubEntity;
import com.lorlalio.business.dc.mapper.CertSubMapper;
import com.lorlalio.business.dc.service.ICertSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("certSubService")
public class CertSubServiceImpl extends BaseServiceImpl<CertSubMapper, CertSubEntity> implements ICertSubService {

}
