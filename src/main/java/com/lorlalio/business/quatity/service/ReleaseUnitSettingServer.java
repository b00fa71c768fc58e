/*
 * Declares create, edit, paged list, detail, bulk delete and spreadsheet export for release unit
 * settings. Writes take dedicated add and edit VOs and return ReleaseUnitSettingsEntity, while
 * reads return the ReleaseUnitSettingsRes view.
 */
package com.lorlalio.business.quatity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quatity.entity.ReleaseUnitSettingsEntity;
import com.lorlalio.business.quatity.model.res.ReleaseUnitSettingsRes;
import com.lorlalio.business.quatity.model.vo.ReleaseUnitSettingAddVo;
import com.lorlalio.business.quatity.model.vo.ReleaseUnitSettingEditVo;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface ReleaseUnitSettingServer {
    ReleaseUnitSettingsEntity add(ReleaseUnitSettingAddVo addVo);

    ReleaseUnitSettingsEntity edit(ReleaseUnitSettingEditVo editVo);

    IPage<ReleaseUnitSettingsRes> list(QueryParam queryParam);

    ReleaseUnitSettingsRes detail(Long id);

    void del(List<Long> ids);

    /**
     * Export takes an id list and the servlet response and returns nothing.
     */
    void excelExport(List<Long> ids, HttpServletResponse response);
}
