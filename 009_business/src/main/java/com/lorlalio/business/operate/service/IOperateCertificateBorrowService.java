/*
 * Service contract for OperateCertificateBorrowEntity that adds nothing to what IBaseService
 * already declares.
 */
package com.lorlalio.business.operate.service;

import com.lorlalio.business.operate.bean.OperateCertificateBorrowEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOperateCertificateBorrowService extends IBaseService<OperateCertificateBorrowEntity> {

}
