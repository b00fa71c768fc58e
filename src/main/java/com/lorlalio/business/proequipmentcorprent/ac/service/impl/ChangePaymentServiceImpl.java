/*
 * Spring service bean named changePaymentService that takes all of its persistence operations for
 * ChangePaymentEntity from BaseServiceImpl over ChangePaymentMapper and declares nothing of its
 * own.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangePaymentEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ChangePaymentMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IChangePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changePaymentService")
public class ChangePaymentServiceImpl extends BaseServiceImpl<ChangePaymentMapper, ChangePaymentEntity> implements IChangePaymentService {




}
