/*
 * Declares the receivable settlement service over RentSettlementEntity, grouping saving, existence
 * and period lookups, pushing and withdrawing bills on the supplier side, target-cost control,
 * parameter checks and deletion. Several operations come in pairs that differ by input or result
 * type, such as pushCost on the VO returning a CommonResponse versus costPush on the entity
 * returning nothing.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.bean.RentRentalEntity;
import com.lorlalio.business.rent.bean.RentSettlementEntity;
import com.lorlalio.business.rent.vo.RentSettleRecordVO;
import com.lorlalio.business.rent.vo.RentSettlementVO;
import com.lorlalio.business.settle.vo.CostPriceApiVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description 进场结算单主服务接口类
 *    应收结算
 */
public interface IRentSettlementService extends IBaseService<RentSettlementEntity> {

    /**
     * 保存/修改结算单
     * @param rentSettlementVO
     * @return
     */
    RentSettlementVO saveOrUpdate(RentSettlementVO rentSettlementVO);

    /**
     * 查询是否存在租赁期结算单
     * @param contractId
     * @param id
     * @return
     */
    boolean queryExist(Long contractId,Long id);


    /**
     * 根据当前日期获取每个月的结算时间段
     * @param timeBetween
     * @return
     */
    CommonResponse<Map> getDateMny(Long timeBetween);

    /**
     * Returns only a boolean for the entity push, whereas updatePushBill below reports through a
     * CommonResponse<String>.
     */
    boolean pushBillToSupCenter(RentSettlementEntity entity);

    CommonResponse<String> updatePushBill(RentSettlementEntity tobj);

    /**
     * Receives the raw HttpServletRequest, so extracting data from the incoming request is left to
     * the implementation.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    /**
     * 结算单推送供应商端
     * @param vo
     */
    boolean pushSettleToPool(RentSettlementVO vo);

    /**
     * 取消结算单推送供应商端
     * @param rentSettlementId
     */
    boolean delSettleFromPool(Long rentSettlementId);

    /**
     * 结算单成控
     * @param entity
     * @return
     */
    ExecutionVO targetCost(RentSettlementEntity entity);

    CommonResponse<RentSettlementVO> pushCost(RentSettlementVO rentSettlementVO);

    void costPush(RentSettlementEntity rentSettlementEntity);

    /***
     * @description 查询设备信息
     * @param contractId
     * @return java.util.List<com.lorlalio.business.rent.bean.RentRentalEntity>
     */
    List<RentRentalEntity> queryRental(Long contractId, String pickupNumber);

    /**
     * 提交校验结算单与上游界面金额一致
     * @param settlementVO
     */
    ParamsCheckVO checkParams(RentSettlementVO settlementVO);


    /**
     * 校验接口
     * @param entity 合同
     * @param settlementVO 结算单
     * @return
     */
    List<ParamsCheckVO> checkParamsMnyList(RentContractEntity entity, RentSettlementVO settlementVO);

    /**
     * Works from a settlement id alone; pushSettlementTargetCost below has the same signature and
     * return type, so callers must pick by name.
     */
    CommonResponse<String> pushTargetCost(Long settlementId);

    /**
     * 结算单按钮穿透
     * @param settlementId
     * @return
     */
    RentSettleRecordVO queryDetailRecord(Long settlementId);

    /**
     * 更新合同结算池、手机与临电交接单关联关系
     * @param rentSettlementVO
     * @param sign 0-交接单结算， 1- 过程结算
     */
    void updateContractPoolSettle(RentSettlementVO rentSettlementVO, Boolean sign);

    /**
     * Bulk deletion by a list of ids; delById below removes by one id.
     */
    void delete(List<Long> idArray);

    void delById(Long id);

    CommonResponse<String> pushSettlementTargetCost(Long settlementId);

    /**
     * Unlike targetCost, takes an extra isFirst flag beside the entity and still returns an
     * ExecutionVO.
     */
    ExecutionVO settlementTargetCost(RentSettlementEntity entity, boolean isFirst);

    /**
     * Takes the cost-price VO with isCreate and src_billcode as plain strings and returns one
     * check result.
     */
    ParamsCheckVO costPriceParams(CostPriceApiVO costPriceVO,String isCreate,String src_billcode);
}
