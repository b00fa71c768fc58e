/*
 * Service contract for out-store records that adds three operations to IBaseService: saving from a
 * SyncOutStoreVO, deleting a list of OutStoreVO, and checking a list of entities.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.OutStoreEntity;
import com.lorlalio.business.basedata.vo.OutStoreVO;
import com.lorlalio.business.sync.vo.SyncOutStoreVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOutStoreService extends IBaseService<OutStoreEntity> {
     void saveOutStore(SyncOutStoreVO syncMaterialVO);

     void delOutStore(List<OutStoreVO> outStoreVOList);

     void checkOutStore(List<OutStoreEntity> outStoreList);
}
