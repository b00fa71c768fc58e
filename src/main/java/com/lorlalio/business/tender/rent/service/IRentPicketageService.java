/*
 * Declares service operations for RentPicketageEntity records on top of IBaseService. Saving,
 * detail lookup, saveOrUpdates, the multi-record save and the supplier batch save each return a
 * RentPicketageVO, while the supplier query returns a list of RentPicketageSupplierVO for one id.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentPicketageEntity;
import com.lorlalio.business.tender.rent.vo.RentPicketageSupplierVO;
import com.lorlalio.business.tender.rent.vo.RentPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentPicketageService extends IBaseService<RentPicketageEntity> {

    RentPicketageVO savePicketage(Long pictureId);

    RentPicketageVO queryDetail(Long pictureId);

    RentPicketageVO saveOrUpdates(RentPicketageVO vo);

    RentPicketageVO saveManyPicketage(Long id);

    List<RentPicketageSupplierVO> querySupplierList(Long id);

    RentPicketageVO saveSupplierBatch(RentPicketageVO vo);

}
