package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.TransferEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料调配 服务类
 * </p>
 *
 */
public interface ITransferService extends IBaseService<TransferEntity> {

}
