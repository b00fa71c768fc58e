package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceOcrEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.MatInvoiceOcrMapper;
import com.lorlalio.business.zdssupbusiness.material.service.IMatInvoiceOcrService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 发票OCR信息子表服务实现类
 */
@Service("matInvoiceOcrService")
public class MatInvoiceOcrServiceImpl extends BaseServiceImpl<MatInvoiceOcrMapper, MatInvoiceOcrEntity> implements IMatInvoiceOcrService {
}
