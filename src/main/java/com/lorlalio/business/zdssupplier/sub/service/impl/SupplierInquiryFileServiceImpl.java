package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierInquiryFileEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierInquiryFileMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierInquiryFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 标准库-询价附件
 *
 */
@Service("supplierInquiryFileService")
public class SupplierInquiryFileServiceImpl extends BaseServiceImpl<SupplierInquiryFileMapper, SupplierInquiryFileEntity> implements ISupplierInquiryFileService {

}
