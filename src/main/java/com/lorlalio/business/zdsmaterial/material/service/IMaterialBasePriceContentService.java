/*
 * Declares three list-returning queries on MaterialBasePriceContentEntity beyond IBaseService.
 * Their inputs are a list of ids, a QueryParam with paging and categories, or a QueryParam alone.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceContentEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceContentVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMaterialBasePriceContentService extends IBaseService<MaterialBasePriceContentEntity> {

    List<MaterialBasePriceContentEntity> select(List<Long> priceIds);

    /**
     * The IPage argument is typed to the VO while the return is a list of entities, so the page's
     * element type and the result's differ.
     */
    List<MaterialBasePriceContentEntity> selectData(QueryParam queryParam,IPage<MaterialBasePriceContentVO> page,  List<Long> categorys);

    List<MaterialBasePriceContentVO> getLatestPrice(QueryParam queryParam);

}
