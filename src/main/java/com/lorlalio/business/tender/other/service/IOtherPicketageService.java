/*
 * Declares the OtherPicketageEntity service operations: single and multiple saves by id, a detail
 * lookup, a save-or-update and a supplier batch save from a view object, and a supplier list.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherPicketageEntity;
import com.lorlalio.business.tender.other.vo.OtherPicketageSupplierVO;
import com.lorlalio.business.tender.other.vo.OtherPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 其他供应商采购比价流程业务接口
 * </p>
 *
 */
public interface IOtherPicketageService extends IBaseService<OtherPicketageEntity> {

    OtherPicketageVO savePicketage(Long id);

    OtherPicketageVO queryDetail(Long id);

    /**
     * Takes and returns an OtherPicketageVO, unlike the id-based saves.
     */
    OtherPicketageVO saveOrUpdates(OtherPicketageVO picketageVO);

    OtherPicketageVO saveManyPicketage(Long id);

    List<OtherPicketageSupplierVO> querySupplierList(Long id);

    /**
     * Also takes the full view object and returns an OtherPicketageVO.
     */
    OtherPicketageVO saveSupplierBatch(OtherPicketageVO picketageVO);
}
