/*
 * Service contract for templates: return a template by id wrapped in CommonResponse, and save a
 * copy of a template from its VO.
 */
package com.lorlalio.business.contractbase.service;

import com.lorlalio.business.contractbase.entity.TemplateEntity;
import com.lorlalio.business.contractbase.vo.TemplateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemplateService extends IBaseService<TemplateEntity>{
    CommonResponse<TemplateVO> returnCommon(Long id);
    /**
     * 副本另存为功能，保存副本信息
     * @param templateVO
     * @return
     */
    TemplateVO saveCopyTempl(TemplateVO templateVO);
}
