package com.lorlalio.business.zdsmaterial.sub.invoice.service.impl;

import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.mapper.SubInvoiceDetailMapper;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 分包发票代报单明细 服务实现类
 * </p>
 *
 */
@Service("subInvoiceDetailService")
public class SubInvoiceDetailServiceImpl extends BaseServiceImpl<SubInvoiceDetailMapper, SubInvoiceDetailEntity> implements ISubInvoiceDetailService {

}
