package com.lorlalio.business.pay.service.impl;

import com.lorlalio.business.pay.bean.PayBackRecordEntity;
import com.lorlalio.business.pay.mapper.PayBackRecordMapper;
import com.lorlalio.business.pay.service.IPayBackRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 保证金退回记录 服务实现类
 *
 */
@Service("payBackRecordService")
public class PayBackRecordServiceImpl extends BaseServiceImpl<PayBackRecordMapper, PayBackRecordEntity> implements IPayBackRecordService {

}
