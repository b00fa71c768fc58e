package com.lorlalio.business.bidprice.material.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.bidprice.material.bean.MaterialPicketageEntity;
import com.lorlalio.business.bidprice.material.vo.MaterialPicketageVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service for material picketage bills. pushPicketage runs after final approval, and
 * rollBackPicketage runs before a withdrawal is let through. Both are called from the picketage
 * approval callbacks.
 */
public interface IMaterialPicketageService extends IBaseService<MaterialPicketageEntity> {


    boolean insertOrUpdate(MaterialPicketageEntity materialPicketageEntity);

    boolean insertOrUpdateRef(MaterialPicketageEntity materialPicketageEntity);

    void checkRefSave(MaterialPicketageEntity materialPicketage);

    void pushPicketage(Long billId);

    void rollBackPicketage(Long billId);

    CommonResponse<JSONObject> queryByInquiryToDetailAndQuote(String inquiryId);

    MaterialPicketageVO queryMaterialPicketageDetail(Long id);

    MaterialPicketageVO queryMaterialPriceArea(MaterialPicketageVO vo);

    void sendMsg(Long billId);

    JSONObject queryDetailToRef(Long id);

    CommonResponse<JSONObject> handlePrintDetail(String billId);

    CommonResponse<String> updateContractSignMny(MaterialPicketageVO vo);
}
