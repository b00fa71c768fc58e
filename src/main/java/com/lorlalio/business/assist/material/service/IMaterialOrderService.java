/*
 * Extends IBaseService for MaterialOrderEntity with a push and its deletion, a sync read from the
 * raw servlet request, and a close validation plus a close-state change, both reporting their
 * outcome as a String.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialOrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IMaterialOrderService extends IBaseService<MaterialOrderEntity> {

    boolean pushBillToSupCenter(MaterialOrderEntity billVo);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(MaterialOrderEntity itemVo);

    String validateClose(MaterialOrderEntity materialOrderVO);

    /**
     * The method name starts with a capital letter, so callers must match that exact name.
     */
    String ChangeCloseState(MaterialOrderEntity condition);

}
