package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.PayableDetailEntity;
import com.lorlalio.business.salary.mapper.PayableDetailMapper;
import com.lorlalio.business.salary.service.IPayableDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: PayableDetailServiceImpl
 * @Description: 应付工资发放明细表
 **/
@Service("payableDetailService")
public class PayableDetailServiceImpl extends BaseServiceImpl<PayableDetailMapper, PayableDetailEntity> implements IPayableDetailService {
}
