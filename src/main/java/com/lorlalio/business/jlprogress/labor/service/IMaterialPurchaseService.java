/*
 * Service contract for MaterialPurchaseEntity that adds one query, isHaveDone, which returns a
 * count of rows rather than a yes-or-no flag.
 */
package com.lorlalio.business.jlprogress.labor.service;

import com.lorlalio.business.jlprogress.labor.bean.MaterialPurchaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialPurchaseService extends IBaseService<MaterialPurchaseEntity> {

    /**
     * 本月已制的大宗物资设备申请表张数
     */
    Integer isHaveDone();
}
