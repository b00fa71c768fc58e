/*
 * Service contract for ReportSignEntity that adds a bid result check for one supplier in one
 * tendering.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.ReportSignEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.business.zdstender.talk.vo.BidResultVO;

public interface IReportSignService extends IBaseService<ReportSignEntity> {

    /**
     * Both keys are strings: the tenderingSid and the supplierSocialCode.
     */
    BidResultVO checkBidResult(String tenderingSid, String supplierSocialCode);
}
