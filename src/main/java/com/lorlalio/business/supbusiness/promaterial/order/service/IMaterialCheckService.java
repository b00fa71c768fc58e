/*
 * Service contract for material checks: beyond IBaseService it saves a check straight from the
 * servlet request, deletes or records a supplier sign from a MaterialCheckVO, and looks a check up
 * by a String source id.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service;

import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialCheckEntity;
import com.lorlalio.business.supbusiness.promaterial.order.vo.MaterialCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IMaterialCheckService extends IBaseService<MaterialCheckEntity> {

    boolean saveCheck(HttpServletRequest request);

    boolean deleteCheck(MaterialCheckVO materialCheckVO);

    MaterialCheckVO saveSupplierSign(MaterialCheckVO materialCheckVO);

    MaterialCheckVO queryCheckBySourceId(String sourceId);
}
