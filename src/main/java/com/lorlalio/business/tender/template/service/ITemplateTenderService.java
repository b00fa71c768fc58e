/*
 * Service contract for tender template headers, adding a combined save and a detail read.
 */
package com.lorlalio.business.tender.template.service;

import com.lorlalio.business.tender.template.bean.TemplateTenderEntity;
import com.lorlalio.business.tender.template.vo.TemplateTenderVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemplateTenderService extends IBaseService<TemplateTenderEntity> {

    /**
     * Returns the template as it is re-read after saving.
     */
    TemplateTenderVO insertOrUpdate(TemplateTenderVO saveOrUpdateVO);

    TemplateTenderVO queryDetail(Long id);
}
