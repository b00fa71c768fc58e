package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceFileEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.MatInvoiceFileMapper;
import com.lorlalio.business.zdssupbusiness.material.service.IMatInvoiceFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: MatInvoiceFileServiceImpl
 * @Description: 发票信息附件子表服务实现类
 */
@Service("matInvoiceFileService")
public class MatInvoiceFileServiceImpl extends BaseServiceImpl<MatInvoiceFileMapper, MatInvoiceFileEntity> implements IMatInvoiceFileService {


}
