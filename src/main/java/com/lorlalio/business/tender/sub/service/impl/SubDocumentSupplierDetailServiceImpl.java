/*
 * Exposes SubDocumentSupplierDetailEntity records as the Spring bean
 * subDocumentSupplierDetailService, taking all behaviour from BaseServiceImpl bound to
 * SubDocumentSupplierDetailMapper; the class body adds nothing of its own.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubDocumentSupplierDetailEntity;
import com.lorlalio.business.tender.sub.mapper.SubDocumentSupplierDetailMapper;
import com.lorlalio.business.tender.sub.service.ISubDocumentSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subDocumentSupplierDetailService")
public class SubDocumentSupplierDetailServiceImpl extends BaseServiceImpl<SubDocumentSupplierDetailMapper, SubDocumentSupplierDetailEntity> implements ISubDocumentSupplierDetailService {

}
