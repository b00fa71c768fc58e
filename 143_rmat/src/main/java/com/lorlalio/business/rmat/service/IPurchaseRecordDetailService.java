package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 报调差变更合同明细 服务类
 *
 */
public interface IPurchaseRecordDetailService extends IBaseService<PurchaseRecordDetailEntity> {

}
