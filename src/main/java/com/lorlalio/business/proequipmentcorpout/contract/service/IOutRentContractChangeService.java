package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractChangeEntity;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentContractChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @Description 大中型专用设备引入合同变更服务接口类
 * @ClassName IOutRentContractChangeService
 */
public interface IOutRentContractChangeService extends IBaseService<OutRentContractChangeEntity> {

    /**
     * 新增或修改合同变更
     * @param rentContractChangeVO 合同
     * @return OutRentContractChangeVO
     */
    OutRentContractChangeVO saveOrUpdates(OutRentContractChangeVO rentContractChangeVO);

    /**
     * 添加变更
     * @param contractId 合同id
     * @param orgId 组织id
     * @return
     */
    OutRentContractChangeVO addConvertByConId(Long contractId, Long orgId);

    /**
     * 合同变更查询明细
     * @param id 合同id
     * @return OutRentContractChangeVO
     */
    OutRentContractChangeVO queryDetailRecord(Long id);

    /**
     * 编辑变更标识，修改时调用
     * @param id 变更id
     * @return Boolean
     */
    Boolean editChangeFlag(Long id);

    /**
     * 新增或修改时的目标成本结构化处理
     *
     * @param vo 合同变更
     * @param id 操作类型
     * @return ExecutionVO
     */
    ExecutionVO targetCost(OutRentContractChangeVO vo, Long id);

    /**
     * 查询 BPM 的某些构体数据
     * @param id 合同变更id
     */
    void queryBpm(Long id);

    /**
     * 租赁合同执行状态修改
     * @param id 变更id
     * @param operation 操作
     * @param isEffective 是否生效
     * @return
     */
    CommonResponse<String> effectiveSaveWriteContract(Long id, String operation, Boolean isEffective);

    /**
     * 通过 id 单个删除合同——用于提供给前端单个删除合同
     * @param id
     */
    CommonResponse<String> deleteById(Long id);

    /**
     *
     * @param rentContractChangeVO 合同变更
     * @param isEffective 是否生效 合同编码及数量校验，待出租台账校验
     * @return OutRentContractChangeVO
     */
    OutRentContractChangeVO saveOrUpdate(OutRentContractChangeVO rentContractChangeVO, Boolean isEffective);

    /**
     * 目标成本控制
     *
     * @param record 合同变更
     * @return ParamsCheckVO
     */
    ParamsCheckVO targetCostCtrl(OutRentContractChangeVO record);

    /**
     * 查看目标成本控制信息
     * @param id 参数id
     * @return ParamsCheckVO
     */
    ParamsCheckVO viewTargetCostCtrlInfo(Long id);

    /**
     * @Description 大中型专用设备引入合同变更查询明细
     * @param id 合同id
     * @return OutRentContractChangeVO 合同变更
     */
    OutRentContractChangeVO queryDetail(Long id);

    /**
     * @Description 改变状态
     * @param id 参数
     * @param status 参数
     * @param remark 参数
     * @return Boolean
     */
    Boolean changeSignStatus(Long id, int status, String remark);

    /**
     * 设备进场单位业务处理
     * @param record 大中型专用设备引入合同-合同变更结构化对象
     * @param inParams 上传参数
     * @return ParamsCheckVO
     */
    ParamsCheckVO checkParams(OutRentContractChangeVO record, ParamsCheckVO inParams);

    /**
     * 设备金额数据
     * @param record 合同变更
     * @return List<ParamsCheckVO>
     */
    List<ParamsCheckVO> checkParamsMny(OutRentContractChangeVO record);

    /**
     * 大中型专用设备引入合同-计划金额取数处理
     * @param record 合同变更
     * @return List<ParamsCheckVO>
     */
    List<ParamsCheckVO> checkParamsMnyPlan(OutRentContractChangeVO record);

    /**
     * 科目数据设置
     * @param record 合同变更
     * @return List<ParamsCheckVO>
     */
    List<ParamsCheckVO> checkParamsConstruction(OutRentContractChangeVO record);

    /**
     * 查询对比详细
     * @param id 合同变更id
     * @return Map
     */
    Map queryChangeCompare(Long id);

    /**
     * 历史设备租赁价格设置
     * @param record 生效合同
     * @return List<ParamsCheckVO>
     */
    List<ParamsCheckVO> historyPriceCtrlContractPrice(OutRentContractChangeVO record);
}
