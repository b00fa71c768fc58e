/*
 * Service interface for writing pushed contracts to the intermediate table and flagging existing
 * contract rows.
 */
package com.lorlalio.business.cwdataexchange.PMContractPush.service;

import com.lorlalio.business.cwdataexchange.PMContractPush.bean.PMContractEntity;
import com.lorlalio.business.cwdataexchange.PMContractPush.vo.PMContractVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPMContractService extends IBaseService<PMContractEntity> {

    /**
     * The result reports whether the update on rows matching both values succeeded.
     */
    boolean updateEntity(String contractId, Integer zgbz);

    CommonResponse<PMContractVO> saveContract(PMContractVO pmContractVO);
}
