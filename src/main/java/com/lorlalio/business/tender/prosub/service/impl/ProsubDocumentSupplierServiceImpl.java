package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSupplierEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentSupplierMapper;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 专业招标文件潜在分包商实现类
 */
@Service("prosubDocumentSupplierService")
public class ProsubDocumentSupplierServiceImpl extends BaseServiceImpl<ProsubDocumentSupplierMapper, ProsubDocumentSupplierEntity> implements IProsubDocumentSupplierService {

}
