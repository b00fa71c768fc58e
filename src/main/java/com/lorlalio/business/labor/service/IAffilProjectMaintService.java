/*
 * Service contract for affiliated-project rows that adds a paged list query, which takes an
 * AffilProjectMaintQuery and returns view objects instead of entities.
 */
package com.lorlalio.business.labor.service;

import com.lorlalio.business.labor.vo.AffilProjectMaintVO;
import com.lorlalio.business.labor.query.AffilProjectMaintQuery;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.labor.bean.AffilProjectMaintEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAffilProjectMaintService extends IBaseService<AffilProjectMaintEntity> {

    /** 挂靠项目维护的分页查询：按项目编码筛选 */
    IPage<AffilProjectMaintVO> queryAffilProjectMaintList(AffilProjectMaintQuery query);
}
