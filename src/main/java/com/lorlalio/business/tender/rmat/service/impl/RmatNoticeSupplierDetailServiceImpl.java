/*
 * Registers the Spring bean rmatNoticeSupplierDetailService for RmatNoticeSupplierDetailEntity
 * records. It declares nothing itself, so IRmatNoticeSupplierDetailService operations come from
 * BaseServiceImpl through RmatNoticeSupplierDetailMapper.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatNoticeSupplierDetailEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatNoticeSupplierDetailMapper;
import com.lorlalio.business.tender.rmat.service.IRmatNoticeSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatNoticeSupplierDetailService")
public class RmatNoticeSupplierDetailServiceImpl extends BaseServiceImpl<RmatNoticeSupplierDetailMapper, RmatNoticeSupplierDetailEntity> implements IRmatNoticeSupplierDetailService {
}
