package com.lorlalio.business.material.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.bean.MaterialContractDetailSubEntity;
import com.lorlalio.business.material.vo.InstoreAccountSumVO;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.business.material.vo.InstoreVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IInstoreService extends IBaseService<InstoreEntity> {

    /**
     * The isPage flag chooses between a paged and an unpaged query. Both come back as IPage, so
     * callers read the records the same way.
     */
    IPage<InstoreVO> queryForList(QueryParam queryParam, boolean isPage);

    /**
     * Receive and return both act on the entity itself, not on a VO.
     */
    void sureToReceive(InstoreEntity entity);

    void sureToReturn(InstoreEntity entity);

    void processCost(InstoreEntity instoreEntity);

    List<InstoreMaterialVO> instoreNumCount(Map<String, Object> param);

    List<InstoreAccountSumVO> amountSum(List<Long> purchaseIds);

    BigDecimal calculateTotalSettlement(QueryParam queryParam);

    List<MaterialContractDetailSubEntity> totalResidualQuantity(List<MaterialContractDetailSubEntity> detailSubList);

    CommonResponse<String> updateInStoreSettleFlag(List<InstoreMaterialVO> instoreMaterialVO);
}
