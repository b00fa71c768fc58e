package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractFreezeEntity;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractFreezeVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractFreezeRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 外部租赁合同冻结服务类
 */
public interface IOutRmatContractFreezeService extends IBaseService<OutRmatContractFreezeEntity> {

    /**
     * 新增或修改冻结
     * @param freeze
     * @return
     */
    OutRmatContractFreezeVO saveOrUpdate(OutRmatContractFreezeVO freeze);
    /**
     * 合同变更和删除时，对冻结标识进行处理
     * @param contractId 合同id
     * @return
     */
    Boolean addFreezeFlag(Long contractId);

    /**
     * 记录冻结
     *
     * @param contractId 合同id
     * @return
     */
    OutRmatContractFreezeRecordVO queryFreezeRecord(Long contractId);
}
