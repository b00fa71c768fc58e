package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherNoticeSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他生产资料招标公告投标供应商明细 服务类
 * </p>
 *
 */
public interface IOtherNoticeSupplierDetailService extends IBaseService<OtherNoticeSupplierDetailEntity> {

}
