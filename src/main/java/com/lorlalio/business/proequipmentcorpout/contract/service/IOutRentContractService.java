package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.pricelib.vo.RentPriceContractVO;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentContractEquipmentAllVO;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentContractVO;
import com.lorlalio.business.profinance.vo.ContractPaymentResultVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @Description 大中型专用设备引入合同服务接口类
 * @ClassName IOutRentContractService
 */
public interface IOutRentContractService extends IBaseService<OutRentContractEntity> {

    /**
     * 新增保存 或 修改保存
     * @param rentContract 租赁合同
     * @param flag 标识
     * @return OutRentContractVO
     */
    OutRentContractVO saveOrUpdateSupplement(OutRentContractVO rentContract, String flag);

    /**
     * 外租设备引入合同补充协议一致性校验
     * @param id 补充合同id
     * @param contractId 主合同id
     * @return boolean
     */
    boolean checkContract(Long id, Long contractId);

    /**
     * 通过 id 添加补充协议
     * @param id 大中型专用设备引入合同id
     * @return OutRentContractVO 大中型专用设备引入合同实体对象
     */
    OutRentContractVO addConvertByConId(Long id);

    /**
     * 质量资料必填字段校验
     * @param supplementId 参数
     * @return Boolean
     */
    Boolean addSupplementFlag(Long supplementId);

    /**
     * 租赁合同生效时流程信息存储(补充)
     * @param outRentContract 租赁合同补充
     * @param execState 参数
     * @return ExecutionVO
     */
    ExecutionVO targetCost(OutRentContractVO outRentContract, String execState);

    /**
     * 用户下追加上限为当前金额
     * @param param
     * @return
     */
    Map<String, Object> countContractAmount(QueryParam param);

    /**
     * 查询
     * @param id 合同id
     * @return OutRentContractVO
     */
    OutRentContractVO querySupplementRecord(Long id);

    /**
     * 推送公司合同履约完成数据到总部
     *
     * @param outRentContractVO 合同外租金额填充
     */
    void pushContract(OutRentContractVO outRentContractVO);

    /**
     * 详情校验
     * @param id 合同id
     * @param code 合同编码
     * @param corpOutHqInboundClosed 合同状态
     * @param planCode 计划编号
     * @return
     */
    String validateContract(Long id, String code, Long corpOutHqInboundClosed, String planCode);


    /**
     * 查询配套设备
     * @param queryParam 查询条件
     * @return IPage<OutRentContractEquipmentAllVO>
     */
    IPage<OutRentContractEquipmentAllVO> queryEquipmentSubList(Map<String, Object> queryParam);

    /**
     * 删除文件
     * @param id 合同id
     * @param fileId 文件id
     * @return Boolean
     */
    Boolean delContractFile(Long id, String fileId);

    /**
     * 删除
     * @param vos 合同id
     * @return
     */
    CommonResponse<String> deleteByIds(List<OutRentContractVO> vos);

    /**
     * Looks up one contract by its code. The single-entity return type means at most one contract
     * is expected per code. validateContract also takes a code, so both methods work with the same
     * field.
     */
    OutRentContractEntity selectCode(String code);

    /**
     * 推送公司删除合同数据到总部
     *
     * @param contract 合同实体对象
     */
    void pushDelContract(OutRentContractVO contract);

    /**
     * 保存
     * @param outRentContract 合同租赁
     * @param operation 操作
     * @param isEffective 是否生效 合同编码及数量校验，待出租台账校验
     * @return CommonResponse<OutRentContractVO>
     */
    CommonResponse<OutRentContractVO> saveOrUpdate(OutRentContractVO outRentContract, String operation, Boolean isEffective);

    /**
     * 目标成本控制
     *
     * @param outRentContract 合同租赁
     * @param operation 操作
     * @return ParamsCheckVO
     */
    ParamsCheckVO targetCostCtrl(OutRentContractVO outRentContract, String operation);

    /**
     * 查看目标成本控制信息
     * @param id 合同id
     * @return ParamsCheckVO
     */
    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    /**
     * @Description 大中型专用设备引入合同查询明细
     * @param id 合同id
     * @return OutRentContractVO 出租合同
     */
    OutRentContractVO queryDetail(Long id);

    /**
     * 推送数据中台，目标成本编码
     * @param id 合同id
     * @return CommonResponse<String>
     */
    CommonResponse<String> pushTargetCost(Long id);

    /**
     * 大中型专用设备引入合同-计划金额取数控制
     *
     * @param outRentContract 外部租赁合同
     * @return List<ParamsCheckVO>
     */
    List<ParamsCheckVO> checkParamsMnyPlan(OutRentContractVO outRentContract);


    /**
     * 大中型专用设备引入合同-设备补充合同对方单位相关信息回写
     *
     * @param outRentContract 外部租赁合同
     * @return List<ParamsCheckVO>
     */
    List<ParamsCheckVO> checkParamsMnySup(OutRentContractVO outRentContract);

    /**
     * 设备进场单位
     * @param outRentContract 大中型专用设备引入合同
     * @param param 参数
     * @return ParamsCheckVO
     */
    ParamsCheckVO checkParams(OutRentContractVO outRentContract, ParamsCheckVO param);

    /**
     * 删除水印文件
     *
     * @param id 文件id
     * @return boolean
     */
    boolean delWatermarkContractFile(Long id);

    /**
     * 查询付款申请列表
     *
     * @param id 外租合同ID
     * @return
     */
    ContractPaymentResultVO queryPaymentApplyList(Long id);

    /**
     * 科目数据设置
     * @param outRentContractVO 科目数据参数
     * @return List<ParamsCheckVO>
     */
    List<ParamsCheckVO> checkParamsConstruction(OutRentContractVO outRentContractVO);

    /**
     * 根据签署状态修改大中型专用设备引入合同目标成本结构化结果
     *
     * @param contractVO    设备引入合同VO对象
     * @param signStatus    合同签署状态
     */
    void updateTargetResult(OutRentContractEntity contractVO, Integer signStatus);

    /**
     * 租赁合同使用目标成本的金额校验
     * @param contractVO 参数
     * @return Boolean
     */
    Boolean validateTargetMny(OutRentContractEntity contractVO);

    /**
     * 查询目标成本结构化签单指令购买履约
     * @param targetIds 目标成本id
     * @return List<SignContractVo>
     */
    List<SignContractVo> queryContractByTargetResultId(List<String> targetIds);

    /**
     * 获取合同归档编号
     *
     * @return 合同归档编号
     */
    String getContractFilingCode();

    /**
     * 修改合同归档书状态
     *
     * @param contractFileId 合同归档ID
     *
     * @return
     */
    boolean checkContractFiling(Long contractFileId);

    /**
     * 代填合同状态提供给报表
     * @param parentOrderId 合同id
     * @param contractOrigin 合同来源
     */
    void updateProxyContract(Long parentOrderId, Integer contractOrigin);

    /**
     * 推送合同状态到租赁，总部->集团，集团->分公司
     * @param contractCode
     * @param status
     * @param orgCode
     */
    void pushContractToRent(String contractCode, Integer status, String orgCode);

    /**
     * 查询合同数据，合同报表参照使用
     * @param pramas
     * @return
     */
    List<RentPriceContractVO> queryPriceContractDataByCorpOut(String pramas);

    /**
     * 历史设备设备租赁价格维护
     * @param outRentContractVO 大中型专用设备引入合同-历史设备租赁价格参数
     * @return List<ParamsCheckVO>
     */
    List<ParamsCheckVO> historyPriceCtrlContractPrice(OutRentContractVO outRentContractVO);
}
