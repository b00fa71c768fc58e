package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseRecordFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 报调差变更合同费用项 服务类
 *
 */
public interface IPurchaseRecordFeeService extends IBaseService<PurchaseRecordFeeEntity> {

}
