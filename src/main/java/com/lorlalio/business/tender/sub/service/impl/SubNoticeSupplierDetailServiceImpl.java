/*
 * Publishes SubNoticeSupplierDetailEntity handling as the bean subNoticeSupplierDetailService,
 * inheriting every operation from BaseServiceImpl with SubNoticeSupplierDetailMapper and adding
 * none.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubNoticeSupplierDetailEntity;
import com.lorlalio.business.tender.sub.mapper.SubNoticeSupplierDetailMapper;
import com.lorlalio.business.tender.sub.service.ISubNoticeSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subNoticeSupplierDetailService")
public class SubNoticeSupplierDetailServiceImpl extends BaseServiceImpl<SubNoticeSupplierDetailMapper, SubNoticeSupplierDetailEntity> implements ISubNoticeSupplierDetailService {


}
