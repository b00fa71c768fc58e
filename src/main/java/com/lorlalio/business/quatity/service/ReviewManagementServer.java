/*
 * Declares internal-audit operations under a review-management service, reusing
 * InternalAuditsEntity and InternalAuditsAddVo, with add, paged list, detail, bulk delete, export
 * and import but no edit method.
 */
package com.lorlalio.business.quatity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quatity.entity.InternalAuditsEntity;
import com.lorlalio.business.quatity.model.vo.InternalAuditsAddVo;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ReviewManagementServer {
    InternalAuditsEntity internalAuditsAdd(InternalAuditsAddVo addVo);

    IPage<InternalAuditsEntity> internalAuditsList(QueryParam queryParam);

    InternalAuditsEntity internalAuditsDetail(Long id);

    void internalAuditsDel(List<Long> ids);

    void internalAuditsExcelExport(List<Long> ids, HttpServletResponse response);


    /**
     * Import returns nothing, unlike the InternalAuditsServer import, which returns a
     * CommonResponse.
     */
    void internalAuditsExcelImport(HttpServletRequest request, HttpServletResponse response);

}
