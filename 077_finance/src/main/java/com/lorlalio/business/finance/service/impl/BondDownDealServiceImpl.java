/*
 * Records deals against a bond-down record and keeps that parent row in step with the latest deal.
 * insertOrUpdate fills in a missing bill code from the tenant's numbering rule and rejects a code
 * already used in the tenant. On edit it sets the current deal row to status "2" and inserts a new
 * version at status "1". It then copies the deal's dates, employee, amount and type onto the
 * parent bond row, marking it "1". queryDetail returns that parent bond with its deal history
 * attached.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.finance.bean.BondDownDealEntity;
import com.lorlalio.business.finance.bean.BondDownEntity;
import com.lorlalio.business.finance.mapper.BondDownDealMapper;
import com.lorlalio.business.finance.service.IBondDownDealService;
import com.lorlalio.business.finance.service.IBondDownService;
import com.lorlalio.business.finance.vo.BondDownDealRentVO;
import com.lorlalio.business.finance.vo.BondDownDealVO;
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
public class BondDownDealServiceImpl extends BaseServiceImpl<BondDownDealMapper, BondDownDealEntity> implements IBondDownDealService {

    /**
     * Rule code passed to the bill code API to pick the numbering sequence for these deal records.
     */
    private static final String BONGDOWN_DEAL = "BONGDOWN_DEAL";

    @Autowired
    private IBondDownService bondDownService;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Override
    public BondDownDealVO insertOrUpdate(BondDownDealVO bondDownDealVO) {
        // Tenant of the current call; it scopes both code generation and every duplicate check
        // below.
        Long tenantId = InvocationInfoProxy.getTenantid();
        List<BondDownDealEntity> entities = null;
        // A caller-supplied bill code is kept; only a null or empty code is generated.
        if (StringUtils.isEmpty(bondDownDealVO.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BONGDOWN_DEAL, tenantId);
            // A failed code request stops the save so that no deal is stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            bondDownDealVO.setBillCode(billCode.getData());
        }

        BondDownDealEntity entity = BeanMapper.map(bondDownDealVO, BondDownDealEntity.class);
        // A positive id means an edit, while a null, zero or negative id goes down the create
        // path.
        if (null != bondDownDealVO.getId() && bondDownDealVO.getId() > 0) {
            //编辑
            LambdaQueryWrapper<BondDownDealEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(BondDownDealEntity::getBillCode, bondDownDealVO.getBillCode());
            lambda.eq(BondDownDealEntity::getTenantId, tenantId);
            lambda.ne(BondDownDealEntity::getId, bondDownDealVO.getId());
            // Rows already superseded ("2") and the row being edited are ignored, so older
            // versions that share the code never block a new version.
            lambda.ne(BondDownDealEntity::getDealStatus, "2");
            entities = super.list(lambda);
            if (entities != null && entities.size() > 0) {
                throw new BusinessException("存在相同编码，不允许保存!");
            }
            //如果存在进行中的 改成已处理
            LambdaUpdateWrapper<BondDownDealEntity> updateWrapper = new LambdaUpdateWrapper<>();
            // The old version is marked "2" only after the duplicate check has passed.
            updateWrapper.eq(BondDownDealEntity::getId, entity.getId());
            updateWrapper.set(BondDownDealEntity::getDealStatus, "2");
            super.update(updateWrapper);

            //新增一个新的版本
            entity.setId(null);
        } else {
            // On create, any existing row in the tenant with this code blocks the save, whatever
            // its status.
            LambdaQueryWrapper<BondDownDealEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(BondDownDealEntity::getTenantId, tenantId);
            lambda.eq(BondDownDealEntity::getBillCode, bondDownDealVO.getBillCode());
            entities = super.list(lambda);
        }

        // On the edit path the list was already checked before the status update, so here it only
        // takes effect for the create path.
        if (entities != null && entities.size() > 0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }

        // Each saved version becomes the active one ("1") and is stamped with the current time as
        // its deal time.
        entity.setDealStatus("1");
        entity.setDealTime(new Date());
        super.saveOrUpdate(entity, false);

        //更新保证金主子状态
        LambdaUpdateWrapper<BondDownEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // The parent bond is found through the deal's bondId; the deal's bondMny is written into
        // the bond's payMny.
        updateWrapper.eq(BondDownEntity::getId, entity.getBondId());
        updateWrapper.set(BondDownEntity::getBondStatus, "1");
        updateWrapper.set(BondDownEntity::getBeginDate, entity.getBeginDate());
        updateWrapper.set(BondDownEntity::getEndDate, entity.getEndDate());
        updateWrapper.set(BondDownEntity::getEmployeeId, entity.getEmployeeId());
        updateWrapper.set(BondDownEntity::getEmployeeName, entity.getEmployeeName());
        updateWrapper.set(BondDownEntity::getPayMny, entity.getBondMny());
        updateWrapper.set(BondDownEntity::getBondType, entity.getBondType());
        updateWrapper.set(BondDownEntity::getDealTime, entity.getDealTime());
        bondDownService.update(updateWrapper);

        // The returned VO carries the generated bill code and the status and time set above.
        return BeanMapper.map(entity, BondDownDealVO.class);
    }

    @Override
    public BondDownDealRentVO queryDetail(Long id) {
        BondDownDealRentVO vo = new BondDownDealRentVO();
        // The id is the parent bond's id, not a deal id.
        BondDownEntity upEntity = bondDownService.selectById(id);
        LambdaQueryWrapper<BondDownDealEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(BondDownDealEntity::getBondId, id);
        // Ordering by status ascending lists the active version ("1") ahead of superseded ones
        // ("2").
        lambda.orderBy(true, true, BondDownDealEntity::getDealStatus);
        List<BondDownDealEntity> list = super.list(lambda);

        vo = BeanMapper.map(upEntity, BondDownDealRentVO.class);

        // With no deal rows, dealRecord keeps whatever the mapping from the bond produced.
        if (CollectionUtils.isNotEmpty(list)) {
            vo.setDealRecord(BeanMapper.mapList(list, BondDownDealVO.class));
        }

        return vo;
    }
}
