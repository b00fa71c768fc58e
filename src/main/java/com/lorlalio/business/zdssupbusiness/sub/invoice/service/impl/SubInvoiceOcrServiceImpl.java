package com.lorlalio.business.zdssupbusiness.sub.invoice.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceOcrEntity;
import com.lorlalio.business.zdssupbusiness.sub.invoice.mapper.SubInvoiceOcrMapper;
import com.lorlalio.business.zdssupbusiness.sub.invoice.service.ISubInvoiceOcrService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 发票OCR识别数据 表体数据库访问接口实现
 */
@Service("subInvoiceOcrService")
public class SubInvoiceOcrServiceImpl extends BaseServiceImpl<SubInvoiceOcrMapper, SubInvoiceOcrEntity> implements ISubInvoiceOcrService {
}
