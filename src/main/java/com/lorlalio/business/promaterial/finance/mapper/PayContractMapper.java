package com.lorlalio.business.promaterial.finance.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.finance.bean.PayContractEntity;
import com.lorlalio.business.promaterial.finance.vo.PayApplyPubVO;
import com.lorlalio.business.promaterial.finance.vo.PayContractSettleVO;
import com.lorlalio.business.promaterial.finance.vo.PayContractVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PayContractMapper extends BaseCrudMapper<PayContractEntity> {

    /** Page first so that pagination applies; flag, when given, is the receive-invoice flag. */
    List<PayContractVO> queryPageList(Page<PayContractVO> page, @Param("ew") QueryWrapper wrapper, @Param("flag") String flag);

    /** The approved requests with their payment state; feeTypeIds, when given, limit the fee types. */
    List<PayApplyPubVO> queryPendingList(Page<PayApplyPubVO> page, @Param("ew") QueryWrapper<PayApplyPubVO> wrapper, @Param("feeTypeIds") List<String> feeTypeIds);

    /** As queryPendingList, one row a payment record (a request not yet paid has one row without). */
    List<PayApplyPubVO> queryALLDetailList(Page<PayApplyPubVO> page, @Param("ew") QueryWrapper<PayApplyPubVO> wrapper, @Param("feeTypeIds") List<String> feeTypeIds);

    /** What the other requests (all states, the request id left out) have applied for on each settlement. */
    List<PayContractSettleVO> getApplyMnyHasFree(@Param("settleIds") List<Long> settleIds, @Param("id") Long id);
}
