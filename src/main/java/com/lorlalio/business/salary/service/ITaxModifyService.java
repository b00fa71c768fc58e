/*
 * Extends the generic CRUD service with initTaxModify, which builds modify rows from a tax bill's
 * detail rows.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.TaxModifyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITaxModifyService extends IBaseService<TaxModifyEntity> {

    /**
     * 由个税计算单生成其申报修改记录：一条明细一行
     */
    void initTaxModify(Long taxBillId);
}
