/*
 * Declares the service contract for CollectEntity on top of the inherited IBaseService operations.
 * It adds two paged list queries, each taking a Page, a QueryWrapper and a name string, plus a
 * WorkVO summary and a single-entity lookup.
 */
package com.lorlalio.business.panhuo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.panhuo.bean.CollectEntity;
import com.lorlalio.business.panhuo.vo.GoodsVO;
import com.lorlalio.business.panhuo.vo.WbuyVO;
import com.lorlalio.business.panhuo.vo.WorkVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ICollectService extends IBaseService<CollectEntity> {
    List<GoodsVO> queryMyCollectGoods(Page page, QueryWrapper wrapper, String goodsName);

    List<WbuyVO> queryMyCollectWbuy(Page page, QueryWrapper wrapper, String buyName);

    WorkVO queryNums();

    CollectEntity queryCollectTest();
}
