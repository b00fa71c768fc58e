/*
 * Extends IBaseService for MaterialContractFreezeEntity with a VO save-or-update and a record
 * query that returns a MaterialFreezeRecordVO for one Long id.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialContractFreezeEntity;
import com.lorlalio.business.assist.material.vo.MaterialContractFreezeVO;
import com.lorlalio.business.assist.material.vo.record.MaterialFreezeRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialContractFreezeService extends IBaseService<MaterialContractFreezeEntity> {

    /**
     * Returns a MaterialContractFreezeVO rather than void, so callers read saved values from the
     * result.
     */
    MaterialContractFreezeVO saveOrUpdate(MaterialContractFreezeVO vo);

    MaterialFreezeRecordVO queryFreezeRecord(Long id);

}
