/*
 * Adds two lookups of check detail rows, by contract id and factory code, to the generic bill
 * service.
 */
package com.lorlalio.business.proequipmentcorprent.check.service;

import com.lorlalio.business.proequipmentcorprent.check.bean.RentCheckBeforeEntity;
import com.lorlalio.business.proequipmentcorprent.check.vo.RentCheckBeforeDetailVO;
import java.util.List;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentCheckBeforeService extends IBaseService<RentCheckBeforeEntity> {

    /**
     * In the shown implementation this returns the same rows as queryCodeDetailList.
     */
    List<RentCheckBeforeDetailVO> queryBachCodeDetailList(Long contractId, String factoryCode);

    List<RentCheckBeforeDetailVO> queryCodeDetailList(Long contractId, String factoryCode);
}
