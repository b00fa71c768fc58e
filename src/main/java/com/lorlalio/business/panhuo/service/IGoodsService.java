/*
 * Declares goods operations beyond the inherited IBaseService ones: a save and two queries working
 * with goods views and entities. It also declares three statistics methods that produce ReportVO
 * results for one organisation id or for a list of ids.
 */
package com.lorlalio.business.panhuo.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.panhuo.bean.GoodsEntity;
import com.lorlalio.business.panhuo.vo.GoodsDetailsVO;
import com.lorlalio.business.panhuo.vo.GoodsVO;
import com.lorlalio.business.panhuo.vo.ReportVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IGoodsService extends IBaseService<GoodsEntity> {
    GoodsVO saveGoods(GoodsVO goodsVO);

    GoodsDetailsVO queryGoodsDetail(Long id);

    /**
     * Unlike the list parameters of the statistics methods, the ids arrive here as a single string
     * alongside the wrapper.
     */
    List<GoodsEntity> queryGoods(Page page, QueryWrapper wrapper, String idsStr, String goodsName);

    ReportVO orgStatistics(Long orgId);

    List<ReportVO> periodStatistics(List<Long> orgIdList);

    List<ReportVO> proportion(List<Long> orgIdList, int i);
}
