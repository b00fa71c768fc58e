/*
 * Declares read queries keyed by a project id, some also taking a parent project id. Four return
 * detail lists, as SettlePoolVO or PaymentApplyVO. Three return single BigDecimal totals for a
 * project and parent pair, and queryApplyTaxMny returns PaymentApplyVO rows for one project.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.lorlalio.business.outputvalcount.vo.PaymentApplyVO;
import com.lorlalio.business.outputvalcount.vo.SettlePoolVO;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EsMapper {
    List<SettlePoolVO> queryDetailRecord(Long projectId);

    List<SettlePoolVO> queryDetailRecordNoContract(Long projectId, Long fatherProjectId);

    List<PaymentApplyVO> queryDetailRecord1(Long projectId);

    List<PaymentApplyVO> queryDetailRecordNoContract1(Long projectId, Long fatherProjectId);

    //合同总额
    BigDecimal totalContract(Long projectId, Long fatherProjectId);

    //合同实际+补充
    BigDecimal actualMny(Long projectId, Long fatherProjectId);

    //支付申请
    BigDecimal applyMny(Long projectId, Long fatherProjectId);

    List<PaymentApplyVO> queryApplyTaxMny(Long projectId);
}
