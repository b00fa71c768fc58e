package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentNoticeSupplierDetailEntity;
import com.lorlalio.business.tender.rent.mapper.RentNoticeSupplierDetailMapper;
import com.lorlalio.business.tender.rent.service.IRentNoticeSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 出租中标通知书-供应商
 *
 */
@Service("rentNoticeSupplierDetailService")
public class RentNoticeSupplierDetailServiceImpl extends BaseServiceImpl<RentNoticeSupplierDetailMapper, RentNoticeSupplierDetailEntity> implements IRentNoticeSupplierDetailService {

}
