/*
 * Service contract for OtherContractEntity that extends IBaseService with view-object save, read
 * and bulk delete, an amount summary over query parameters, a sign-date lookup, finance and tax
 * history reads, and a flag update.
 */
package com.lorlalio.business.inother.service;

import com.lorlalio.business.inother.bean.OtherContractEntity;
import com.lorlalio.business.inother.vo.OtherContractVO;
import com.lorlalio.business.tax.vo.InvoiceOpenRecordVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IOtherContractService extends IBaseService<OtherContractEntity> {

    /**
     * The saved view object comes back wrapped in CommonResponse rather than returned directly.
     */
    CommonResponse<OtherContractVO> saveOrUpdate(OtherContractVO othersContractVO);

    OtherContractVO queryDetail(Long id);

    void deleteContract(List<OtherContractVO> othersContractVOS);

    /**
     * Returns a loosely typed map; its keys and value types are set by the implementation, so
     * callers must agree with it.
     */
    Map<String,Object> countContractAmount(QueryParam param);

    Date getSignDate(Long id);

    OtherContractEntity queryFinanceHistory(Long id);

    /**
     * The result type comes from the tax package, linking this contract to invoice records.
     */
    InvoiceOpenRecordVO queryTaxHistory(Long id);

    OtherContractVO contractDetail(Long id);

    void updateContractIsSupplementFlag(Long id);
}
