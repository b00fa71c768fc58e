/*
 * Registers a Spring service bean named changePaymentService with no code of its own. All
 * behaviour comes from BaseServiceImpl, bound to ChangePaymentMapper and ChangePaymentEntity.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ChangePaymentEntity;
import com.lorlalio.business.assist.rmat.mapper.ChangePaymentMapper;
import com.lorlalio.business.assist.rmat.service.IChangePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changePaymentService")
public class ChangePaymentServiceImpl extends BaseServiceImpl<ChangePaymentMapper, ChangePaymentEntity> implements IChangePaymentService {

}
