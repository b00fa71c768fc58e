package com.lorlalio.business.finance.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.bank.bean.BankAcctEntity;
import com.lorlalio.business.bank.consts.BankFlowSourceType;
import com.lorlalio.business.bank.service.IBankAcctService;
import com.lorlalio.business.bank.service.IBankFlowService;
import com.lorlalio.business.bank.vo.BankFlowVO;
import com.lorlalio.business.finance.bean.BidBondDealEntity;
import com.lorlalio.business.finance.bean.BidBondEntity;
import com.lorlalio.business.finance.mapper.BidBondDealMapper;
import com.lorlalio.business.finance.service.IBidBondDealService;
import com.lorlalio.business.finance.service.IBidBondService;
import com.lorlalio.business.finance.vo.BidBondDealVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;

public interface IBidBondDealService extends IBaseService<BidBondDealEntity> {

    BidBondDealVO insertOrUpdate(BidBondDealVO saveOrUpdateVO);
}
