package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.MatInvoiceDetailMapper;
import com.lorlalio.business.zdssupbusiness.material.service.IMatInvoiceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: MatInvoiceDetailServiceImpl
 * @Description: 发票信息台账清单子表服务实现类
 */
@Service("matInvoiceDetailService")
public class MatInvoiceDetailServiceImpl extends BaseServiceImpl<MatInvoiceDetailMapper, MatInvoiceDetailEntity> implements IMatInvoiceDetailService {


}
