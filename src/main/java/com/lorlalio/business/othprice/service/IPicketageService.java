package com.lorlalio.business.othprice.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.othprice.bean.PicketageEntity;
import com.lorlalio.business.othprice.vo.PicketageVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Picketage operations. Ids are Long, except the inquiry and print lookups, which take a String.
 */
public interface IPicketageService extends IBaseService<PicketageEntity> {

    boolean insertOrUpdate(PicketageEntity main);

    boolean insertOrUpdateRef(PicketageEntity main);

    void checkRefSave(PicketageEntity main);

    void pushPicketage(Long id);

    void rollBackPicketage(Long id);

    /**
     * inquiryIds is one String carrying the inquiry ids to look up.
     */
    CommonResponse<JSONObject> queryByInquiryToDetailAndQuote(String inquiryIds);

    PicketageVO queryMaterialPicketageDetail(Long picketageId);

    PicketageVO queryMaterialPriceArea(PicketageVO picketageVO);

    void sendMsg(Long id);

    JSONObject queryDetailToRef(Long id);

    CommonResponse<JSONObject> handlePrintDetail(String id);
}
