package com.lorlalio.business.zdssupbusiness.sub.invoice.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceFileEntity;
import com.lorlalio.business.zdssupbusiness.sub.invoice.mapper.SubInvoiceFileMapper;
import com.lorlalio.business.zdssupbusiness.sub.invoice.service.ISubInvoiceFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 图片附件 表体数据库访问接口实现
 */
@Service("subInvoiceFileService")
public class SubInvoiceFileServiceImpl extends BaseServiceImpl<SubInvoiceFileMapper, SubInvoiceFileEntity> implements ISubInvoiceFileService {
}
