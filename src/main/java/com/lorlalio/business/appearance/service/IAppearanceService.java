/*
 * Service contract for appearance bills: pushing a bill to its supplier, asking the supplier to
 * void it, storing the supplier's signature write-back, and deleting a bill with its children.
 */
package com.lorlalio.business.appearance.service;

import com.lorlalio.business.appearance.bean.AppearanceEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IAppearanceService extends IBaseService<AppearanceEntity> {
    /*
     * 外部协同单据推送服务
     * */
    public boolean pushBillToSupCenter(AppearanceEntity entity, String billTypeCode);

    public CommonResponse<String> updatePushBill(AppearanceEntity entity,String billTypeCode);

    /**
     * Takes the bill id, signer fields and signed files from the request itself.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    //删除主子表
    void delById(Long id);

}
