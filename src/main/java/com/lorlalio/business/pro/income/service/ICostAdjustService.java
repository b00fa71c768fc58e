/*
 * Service contract for CostAdjustEntity that saves and reads cost adjustments as CostAdjustVO. It
 * validates by project and contract, reads amounts by contract and lists claims for a project and
 * org. It also updates a contract pool entry from a ContractRegisterEntity.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.bean.CostAdjustEntity;
import com.lorlalio.business.pro.income.vo.ClaimVO;
import com.lorlalio.business.pro.income.vo.CostAdjustVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ICostAdjustService extends IBaseService<CostAdjustEntity> {

    CostAdjustVO saveOrUpdate(CostAdjustVO vo);

    CostAdjustVO queryDetail(Long costId);

    /**
     * Takes a project id and a contract id and returns a boxed Boolean, so the result can be null.
     */
    Boolean validateContract(Long projectId,Long contractId);

    /**
     * The amounts are returned inside a CostAdjustVO rather than as a BigDecimal.
     */
    CostAdjustVO queryMny(Long contractId);

    /**
     * The org id and type are Strings. The result is ClaimVO, not the CostAdjust types.
     */
    List<ClaimVO> queryClaimList(Long projectId, String orgId, String type);

    /**
     * Takes a register entity, not a view object, and returns a boxed Boolean.
     */
    Boolean updateContractPool(ContractRegisterEntity contractRegisterEntity);
}
