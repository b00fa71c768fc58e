package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseRecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 报调差变更合同条款 服务类
 *
 */
public interface IPurchaseRecordClauseService extends IBaseService<PurchaseRecordClauseEntity> {

}
