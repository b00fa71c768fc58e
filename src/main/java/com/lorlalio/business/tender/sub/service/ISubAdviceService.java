/*
 * Declares the sub-package tender advice notice service over SubAdviceEntity. It adds a status
 * change that carries a reason, sending an advice by id, and listing advice VOs for an id.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubAdviceEntity;
import com.lorlalio.business.tender.sub.vo.SubAdviceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 标段分包招标通知单主表服务类
 *
 */
public interface ISubAdviceService extends IBaseService<SubAdviceEntity> {

    /**
     * billState is a primitive int, so callers cannot pass null for it.
     */
    CommonResponse<String> changeStatus(Long billId, int billState, String reason);


    String sendAdvice(Long id);

    List<SubAdviceVO> queryAdviceList(Long id);
}
