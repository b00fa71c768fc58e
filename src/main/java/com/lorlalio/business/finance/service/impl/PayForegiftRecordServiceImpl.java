/*
 * Spring service for PayForegiftRecordEntity records that adds nothing of its own, inheriting all
 * data access from BaseServiceImpl bound to PayForegiftRecordMapper.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PayForegiftRecordEntity;
import com.lorlalio.business.finance.mapper.PayForegiftRecordMapper;
import com.lorlalio.business.finance.service.IPayForegiftRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PayForegiftRecordServiceImpl extends BaseServiceImpl<PayForegiftRecordMapper, PayForegiftRecordEntity> implements IPayForegiftRecordService {

}
