/*
 * A Spring service for CanInBankEntity records. It gets all of its behaviour from BaseServiceImpl,
 * typed with CanInBankMapper, and has no members of its own.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.CanInBankEntity;
import com.lorlalio.business.suppliercn15.mapper.CanInBankMapper;
import com.lorlalio.business.suppliercn15.service.ICanInBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("canInBankService")
public class CanInBankServiceImpl extends BaseServiceImpl<CanInBankMapper, CanInBankEntity> implements ICanInBankService {


}
