/*
 * Service contract for RmatPicketageRefsupplierEntity that adds two status updates, one by Long id
 * and one by a TenderPicketageVO from the common package.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.common.vo.TenderPicketageVO;
import com.lorlalio.business.tender.rmat.bean.RmatPicketageRefsupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatPicketageRefsupplierService extends IBaseService<RmatPicketageRefsupplierEntity> {

    public String updateById(Long id,Integer status);


    /**
     * Both updates take an Integer status and return a String.
     */
    String updateStatus(TenderPicketageVO id,Integer status);
}
