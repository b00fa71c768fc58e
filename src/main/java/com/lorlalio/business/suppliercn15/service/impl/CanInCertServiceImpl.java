/*
 * A Spring service for CanInCertEntity records. It gets all of its behaviour from BaseServiceImpl,
 * typed with CanInCertMapper, and has no members of its own.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.CanInCertEntity;
import com.lorlalio.business.suppliercn15.mapper.CanInCertMapper;
import com.lorlalio.business.suppliercn15.service.ICanInCertService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("canInCertService")
public class CanInCertServiceImpl extends BaseServiceImpl<CanInCertMapper, CanInCertEntity> implements ICanInCertService {


}
