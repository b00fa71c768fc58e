/*
 * Handles the rollback step for a deposit-down bill, registered as a Spring bean named "bondDown"
 * that implements ICommonBusinessService. afterAbstainingProcessor resets the parent
 * BondDownEntity to status "0", sets backMny and payMny to zero and clears the employee fields. It
 * then deletes every deal row and every back row linked to that bond.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.finance.bean.BondDownBackEntity;
import com.lorlalio.business.finance.bean.BondDownDealEntity;
import com.lorlalio.business.finance.bean.BondDownEntity;
import com.lorlalio.business.finance.service.IBondDownBackService;
import com.lorlalio.business.finance.service.IBondDownDealService;
import com.lorlalio.business.finance.service.IBondDownService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name "bondDown" is the name under which this implementation is registered.
 */
@Service("bondDown")
public class BondDownBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBondDownService bondDownService;

    @Autowired
    private IBondDownDealService bondDownDealService;

    @Autowired
    private IBondDownBackService bondDownBackService;

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
        logger.info("进入弃审后回写--- billId:" + billId + "  state:" + state);
        // billId is the parent bond id, the same value matched against bond_id in both deletions.
        BondDownEntity upEntity =  bondDownService.selectById(billId);
        upEntity.setBondStatus("0");
        upEntity.setBackMny(BigDecimal.ZERO);
        upEntity.setPayMny(BigDecimal.ZERO);
        upEntity.setEmployeeId(null);
        upEntity.setEmployeeName(null);
        // res reflects only the parent save and is reported at the end.
        boolean res = bondDownService.saveOrUpdate(upEntity,false);

        QueryWrapper<BondDownDealEntity>  qw1 = new QueryWrapper<>();
        // The raw column name "bond_id" is used instead of a lambda, so it must match the table
        // column; every deal row of this bond is removed.
        qw1.eq("bond_id",billId);
        bondDownDealService.remove(qw1,false);

        QueryWrapper<BondDownBackEntity>  qw2 = new QueryWrapper<>();
        qw2.eq("bond_id",billId);
        bondDownBackService.remove(qw2,false);

        // The result depends only on the parent save; the two removals run either way and do not
        // change the message.
        if (res) {
            return CommonResponse.success("回退成功!");
        } else {
            return CommonResponse.error("回退出现异常，请刷新后再试!");
        }
    }
}
