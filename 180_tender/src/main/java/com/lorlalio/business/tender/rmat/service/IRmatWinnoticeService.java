/*
 * Service contract for RmatWinnoticeEntity that adds save, detail query, publish, save-or-update
 * and status-change operations to IBaseService, all but the last returning RmatWinnoticeVO.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatWinnoticeEntity;
import com.lorlalio.business.tender.rmat.vo.RmatWinnoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatWinnoticeService extends IBaseService<RmatWinnoticeEntity> {


    /**
     * Takes a document id rather than a winnotice id.
     */
    RmatWinnoticeVO saveWinnotice(Long documentId);

    RmatWinnoticeVO queryDetail(Long id);

    RmatWinnoticeVO publishWinnotice(Long id);

    RmatWinnoticeVO saveOrUpdates(RmatWinnoticeEntity winnotice);

    /**
     * The int is named optType here, where the advice service names its counterpart status.
     */
    CommonResponse<String> changeStatus(Long userAndRole, int optType, String remark);
}
