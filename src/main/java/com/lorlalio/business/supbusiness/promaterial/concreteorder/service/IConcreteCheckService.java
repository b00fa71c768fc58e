/*
 * Service contract for concrete check records, extending IBaseService with saving, deletion,
 * supplier signing and lookup by source bill.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.service;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteCheckEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @ClassName: IConcreteCheckService
 */
public interface IConcreteCheckService extends IBaseService<ConcreteCheckEntity> {

    /**
     * Input arrives as the raw servlet request, not a typed VO.
     */
    boolean saveCheck(HttpServletRequest request);

    boolean deleteCheck(ConcreteCheckVO checkVO);

    ConcreteCheckVO saveSupplierSign(ConcreteCheckVO checkVO);

    /**
     * The source bill id is a String here, unlike the Long ids used elsewhere.
     */
    ConcreteCheckVO queryCheckBySourceId(String sourceBillId);
}
