package com.lorlalio.business.sq.operate.service;

import com.lorlalio.business.sq.operate.bean.OperateCertificateBorrowEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 运维证件借用 服务接口类
 */
public interface IOperateCertificateBorrowService extends IBaseService<OperateCertificateBorrowEntity> {

}
