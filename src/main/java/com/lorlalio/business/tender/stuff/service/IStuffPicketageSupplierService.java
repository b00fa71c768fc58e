/*
 * Service contract for picketage supplier rows, plus a lookup that returns them as views.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffPicketageSupplierEntity;
import com.lorlalio.business.tender.stuff.vo.StuffPicketageSupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IStuffPicketageSupplierService extends IBaseService<StuffPicketageSupplierEntity> {

    /**
     * id is a picketage id; the result holds every matching row.
     */
    List<StuffPicketageSupplierVO> queryDetail(Long id);
}
