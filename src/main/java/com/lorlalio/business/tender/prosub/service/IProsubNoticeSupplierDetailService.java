package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 公告报名供应商清单明细
 */
public interface IProsubNoticeSupplierDetailService extends IBaseService<ProsubNoticeSupplierDetailEntity> {

}
