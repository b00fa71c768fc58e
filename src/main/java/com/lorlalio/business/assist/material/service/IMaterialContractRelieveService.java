/*
 * Extends IBaseService for MaterialContractRelieveEntity with a VO save-or-update and a record
 * query that returns a MaterialRelieveRecordVO for one Long id.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialContractRelieveEntity;
import com.lorlalio.business.assist.material.vo.MaterialContractRelieveVO;
import com.lorlalio.business.assist.material.vo.record.MaterialRelieveRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialContractRelieveService extends IBaseService<MaterialContractRelieveEntity> {

    /**
     * Returns a MaterialContractRelieveVO, so callers read saved values from the result.
     */
    MaterialContractRelieveVO saveOrUpdate(MaterialContractRelieveVO vo);

    MaterialRelieveRecordVO queryRelieveRecord(Long id);
}
