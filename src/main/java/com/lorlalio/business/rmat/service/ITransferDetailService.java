package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.TransferDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料调配机构及类型明细 服务类
 * </p>
 *
 */
public interface ITransferDetailService extends IBaseService<TransferDetailEntity> {

}
