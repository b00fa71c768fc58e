/*
 * Service contract for check-store bills: save, delete, store-in, building a store bill from a
 * CheckEntity, and pushing store results outward.
 */
package com.lorlalio.business.promaterial.check.service;

import com.lorlalio.business.promaterial.check.bean.CheckEntity;
import com.lorlalio.business.promaterial.check.bean.CheckStoreEntity;
import com.lorlalio.business.promaterial.check.vo.CheckStoreVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ICheckStoreService extends IBaseService<CheckStoreEntity> {

    CheckStoreVO saveOrUpdate(CheckStoreVO checkStoreVO);

    Boolean delete(List<CheckStoreVO> checkStoreVOList);

    void inStore(CheckStoreEntity checkStoreEntity);

    CheckStoreVO pushToCheckStore(CheckEntity checkEntity);

    /**
     * The workflow hooks in this package pass addInStore after approval and delInStore after a
     * warehouse rollback.
     */
    void pushInStoreToHt(Long billId, String inorOut);

}
