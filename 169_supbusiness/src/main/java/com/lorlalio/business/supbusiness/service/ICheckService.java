/*
 * Service contract for check records: generic IBaseService operations plus save from a raw HTTP
 * request, delete, supplier signing and lookup by source id.
 */
package com.lorlalio.business.supbusiness.service;

import com.lorlalio.business.supbusiness.bean.CheckEntity;
import com.lorlalio.business.supbusiness.vo.CheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ICheckService extends IBaseService<CheckEntity> {

    boolean saveCheck(HttpServletRequest request);

    boolean deleteCheck(CheckVO checkVO);

    CheckVO saveSupplierSign(CheckVO checkVO);

    CheckVO queryCheckBySourceId(String sourceId);

}
