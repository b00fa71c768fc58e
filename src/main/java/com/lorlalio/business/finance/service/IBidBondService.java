package com.lorlalio.business.finance.service;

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
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import org.apache.commons.collections.CollectionUtils;

public interface IBidBondService extends IBaseService<BidBondEntity> {

    List<BidBondVO> queryDealList(Page<BidBondVO> pages, QueryWrapper queryWrapper);

    IPage<BidBondEntity> selectPage(Page<BidBondEntity> page, QueryWrapper wrapper);

    BidBondVO queryByCode(String billCode);

    BidBondReportVO queryBondReport(QueryWrapper queryWrapper);
}
