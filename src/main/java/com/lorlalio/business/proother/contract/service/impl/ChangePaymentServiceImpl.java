/*
 * Spring service bean for change payment entities; all its persistence behaviour is inherited from
 * BaseServiceImpl bound to ChangePaymentMapper, and the class adds no members of its own.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ChangePaymentEntity;
import com.lorlalio.business.proother.contract.mapper.ChangePaymentMapper;
import com.lorlalio.business.proother.contract.service.IChangePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changePaymentService")
public class ChangePaymentServiceImpl extends BaseServiceImpl<ChangePaymentMapper, ChangePaymentEntity> implements IChangePaymentService {
}
