package com.lorlalio.business.zdssupbusiness.sub.invoice.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceDetailEntity;
import com.lorlalio.business.zdssupbusiness.sub.invoice.mapper.SubInvoiceDetailMapper;
import com.lorlalio.business.zdssupbusiness.sub.invoice.service.ISubInvoiceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 发票记录 表体数据库访问接口实现
 */
@Service("subInvoiceDetailService")
public class SubInvoiceDetailServiceImpl extends BaseServiceImpl<SubInvoiceDetailMapper, SubInvoiceDetailEntity> implements ISubInvoiceDetailService {
}
