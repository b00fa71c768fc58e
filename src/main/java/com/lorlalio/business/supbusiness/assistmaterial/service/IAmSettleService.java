/*
 * Service contract for settle entities that adds bill sync, delete and confirm-state operations,
 * each returning a String.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmSettleEntity;
import com.lorlalio.business.supbusiness.assistmaterial.vo.AmSettleVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IAmSettleService extends IBaseService<AmSettleEntity> {

    public String saveSyncBill(HttpServletRequest request);

    public String billDel(AmSettleEntity entity);

    /**
     * It omits public, unlike its siblings, which changes nothing because interface methods are
     * implicitly public.
     */
    String updateBillConfirmState(AmSettleVO dataVO);
}
