/*
 * Extends the generic IBaseService operations for ProSubBatPlanEntity with a paged query that
 * returns ProSubBatPlanVO rows and a bulk update keyed by a list of strings.
 */
package com.lorlalio.business.tender.prosub.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.tender.prosub.bean.ProSubBatPlanEntity;
import com.lorlalio.business.tender.prosub.vo.ProSubBatPlanVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 总承包部项目清标方案 服务类
 */
public interface IProSubBatPlanService extends IBaseService<ProSubBatPlanEntity> {
    /**
     *
     * @param queryParam 查询参数
     * @return 分页结果
     */
    IPage<ProSubBatPlanVO> refProSubBatPlanData(QueryParam queryParam, String idStr, String result);

    /**
     * Returns nothing, so callers learn neither how many records changed nor which keys matched.
     */
    void updateBatPlanByQuoteType(List<String> list, Integer quoteType, Integer status);
}
