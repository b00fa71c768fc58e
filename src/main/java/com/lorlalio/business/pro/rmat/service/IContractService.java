package com.lorlalio.business.pro.rmat.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.vo.ContractVO;
import com.lorlalio.business.pro.rmat.vo.record.ContractPaymentRecordVO;
import com.lorlalio.business.pro.rmat.vo.record.SupplementRecordVO;
import com.lorlalio.business.pro.warn.SqlParam;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialCostPriceApiVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * @Description 租赁合同服务接口类
 *
 */
public interface IContractService extends IBaseService<ContractEntity> {

    /**
     * The code and the amount check flag are passed apart from the VO, so each caller sets them
     * per call.
     */
    ContractVO saveOrUpdate(ContractVO contractVO, String code, Boolean isCheckAmount);

    ContractVO queryDetail(Long id);

    /**
     * Deletion returns its outcome as a String.
     */
    String delete(List<ContractVO> list);

    /**
     * The paged list comes back as raw JSON, not as a typed page.
     */
    JSONObject pageList(QueryParam param);

    /**
     * 统计合同金额信息
     * @param param
     * @return
     */
    Map<String, Object> countContractAmount(QueryParam param);

    /**
     * 新增补充协议状态
     * @param contractId
     * @return
     */
    Boolean addSupplementFlag(Long contractId);

    /**
     * This is keyed by the contract id, like addSupplementFlag.
     */
    SupplementRecordVO querySupplementRecord(Long contractId);

    /**
     * 推送合同到供应商中心
     * @param contractEntity 合同信息
     * @return
     */
    Boolean pushBillToSupCenter(ContractEntity contractEntity);

    /**
     * 删除外部合同
     * @param contractEntity
     * @return
     */
    Boolean delPushBill(ContractEntity contractEntity);

    /**
     * 推送合同状态到附件那边
     * @param contractVO 合同信息
     * @return
     */
    Boolean pushContract(ContractVO contractVO);

    /**
     * 校验合同
     * @param contractId
     * @param billType
     * @param billId
     * @param code
     * @return
     */
    String validateContract(Long contractId, String billType, Long billId, String code);

    /**
     * 删除未审核合同
     * @param id
     * @return
     */
    Boolean delContractFromPool(Long id);

    /**
     * 目标成本校验（返回按钮）
     * @param bean
     * @param billType
     * @return
     */
    ParamsCheckVO targetCostCtrl(ContractVO bean, String billType);

    /**
     * 合同查看页获取目标成本信息
     * @param contractId
     * @return
     */
    ParamsCheckVO viewTargetCostCtrlInfo(Long contractId);

    /**
     * 前端是否可以提交校验目标成本
     * @param bean
     * @return
     */
    ParamsCheckVO checkParams(ContractVO bean);

    /**
     * 补充协议控制
     * @param contractId
     * @param billId
     * @param inputValue 修订合同时为合同金额，修改补充协议时为补充金额
     * @return
     */
    ParamsCheckVO supplementCheckParams(Long contractId, Long billId, BigDecimal inputValue);

    /**
     * 按项目id查询合同列表数据
     * @param projectId
     * @return
     */
    List<ContractEntity> listContractByProjectId(Long projectId, Long ownerId);

    /**
     * 待结算合同超时预警
     *
     * @param sqlParams 参数对应的字段、值、关联关系
     * @return 合同一览
     */
    List<Map<String, Object>> querySettleWarnContract(List<SqlParam> sqlParams);

    /**
     * 合同金额同步目标成本执行版
     * @param contractId
     * @return
     */
    Boolean syncPushExecution(Long contractId);

    /**
     * The total settlement count for one project is returned as an Integer.
     */
    Integer queryTotalSettleNum(Long projectId);

    /**
     * 目标成本（合同）
     * @param contractVO
     * @return
     */
    ExecutionVO targetCost(ContractVO contractVO);

    /**
     * This returns a primitive boolean, unlike the Boolean of most sibling methods, so the result
     * can never be null.
     */
    boolean delWatermarkContractFile(Long id);

    /**
     * Payment applications for one contract are bundled into one record VO.
     */
    ContractPaymentRecordVO queryPaymentApplyList(Long contractId);

    /**
     * This check takes the entity, while the other target cost methods here take the VO.
     */
    Boolean validateTargetMny(ContractEntity entity);

    /**
     * 根据寻源结果查询协议
     *
     * @param targetResultIds
     * @return
     */
    List<SignContractVo> queryContractByTargetResultId(List<String> targetResultIds);

    /**
     * 获取备案类型配置
     * @return
     */
    String getFilingTypeConfig();

    /**
     * 根据备案类型，判断当前合同是否已备案
     * @param contractId
     * @param filingType
     * @return
     */
    Boolean checkFilingType(Long contractId, String filingType);

    /**
     * delById, delChangeById and delRecordById each take a single Long id.
     */
    void delById(Long id);

    void delChangeById(Long id);

    void delRecordById(Long id);

    /**
     * The bill type and the meta type are plain strings passed with the cost price query VO.
     */
    ParamsCheckVO costPriceParams(MaterialCostPriceApiVO materialCostPriceApiVO, String billType, String metaType);
}
