/*
 * A Spring service for CanInAuthEntity records. It gets all of its behaviour from BaseServiceImpl,
 * typed with CanInAuthMapper, and has no members of its own.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.CanInAuthEntity;
import com.lorlalio.business.suppliercn15.mapper.CanInAuthMapper;
import com.lorlalio.business.suppliercn15.service.ICanInAuthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("canInAuthService")
public class CanInAuthServiceImpl extends BaseServiceImpl<CanInAuthMapper, CanInAuthEntity> implements ICanInAuthService {


}
