package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSupplierDetailEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentSupplierDetailMapper;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 专业招标文件潜在分包商细分实现类
 */
@Service("prosubDocumentSupplierDetailService")
public class ProsubDocumentSupplierDetailServiceImpl extends BaseServiceImpl<ProsubDocumentSupplierDetailMapper, ProsubDocumentSupplierDetailEntity> implements IProsubDocumentSupplierDetailService {

}
