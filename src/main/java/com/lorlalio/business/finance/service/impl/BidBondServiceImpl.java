/*
 * Reads bid bond applications. Two pass-through queries hand a page and a wrapper straight to the
 * mapper. One method looks up a single undeleted application in the caller's tenant by bill code,
 * and another sums the mapper's report rows into one total.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.BidBondEntity;
import com.lorlalio.business.finance.mapper.BidBondMapper;
import com.lorlalio.business.finance.service.IBidBondService;
import com.lorlalio.business.finance.vo.BidBondReportVO;
import com.lorlalio.business.finance.vo.BidBondVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 投标保证金申请单 服务实现类
 *
 */
@Service("bidBondService")
public class BidBondServiceImpl extends BaseServiceImpl<BidBondMapper, BidBondEntity> implements IBidBondService {


    /**
     * Passes the page and wrapper to the mapper's custom pageList query and returns its rows as a
     * list rather than a page object.
     */
    @Override
    public List<BidBondVO> queryDealList(Page<BidBondVO> pages, QueryWrapper queryWrapper) {
        return baseMapper.pageList(pages,queryWrapper);
    }

    @Override
    public IPage<BidBondEntity> selectPage(Page<BidBondEntity> page, QueryWrapper wrapper) {
        return baseMapper.selectPage(page,wrapper);
    }

    /**
     * Returns null when no undeleted application in the current tenant has this code.
     */
    @Override
    public BidBondVO queryByCode(String billCode) {
        BidBondVO resp = null;
        QueryWrapper<BidBondEntity> query = new QueryWrapper<>();
        query.eq("bill_code", billCode);
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        BidBondEntity entity = baseMapper.selectOne(query);
        if (null != entity) {
            resp = BeanMapper.map(entity, BidBondVO.class);
        }
        return resp;
    }

    @Override
    public BidBondReportVO queryBondReport(QueryWrapper queryWrapper) {
        BidBondReportVO reportVO = new BidBondReportVO();
        List<BidBondReportVO> list = baseMapper.queryBondReport(queryWrapper);
        // A null or empty result returns the report exactly as freshly constructed.
        if(CollectionUtils.isNotEmpty(list)){
            list.forEach(vo -> {
                // Paid and returned amounts treat null as zero. The applied amount is added
                // without such a guard.
                BigDecimal upPayMny = vo.getUpPayMny() == null ? BigDecimal.ZERO:vo.getUpPayMny();
                BigDecimal upBackMny = vo.getUpBackMny() == null ? BigDecimal.ZERO : vo.getUpBackMny();
                reportVO.setUpApplyMny(reportVO.getUpApplyMny().add(vo.getUpApplyMny()));
                reportVO.setUpBackMny(reportVO.getUpBackMny().add(upBackMny));
                reportVO.setUpPayMny(reportVO.getUpPayMny().add(upPayMny));
                // Only bonds whose end date has passed add their outstanding amount. For example,
                // paid 1000 and returned 400 with yesterday's end date adds 600, while a future or
                // null end date adds nothing.
                if(null!=vo.getEndDate() && new Date().after(vo.getEndDate())){
                    reportVO.setUpUnPayMny(reportVO.getUpUnPayMny().add(upPayMny.subtract(upBackMny)));
                }
            });
        }
        return reportVO;
    }

}
