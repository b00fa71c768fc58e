package com.lorlalio.business.othprice.service;

import com.lorlalio.business.othprice.bean.OtherInquiryEntity;
import com.lorlalio.business.othprice.vo.OtherInquiryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherInquiryService extends IBaseService<OtherInquiryEntity> {

    /**
     * Writes the new quote end date (and the state it leads to) of the inquiry.
     */
    OtherInquiryVO updateInquiry(OtherInquiryVO updateVo);

    void updateInquiry(Long inquiryId, Integer inquiryState);
}
