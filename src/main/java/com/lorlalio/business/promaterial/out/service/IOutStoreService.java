package com.lorlalio.business.promaterial.out.service;

import com.lorlalio.business.promaterial.out.bean.MaterialSummaryDto;
import com.lorlalio.business.promaterial.out.bean.OutStoreEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * 领料出库
 */
public interface IOutStoreService extends IBaseService<OutStoreEntity> {

    /**
     * The issued rows of the project (org) approved within the days given, each with its
     * department, first material category and amounts.
     */
    List<MaterialSummaryDto> materialSummary(String orgId, Date startTime, Date endTime);

    /**
     * 供方签字回写，失败时答复原因
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);
}
