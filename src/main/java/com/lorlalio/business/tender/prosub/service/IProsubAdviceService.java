/*
 * Advice service for ProsubAdviceEntity that adds a status change, a send step keyed by document
 * id and a list query for one expert.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubAdviceEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubAdviceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 专家论证意见
 */
public interface IProsubAdviceService extends IBaseService<ProsubAdviceEntity> {
    /**
     * The status is a primitive int, and the outcome comes back as a CommonResponse wrapping a
     * String.
     */
    CommonResponse<String> changeStatus(Long id, int status, String advice);

    String sendAdvice(Long documentId);

    List<ProsubAdviceVO> queryAdviceList(Long expertId);
}
