/*
 * Spring service for PayForegiftPlanEntity records that adds nothing of its own, inheriting all
 * data access from BaseServiceImpl bound to PayForegiftPlanMapper.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PayForegiftPlanEntity;
import com.lorlalio.business.finance.mapper.PayForegiftPlanMapper;
import com.lorlalio.business.finance.service.IPayForegiftPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PayForegiftPlanServiceImpl extends BaseServiceImpl<PayForegiftPlanMapper, PayForegiftPlanEntity> implements IPayForegiftPlanService {

}
