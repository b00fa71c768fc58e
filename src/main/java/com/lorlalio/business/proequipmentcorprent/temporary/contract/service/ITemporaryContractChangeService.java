/*
 * Service contract for TemporaryContractChangeEntity that adds change-specific operations to the
 * inherited IBaseService ones. It saves or updates a change from its VO, builds a change VO from
 * two ids, queries detail records, and deletes by id. The effective-save and delete methods report
 * their outcome through a CommonResponse.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.vo.TemporaryContractChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryContractChangeService extends IBaseService<TemporaryContractChangeEntity> {


    TemporaryContractChangeVO saveOrUpdates(TemporaryContractChangeVO temporaryContractChangeVO);

    TemporaryContractChangeVO addConvertByConId(Long id, Long id1);
     TemporaryContractChangeVO queryDetailRecord(Long id);

    Boolean editChangeFlag(Long id);

    void queryBpm(Long id);

    CommonResponse<String> effectiveSaveWriteContract(Long id, String sign, Boolean baseMessageFlag);

    CommonResponse<String> deleteById(Long id);
}
