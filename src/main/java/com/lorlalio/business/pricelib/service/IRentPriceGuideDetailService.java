/*
 * Extends the base guide detail service with one lookup that returns detail entities for a list of
 * document ids.
 */
package com.lorlalio.business.pricelib.service;

import com.lorlalio.business.pricelib.bean.RentPriceGuideDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentPriceGuideDetailService extends IBaseService<RentPriceGuideDetailEntity> {
    List<RentPriceGuideDetailEntity> queryPriceGuideDetailByDocIds(List<Long> docIdList);

}
