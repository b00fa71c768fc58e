/*
 * Declares picketage bill operations keyed by bill id (push, roll back, send message) plus a
 * contract-sign amount update that takes a VO and answers with a CommonResponse.
 */
package com.lorlalio.business.bidprice.material.service;

import com.lorlalio.business.bidprice.material.bean.MaterialPicketageEntity;
import com.lorlalio.business.bidprice.material.vo.MaterialPicketageVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialPicketageService extends IBaseService<MaterialPicketageEntity> {


    void pushPicketage(Long billId);

    void rollBackPicketage(Long billId);

    void sendMsg(Long billId);

    CommonResponse<String> updateContractSignMny(MaterialPicketageVO vo);
}
