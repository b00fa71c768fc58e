/*
 * Extends IBaseService for OwnEntity with VO save-or-update and detail, an amortization list keyed
 * by query, settlement id and type, a last-cycle lookup by contract and org, and a time validation
 * returning a String.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.OwnEntity;
import com.lorlalio.business.assist.material.vo.OwnDetailVO;
import com.lorlalio.business.assist.material.vo.OwnVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOwnService extends IBaseService<OwnEntity> {

    OwnVO saveOrUpdate(OwnVO vo);

    OwnVO queryDetail(Long id);

    /**
     * Combines a QueryParam with a settlement id and a type string to select OwnDetailVO rows.
     */
    List<OwnDetailVO> refAmortizationList(QueryParam param, Long settlementId, String type);

    /**
     * Returns the cycle as a String, keyed by both contract id and org id.
     */
    String getLastAmortizationCycle(Long contractId, Long orgId);

    String validateTime(OwnVO ownVO, String type);
}
