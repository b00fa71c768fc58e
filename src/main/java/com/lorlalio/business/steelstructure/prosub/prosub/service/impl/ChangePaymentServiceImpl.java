/*
 * Spring service for change payment entities, registered as changePaymentService; its body is
 * empty, so all persistence behaviour comes from BaseServiceImpl bound to ChangePaymentMapper.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.lorlalio.business.prosub.bean.ChangePaymentEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ChangePaymentMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IChangePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changePaymentService")
public class ChangePaymentServiceImpl extends BaseServiceImpl<ChangePaymentMapper, ChangePaymentEntity> implements IChangePaymentService {
}
