/*
 * Service contract for cooperative collect data: an initialisation entry point plus two paged
 * ratio reports, one for the project side and one for the supplier side.
 */
package com.lorlalio.business.contractbase.cooperative.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.contractbase.cooperative.bean.CooperativeCollectEntity;
import com.lorlalio.business.contractbase.cooperative.vo.CooperativeRatioVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICooperativeCollectService extends IBaseService<CooperativeCollectEntity> {

    void initCooperativeCollect();

    /**
     * Both report methods take the generic QueryParam and return an IPage of CooperativeRatioVO
     * rows.
     */
    IPage<CooperativeRatioVO> getProjectCooperativeRatio(QueryParam queryParam);

    IPage<CooperativeRatioVO> getSupplierCooperativeRatio(QueryParam queryParam);
}
