package com.lorlalio.business.zdssupplier.sub.service;

import java.util.List;

/**
 * Has no IBaseService parent, so it carries no entity operations of its own.
 */
public interface ISupplierAsyncReqService {
    /**
     *
     * @param sids 删除数据的sid集合
     * @param tenantCode 租户标识
     * @param delType 1-供应商从表；2-供应商人员
     */
    public void delErpSubData(List<String> sids, String tenantCode, int delType);
}
