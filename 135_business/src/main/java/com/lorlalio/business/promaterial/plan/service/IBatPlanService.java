/*
 * Service contract for batch plans that works on BatPlanVO view objects for saving, reading, and
 * paged or exported queries, on top of the entity operations of IBaseService.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.promaterial.plan.bean.BatPlanEntity;
import com.lorlalio.business.promaterial.plan.vo.BatPlanVO;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBatPlanService extends IBaseService<BatPlanEntity> {
    BatPlanVO saveOrUpdateByVo(BatPlanVO batPlanVO);

    BatPlanVO queryBatPlanDetailById(Long id);

    IPage<BatPlanVO> queryBatPlanPage(QueryParam queryParam);

    List<BatPlanVO> excelExportBatPlan(QueryParam queryParam);

    /**
     * The two strings are passed as filters in addition to the QueryParam.
     */
    IPage<BatPlanVO> refBatPlanData(QueryParam queryParam, String materialName_code, String equipment_code);

    /**
     * Source bill detail ids arrive as strings, not Long values, together with the plan type.
     */
    void updateBatPlanByQuoteType(List<String> sourceBillDetailIds,Integer planType);

    List<DefdocDetailVO> refPurchaseDate();
}
