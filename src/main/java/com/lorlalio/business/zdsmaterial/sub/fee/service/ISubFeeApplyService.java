/*
 * Service contract for fee application bills built on the base CRUD service. It declares pushing a
 * bill outward and taking synchronized bills from a raw HTTP request. It also declares Boolean
 * validations on a SubFeeApplyVO, queries that mirror the signatures of SubFeeApplyMapper, updates
 * of summed quantities, a lookup of a contract's previous bill, and pushErp.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubFeeApplyDetailVO;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubFeeApplyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 分包费用申请单
 */
public interface ISubFeeApplyService extends IBaseService<SubFeeApplyEntity> {

    /**
     * 推送单据至供应商中心
     *
     * @param subFeeApplyEntity
     */
    Long pushBillToSupCenter(SubFeeApplyEntity subFeeApplyEntity);

    /**
     * 接收协同同步的单据
     * @param request
     */
    Long saveSyncBill(HttpServletRequest request);

    /**
     * Like saveSyncBill, takes the raw request rather than a bound VO, but returns a String
     * instead of an id.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    /**
     * 更新申请类型的时候，校验申请方式及对应申请类型数量
     *
     * @param subFeeApplyVO
     */
    String updateApplyType(SubFeeApplyVO subFeeApplyVO);

    /**
     * @param subFeeApplyVO
     * @return
     * @Description: 新增判断此合同是否存在进行中的单据，存在直接提示合同已存在其他进行中的单据
     */
    Boolean validateApplying(SubFeeApplyVO subFeeApplyVO);

    /**
     * @param subFeeApplyVO
     * @return
     * @Description: 校验申请金额不能大于合同循环金额
     */
    Boolean validateApplyMny(SubFeeApplyVO subFeeApplyVO);

    /**
     * @param subFeeApplyVO
     * @return
     * @Description: 校验明细汇总后的申请数量不能大于合同明细
     */
    Boolean validateDetailSumApplyMny(SubFeeApplyVO subFeeApplyVO);

    /**
     * @param subFeeApplyVO
     * @param validateEmptyOper
     * @return
     * @Description: 校验明细汇总后的申请数量不能大于合同明细
     */
    Boolean validateDetailSumApplyMny(SubFeeApplyVO subFeeApplyVO, boolean validateEmptyOper);

    /**
     * 分包费用申请单明细中存在明细编码为空，则可申请数量默认等于合同明细

     * @param subFeeApplyVO
     * @return
     */
    SubFeeApplyVO validateApplyNum(SubFeeApplyVO subFeeApplyVO);


    /**
     * Same parameter shape as SubFeeApplyMapper.pageCount and pageList, one loose map of
     * conditions each.
     */
    int pageCount(Map<String, Object> params);

    List<JSONObject> pageList(Map<String, Object> params);

    //查询当年分包费用申请金额
    BigDecimal thisYearApplyMny(Long linkerId,String linkerSid,Long supplierId);


    /**
     * Mirrors SubFeeApplyMapper.querySumMny, whose sums come back in a SubFeeApplyVO for one
     * contract id.
     */
    SubFeeApplyVO querySumMny(Long contractId);




    void updDetailSumNum(List<SubFeeApplyDetailVO> subFeeApplyDetailVOList);

    void updSumNum(SubFeeApplyEntity vo);

    /**
     * 获取合同上次单据数据
     *
     * @param contractId
     * @param type
     * @return
     */
    SubFeeApplyVO getLastApplyInfo(Long contractId, Integer type);

    /**
     * Takes a loose JSONObject, so this signature does not fix which keys it expects.
     */
    String changeAminEmp(JSONObject jsonObject);

    String pushErp(SubFeeApplyEntity entity);
}
