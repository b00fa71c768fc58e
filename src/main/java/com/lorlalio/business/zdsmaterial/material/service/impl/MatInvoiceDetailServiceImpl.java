/*
 * Spring service named matInvoiceDetailService that gives the generic BaseServiceImpl data
 * operations for invoice detail rows. The invoice check uses it to mark details normal or
 * abnormal.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatInvoiceDetailMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matInvoiceDetailService")
public class MatInvoiceDetailServiceImpl extends BaseServiceImpl<MatInvoiceDetailMapper, MatInvoiceDetailEntity> implements IMatInvoiceDetailService {
}
