/*
 * Records deals against a bond-up record and mirrors the active deal onto its parent bond row.
 * insertOrUpdate makes sure a bill code exists, either the caller's or one generated for the
 * tenant, and refuses codes already used in the tenant. An edit keeps history: the edited row is
 * set to "2" and a copy without an id is saved as the new active version at "1". The parent bond
 * then takes status "1" plus the deal's dates, employee, amount, type and time. queryDetail loads
 * the bond and attaches all its deal versions.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.finance.bean.BondUpDealEntity;
import com.lorlalio.business.finance.bean.BondUpEntity;
import com.lorlalio.business.finance.mapper.BondUpDealMapper;
import com.lorlalio.business.finance.service.IBondUpDealService;
import com.lorlalio.business.finance.service.IBondUpService;
import com.lorlalio.business.finance.vo.BondUpDealRentVO;
import com.lorlalio.business.finance.vo.BondUpDealVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BondUpDealServiceImpl extends BaseServiceImpl<BondUpDealMapper, BondUpDealEntity> implements IBondUpDealService {

    /**
     * Numbering rule code that the bill code API uses to generate codes for these deals.
     */
    private static final String BONGUP_DEAL = "BONGUP_DEAL";

    @Autowired
    private IBondUpService bondUpService;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Override
    public BondUpDealVO insertOrUpdate(BondUpDealVO bondUpDealVO) {
        // Tenant id from the call context; generated codes and uniqueness checks are both per
        // tenant.
        Long tenantId = InvocationInfoProxy.getTenantid();
        List<BondUpDealEntity> entities = null;
        if (StringUtils.isEmpty(bondUpDealVO.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BONGUP_DEAL, tenantId);
            // An unsuccessful response aborts before anything is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            bondUpDealVO.setBillCode(billCode.getData());
        }

        BondUpDealEntity entity = BeanMapper.map(bondUpDealVO, BondUpDealEntity.class);
        // Only a non-null, positive id is treated as editing an existing version.
        if (null != bondUpDealVO.getId() && bondUpDealVO.getId() > 0) {
            //编辑
            LambdaQueryWrapper<BondUpDealEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(BondUpDealEntity::getBillCode, bondUpDealVO.getBillCode());
            lambda.eq(BondUpDealEntity::getTenantId, tenantId);
            lambda.ne(BondUpDealEntity::getId, bondUpDealVO.getId());
            // The check skips this row and superseded ("2") rows, so a new version may reuse its
            // predecessor's code.
            lambda.ne(BondUpDealEntity::getDealStatus, "2");
            entities = super.list(lambda);
            if (CollectionUtils.isNotEmpty(entities)) {
                throw new BusinessException("存在相同编码，不允许保存!");
            }
            //如果存在进行中的 改成已处理
            LambdaUpdateWrapper<BondUpDealEntity> updateWrapper = new LambdaUpdateWrapper<>();
            // Marks the current row superseded ("2") once the duplicate check has passed.
            updateWrapper.eq(BondUpDealEntity::getId, entity.getId());
            updateWrapper.set(BondUpDealEntity::getDealStatus, "2");
            super.update(updateWrapper);

            //新增一个新的版本
            entity.setId(null);
        } else {
            //新增
            LambdaQueryWrapper<BondUpDealEntity> lambda = Wrappers.lambdaQuery();
            // A new deal may not reuse any code in the tenant, including codes on superseded rows.
            lambda.eq(BondUpDealEntity::getTenantId, tenantId);
            lambda.eq(BondUpDealEntity::getBillCode, bondUpDealVO.getBillCode());
            entities = super.list(lambda);
        }

        if (entities != null && entities.size() > 0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }

        // Whatever version is saved becomes the active one, with the deal time set to now.
        entity.setDealStatus("1");
        entity.setDealTime(new Date());
        super.saveOrUpdate(entity, false);

        //更新保证金主子状态
        LambdaUpdateWrapper<BondUpEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // The bond row is matched on the deal's bondId; bondMny is stored as the bond's payMny.
        updateWrapper.eq(BondUpEntity::getId, entity.getBondId());
        updateWrapper.set(BondUpEntity::getBondStatus, "1");
        updateWrapper.set(BondUpEntity::getBeginDate, entity.getBeginDate());
        updateWrapper.set(BondUpEntity::getEndDate, entity.getEndDate());
        updateWrapper.set(BondUpEntity::getEmployeeId, entity.getEmployeeId());
        updateWrapper.set(BondUpEntity::getEmployeeName, entity.getEmployeeName());
        updateWrapper.set(BondUpEntity::getPayMny, entity.getBondMny());
        updateWrapper.set(BondUpEntity::getBondType, entity.getBondType());
        updateWrapper.set(BondUpEntity::getDealTime, entity.getDealTime());
        bondUpService.update(updateWrapper);

        return BeanMapper.map(entity, BondUpDealVO.class);
    }

    @Override
    public BondUpDealRentVO queryDetail(Long id) {
        BondUpDealRentVO vo = new BondUpDealRentVO();
        // The id passed in identifies the parent bond.
        BondUpEntity upEntity = bondUpService.selectById(id);
        LambdaQueryWrapper<BondUpDealEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(BondUpDealEntity::getBondId, id);
        // Sorting by status ascending puts the active "1" version first, then the superseded "2"
        // ones.
        lambda.orderBy(true, true, BondUpDealEntity::getDealStatus);
        List<BondUpDealEntity> list = super.list(lambda);

        vo = BeanMapper.map(upEntity, BondUpDealRentVO.class);

        // Deal records are attached only when at least one exists.
        if (CollectionUtils.isNotEmpty(list)) {
            vo.setDealRecord(BeanMapper.mapList(list, BondUpDealVO.class));
        }

        return vo;
    }
}
