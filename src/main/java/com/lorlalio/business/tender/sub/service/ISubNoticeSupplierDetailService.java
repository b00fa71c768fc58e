package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubNoticeSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包开标供应商明细服务类
 *
 */
public interface ISubNoticeSupplierDetailService extends IBaseService<SubNoticeSupplierDetailEntity> {

}
