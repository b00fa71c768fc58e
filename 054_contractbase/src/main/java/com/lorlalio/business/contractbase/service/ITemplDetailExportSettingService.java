/*
 * Service contract for template detail export settings: batch save-or-update from VOs, lookup by
 * category id plus a Long type value, a String-to-String export-mode map for a list of category
 * ids, and deletion by template id.
 */
package com.lorlalio.business.contractbase.service;

import com.lorlalio.business.contractbase.entity.TemplDetailExportSettingEntity;
import com.lorlalio.business.contractbase.vo.tempDetail.TemplDetailExportSettingVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ITemplDetailExportSettingService extends IBaseService<TemplDetailExportSettingEntity> {

    void saveOrUpdateVos(List<TemplDetailExportSettingVO> vos);

    List<TemplDetailExportSettingEntity> findExportDetailByCategoryId(Long categoryId, Long typeEnum);

    Map<String, String> getTemplExportMode(List<Long> categoryIds);

    void delByTemplateId(Long templateId);
}
