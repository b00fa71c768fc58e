package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.ReceiveInvoiceEntity;
import com.lorlalio.business.finance.mapper.ReceiveInvoiceMapper;
import com.lorlalio.business.finance.service.IReceiveInvoiceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: ReceiveInvoiceServiceImpl
 * @Description: 收款单关联发票服务实现
 */
@Service
public class ReceiveInvoiceServiceImpl extends BaseServiceImpl<ReceiveInvoiceMapper, ReceiveInvoiceEntity> implements IReceiveInvoiceService {

}
