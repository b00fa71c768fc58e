/*
 * Material inquiry service contract. It offers the IBaseService operations plus an unchecked state
 * setter that the picketage service uses to award or reopen an inquiry.
 */
package com.lorlalio.business.bidprice.material.service;

import com.lorlalio.business.bidprice.material.bean.MaterialInquiryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialInquiryService extends IBaseService<MaterialInquiryEntity> {

    /**
     * Sets the inquiry's state (InquiryStateEnum) by id.
     */
    void updateInquiry(Long inquiryId, Integer inquiryState);
}
