/*
 * Serves IChangePaymentService entirely through inherited BaseServiceImpl behaviour, typed to
 * ChangePaymentMapper and ChangePaymentEntity, and declares no members of its own.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ChangePaymentEntity;
import com.lorlalio.business.prosub.mapper.ChangePaymentMapper;
import com.lorlalio.business.prosub.service.IChangePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Beans resolved by name must use this exact string for this service.
 */
@Service("changePaymentService")
public class ChangePaymentServiceImpl extends BaseServiceImpl<ChangePaymentMapper, ChangePaymentEntity> implements IChangePaymentService {
}
