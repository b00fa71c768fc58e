/*
 * Declares two status updates for OtherPicketageRefsupplierEntity rows, one keyed by a single id
 * and one driven by a TenderPicketageVO.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.common.vo.TenderPicketageVO;
import com.lorlalio.business.tender.other.bean.OtherPicketageRefsupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他供应商采购比价流程关联供应商业务接口
 * </p>
 *
 */
public interface IOtherPicketageRefsupplierService extends IBaseService<OtherPicketageRefsupplierEntity> {

     /**
      * Takes an id and an Integer status and returns a String.
      */
     String updateById(Long id, Integer status);

    String updateStatus(TenderPicketageVO picketageVO, Integer status);

}
