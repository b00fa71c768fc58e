/*
 * Declares service operations on OtherAdviceEntity beyond the IBaseService base: a status change,
 * a send and a list query, each keyed by one Long id.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherAdviceEntity;
import com.lorlalio.business.tender.other.vo.OtherAdviceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 业务接口
 * </p>
 *
 */
public interface IOtherAdviceService extends IBaseService<OtherAdviceEntity> {

    /**
     * The outcome comes back wrapped in a CommonResponse carrying a String.
     */
    CommonResponse<String> changeStatus(Long adviceId,int opType,String remark);

    String sendAdvice(Long adviceId);

    List<OtherAdviceVO> queryAdviceList(Long id);
}
