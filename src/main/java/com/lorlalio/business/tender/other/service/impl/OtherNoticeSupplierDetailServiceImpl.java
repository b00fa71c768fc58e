package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherNoticeSupplierDetailEntity;
import com.lorlalio.business.tender.other.mapper.OtherNoticeSupplierDetailMapper;
import com.lorlalio.business.tender.other.service.IOtherNoticeSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 通知书供应商明细表
 */
@Service("otherNoticeSupplierDetailService")
public class OtherNoticeSupplierDetailServiceImpl extends BaseServiceImpl<OtherNoticeSupplierDetailMapper, OtherNoticeSupplierDetailEntity> implements IOtherNoticeSupplierDetailService {
}
