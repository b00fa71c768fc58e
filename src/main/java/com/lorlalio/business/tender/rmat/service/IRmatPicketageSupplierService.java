/*
 * Service contract for RmatPicketageSupplierEntity that adds one detail query.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatPicketageSupplierEntity;
import com.lorlalio.business.tender.rmat.vo.RmatPicketageSupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRmatPicketageSupplierService extends IBaseService<RmatPicketageSupplierEntity> {




    /**
     * Named queryDetail, yet it returns a list of supplier view objects for one id.
     */
    public List<RmatPicketageSupplierVO> queryDetail(Long id);
}
