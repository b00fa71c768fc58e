/*
 * Declares save or update, paged listing, lookup, deletion and Excel export of release unit
 * settings, exchanged as ReleaseUnitSettingsVo.
 */
package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.vo.ReleaseUnitSettingsVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 发布单位设置
 */
public interface ReleaseUnitSettingServer {

    /**
     * Unlike the sibling services, saveOrUpdate returns a CommonResponse instead of the saved view
     * object.
     */
    CommonResponse<Object> saveOrUpdate(ReleaseUnitSettingsVo vo);

    IPage<ReleaseUnitSettingsVo> list(QueryParam queryParam);

    ReleaseUnitSettingsVo detail(Long id);

    /**
     * Deletion takes view objects and returns nothing, unlike the sibling del methods that answer
     * with a CommonResponse.
     */
    void del(List<ReleaseUnitSettingsVo> vos);

    /**
     * Excel 导出
     *
     * @param ids      待导出数据 ID
     * @param response
     */
    void excelExport(List<Long> ids, HttpServletResponse response);

}
