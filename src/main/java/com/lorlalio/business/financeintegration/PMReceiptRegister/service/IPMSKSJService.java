/*
 * Declares the service contract for PMSKSJEntity records, adding one bulk update, driven by a
 * PMSKSJVO, to the inherited base service.
 */
package com.lorlalio.business.financeintegration.PMReceiptRegister.service;

import com.lorlalio.business.financeintegration.PMReceiptRegister.bean.PMSKSJEntity;
import com.lorlalio.business.financeintegration.PMReceiptRegister.vo.PMSKSJVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 *
 * @Description: 项目收款数据
 */
public interface IPMSKSJService extends IBaseService<PMSKSJEntity> {
    /**
     * Returns whether the update the implementation builds from the VO succeeded.
     */
    boolean updateEntity(PMSKSJVO updateParmVO);
}
