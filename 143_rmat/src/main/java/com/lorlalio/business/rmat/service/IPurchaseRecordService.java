/*
 * Extends IBaseService for PurchaseRecordEntity with queryDetail, whose id
 * PurchaseRecordServiceImpl matches against changeId, not the record's own key.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseRecordEntity;
import com.lorlalio.business.rmat.vo.PurchaseRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 报调差变更合同 服务类
 *
 */
public interface IPurchaseRecordService extends IBaseService<PurchaseRecordEntity> {

    PurchaseRecordVO queryDetail(Long id);
}
