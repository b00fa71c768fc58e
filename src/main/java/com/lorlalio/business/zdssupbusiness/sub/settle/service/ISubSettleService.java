/*
 * Service contract for settlement records: IBaseService supplies generic CRUD, and three additions
 * sync a bill from an HTTP request, commit one record by id, and page one user's settlement view
 * objects.
 */
package com.lorlalio.business.zdssupbusiness.sub.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleEntity;
import com.lorlalio.business.zdssupbusiness.sub.settle.vo.SubSettleVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ISubSettleService extends IBaseService<SubSettleEntity> {

    public CommonResponse<String> subSettleSyncBill(HttpServletRequest request);

    /**
     * Unlike the sync method, the outcome comes back as a plain String rather than a
     * CommonResponse.
     */
    public String subSettleCommit(Long id);

    public IPage<SubSettleVO> queryListByUserId(QueryParam queryParam, Long userId);
}
