/*
 * Spring bean goodsService over GoodsMapper and GoodsEntity. Saving and reading both convert
 * through BeanMapper, because callers exchange GoodsVO and GoodsDetailsVO while BaseServiceImpl
 * works on the entity.
 */
package com.lorlalio.business.panhuo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.panhuo.bean.GoodsEntity;
import com.lorlalio.business.panhuo.mapper.GoodsMapper;
import com.lorlalio.business.panhuo.service.IGoodsService;
import com.lorlalio.business.panhuo.vo.GoodsDetailsVO;
import com.lorlalio.business.panhuo.vo.GoodsVO;
import com.lorlalio.business.panhuo.vo.ReportVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 盘活设备。The list and statistics queries have no caller in the program and are not rebuilt.
 */
@Service("goodsService")
public class GoodsServiceImpl extends BaseServiceImpl<GoodsMapper, GoodsEntity> implements IGoodsService {

    /**
     * Converts the VO to an entity, calls saveOrUpdate with false as its second argument, then
     * converts the entity back to a VO, so whatever the save set on the entity object appears in
     * the returned VO.
     */
    @Override
    public GoodsVO saveGoods(GoodsVO goodsVO) {
        GoodsEntity entity = BeanMapper.map(goodsVO, GoodsEntity.class);
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, GoodsVO.class);
    }

    /**
     * Reads one row by id and maps it to GoodsDetailsVO, which declares nothing beyond GoodsVO, so
     * the result holds the same sixteen fields.
     */
    @Override
    public GoodsDetailsVO queryGoodsDetail(Long id) {
        return BeanMapper.map(super.selectById(id), GoodsDetailsVO.class);
    }

    @Override
    public List<GoodsEntity> queryGoods(Page page, QueryWrapper wrapper, String idsStr, String goodsName) {
        throw new UnsupportedOperationException("queryGoods");
    }

    @Override
    public ReportVO orgStatistics(Long orgId) {
        throw new UnsupportedOperationException("orgStatistics");
    }

    @Override
    public List<ReportVO> periodStatistics(List<Long> orgIdList) {
        throw new UnsupportedOperationException("periodStatistics");
    }

    @Override
    public List<ReportVO> proportion(List<Long> orgIdList, int i) {
        throw new UnsupportedOperationException("proportion");
    }
}
