/*
 * Declares claim record work beyond IBaseService: setting the reply status of a claim's listed
 * records, listing or deleting records by claim id, and getting a Date for a contract's last
 * record.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.ClaimRecordsEntity;
import com.lorlalio.business.steelstructure.income.vo.ClaimRecordsVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface IClaimRecordsService extends IBaseService<ClaimRecordsEntity> {

    void updateClaimRecords(Long claimId, String replyStatus, List<Long> claimRecordIds);

    List<ClaimRecordsVO> selectByClaimId(Long claimId);

    void deleteClaimId(List<Long> claimIds);

    Date getLastRecordByContractId(Long contractId);
}
