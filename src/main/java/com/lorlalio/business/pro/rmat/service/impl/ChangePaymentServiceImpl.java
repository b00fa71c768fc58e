/*
 * Spring service for ChangePaymentEntity, exposed as IChangePaymentService. It declares nothing
 * itself, so all its behaviour is inherited from BaseServiceImpl over ChangePaymentMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ChangePaymentEntity;
import com.lorlalio.business.pro.rmat.mapper.ChangePaymentMapper;
import com.lorlalio.business.pro.rmat.service.IChangePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changePaymentService")
public class ChangePaymentServiceImpl extends BaseServiceImpl<ChangePaymentMapper, ChangePaymentEntity> implements IChangePaymentService {

}
