/*
 * Declares the main operations on RentContractEntity records beyond IBaseService. These cover
 * saving and supplements, target-cost calculation and results, pre-submit checks returning
 * ParamsCheckVO, paged equipment queries, pushing to other modules, watermarking, filing codes and
 * several delete paths keyed by id. Many methods take RentContractVO, while a few work on the
 * entity directly.
 */
package com.lorlalio.business.rent.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.profinance.vo.ContractPaymentResultVO;
import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.vo.RentContractEquipmentAllVO;
import com.lorlalio.business.rent.vo.RentContractVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IRentContractService extends IBaseService<RentContractEntity> {

    /**
     * 补充协议-作废重新保存
     * @param entity
     * @return
     */
    RentContractVO saveOrUpdateSupplement(RentContractVO entity,String classObject);

    /**
     * 修改时判断合同是否被引用
     * @param id
     * @return
     */
    boolean checkContract(Long id,Long unitId) ;

    /**
     * 根据主合同ID生成补充协议
     * @param id 主合同id
     * @return
     */
    RentContractVO addConvertByConId(Long id);

    /**
     * 标记补充协议可否修改
     * @param id
     * @return
     */
    Boolean addSupplementFlag(Long id);

    /**
     * type here is a String, while updateTargetResult takes its type as an Integer, so the two are
     * not interchangeable values.
     */
    ExecutionVO targetCost(RentContractVO vo,String type);

    /**
     * Returns Map<String, Object>, so callers must cast each value they read.
     */
    Map<String, Object> countContractAmount(QueryParam param);

    RentContractVO querySupplementRecord(Long id);

    /**
     * 推送合同给合同模块
     * @param entity
     */
    void pushContract(RentContractVO entity);

    /**
     * Returns a String rather than a boolean, and takes the contract type id as a String while
     * orgId is a Long.
     */
    String validateContract(Long id,String name,Long orgId,String contractTypeId);

    /**
     * Returns a MyBatis-Plus IPage, which carries both the page records and the paging totals;
     * criteria arrive in an untyped Object-valued map.
     */
    public IPage<RentContractEquipmentAllVO> queryEquipmentSubList(Map<String,Object> params);

    /**
     * 根据合同id，删除合同附件
     * @param id
     * @param companyId
     * @return
     */
    Boolean delContractFile(Long id, String companyId);

    /**
     * 批量删除合同
     * @param entities
     * @return
     */
    CommonResponse<String> deleteByIds(List<RentContractVO> entities);

    /**
     * Returns a single entity for a code, not a list.
     */
    RentContractEntity selectCode(String code);

    /**
     * 合同推送更新另外的模块
     * @param contractVO
     */
    void pushDelContract(RentContractVO contractVO);

    /**
     * 保存或提交租赁合同
     * @param vo 租赁合同对象
     * @param msg 提示信息
     * @param check 是否校验
     * @return 租赁合同结果集
     */
    CommonResponse<RentContractVO> saveOrUpdate(RentContractVO vo, String msg, Boolean check);

    /**
     * 提交时流程前置校验
     */
    ParamsCheckVO targetCostCtrl(RentContractVO vo,String type);

    /**
     * 提交时流程前置校验-查看
     */
    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    /**
     * 查询租赁合同详情
     * @param id
     * @return
     */
    RentContractVO queryDetail(Long id);

    /**
     * Wraps its outcome in CommonResponse<String> rather than throwing or returning a flag.
     */
    CommonResponse<String> pushTargetCost(Long id);

    List<ParamsCheckVO> checkParamsMnyPlan(RentContractVO entity);

    List<ParamsCheckVO> checkParamsMnySup(RentContractVO entity);

    /**
     * Takes an existing ParamsCheckVO and returns one, the same pattern as checkParams in
     * IRentContractChangeService.
     */
    ParamsCheckVO checkParams(RentContractVO entity,ParamsCheckVO result);

    /**
     * 删除租赁合同水印
     * @param entityId 文件id
     * @return
     */
    boolean delWatermarkContractFile(Long entityId);
    /**
     * Returns one ContractPaymentResultVO, not a list.
     */
    ContractPaymentResultVO queryPaymentApplyList(Long id);

    List<ParamsCheckVO> checkParamsConstruction(RentContractVO entity);

    /**
     * 更新目标成本结果
     *
     * @param rentContract 租赁合同
     * @param type         目标成本类型
     */
    void updateTargetResult(RentContractEntity rentContract, Integer type);

    /**
     * Checks an entity rather than a VO and returns a boxed Boolean.
     */
    Boolean validateTargetMny(RentContractEntity contract);

    /**
     * Takes the ids as Strings, not Longs, and returns SignContractVo records.
     */
    List<SignContractVo> queryContractByTargetResultId(List<String> ids);

    /**
     * 传入一个合同id，对里面的电子版文件进行打水印
     * @param contractId 合同id
     */
    void asyncWatermarkById(Long contractId);

    /**
     * 获取合同备案表的编码
     * @return String 当前编码
     */
    String getContractFilingCode();

    /**
     * Returns a primitive boolean, unlike the boxed Boolean of validateTargetMny.
     */
    boolean checkContractFiling(Long id);

    /**
     * delChangeById, delRecordById, delContractFromPool and delById are separate delete paths,
     * each keyed by one Long id. Only delContractFromPool reports a result.
     */
    void delChangeById(Long id);

    void delRecordById(Long id);

    Boolean delContractFromPool(Long id);

    void delById(Long id);

    /**
     * Shares this name and return type with IRentContractChangeService, but takes the contract VO
     * instead.
     */
    List<ParamsCheckVO> historyPriceCtrlContractPrice(RentContractVO vo);
}
