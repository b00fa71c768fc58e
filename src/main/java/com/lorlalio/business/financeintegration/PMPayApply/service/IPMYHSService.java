package com.lorlalio.business.financeintegration.PMPayApply.service;

import com.lorlalio.business.financeintegration.PMPayApply.bean.PMYHSEntity;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMYHSVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPMYHSService extends IBaseService<PMYHSEntity> {

    /**
     * Stores one stamp duty row of a bill; a bill already stored is refused.
     */
    CommonResponse<PMYHSVO> yhsInsert(PMYHSVO pmyhsvo);
}
