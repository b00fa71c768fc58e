/*
 * Service contract for RmatAdviceEntity that adds three operations to the generic IBaseService: a
 * status change with a remark, a send action keyed by id, and a list query that returns view
 * objects.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatAdviceEntity;
import com.lorlalio.business.tender.rmat.vo.RmatAdviceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRmatAdviceService extends IBaseService<RmatAdviceEntity> {


    /**
     * Status is a plain int, and the String result comes back wrapped in a CommonResponse.
     */
    public CommonResponse<String> changeStatus(Long id, int status, String remark);
    public String sendAdvice(Long id);
    public List<RmatAdviceVO> queryAdviceList(Long id);
}
