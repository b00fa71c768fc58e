/*
 * Service contract over the base price content mapper. It takes the framework's QueryParam where
 * the mapper takes a QueryWrapper, so implementations must build the wrapper. getLatestPrice
 * returns VOs where the mapper's version returns entities.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceContentEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceContentVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMaterialBasePriceContentService extends IBaseService<MaterialBasePriceContentEntity> {

    List<MaterialBasePriceContentEntity> select(List<Long> ids);

    List<MaterialBasePriceContentEntity> selectData(QueryParam param, IPage<MaterialBasePriceContentVO> page, List<Long> ids);

    List<MaterialBasePriceContentVO> getLatestPrice(QueryParam queryParam);

    /**
     * This takes a page, while the mapper's getPriceByDate takes only the wrapper.
     */
    List<MaterialBasePriceContentVO> getPriceByDate(QueryParam queryParam, IPage<MaterialBasePriceContentVO> pages);
}
