/*
 * Handles workflow callbacks for equipment acceptance bills, registered as the bean
 * "rentAcceptance", and six of the hooks do nothing but return success. After approval it turns
 * each acceptance line into a ledger row with one detail row and saves the ledger rows before the
 * details so their ids can be linked. It then marks the bill checked and tries to push a copy to
 * the supplier side, logging push problems rather than failing on them. Before abstaining it
 * blocks when later records exist and withdraws a pushed bill, throwing on failure; after
 * abstaining it passes the acceptance id to parameterService.deleteAcceptanceId.
 */
package com.lorlalio.business.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.appearance.vo.PushAppearanceSubVO;
import com.lorlalio.business.appearance.vo.PushAppearanceVO;
import com.lorlalio.business.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.rent.bean.RentAcceptanceSubEntity;
import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.rent.bean.RentParameterEntity;
import com.lorlalio.business.rent.enums.EntranceRentFlagEnum;
import com.lorlalio.business.rent.enums.RentEquipmentStateEnum;
import com.lorlalio.business.rent.enums.RentParameterTypeEnum;
import com.lorlalio.business.rent.service.IRentAcceptanceService;
import com.lorlalio.business.rent.service.IRentContractService;
import com.lorlalio.business.rent.service.IRentParameterDetailService;
import com.lorlalio.business.rent.service.IRentParameterService;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * @ClassName RentAcceptanceBpmServiceImpl
 * @Description 验收单流程后端处理服务
 */
@Service("rentAcceptance")
public class RentAcceptanceBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IRentAcceptanceService rentAcceptanceService;

    /**
     * Saves the ledger main rows after approval and lists them by sourceId before abstaining; its
     * deleteAcceptanceId call is the only step of afterAbstainingProcessor.
     */
    @Autowired
    private IRentParameterService parameterService;

    /**
     * Bill type code sent with both the save push and the delete call to the supplier side, and
     * named in the cooperate-lookup error log.
     */
    private static final String BILL_TYPE_CODE = "BT220317000000015";

    /**
     * Supplier-side path handed to pushBillToSupCenter when the approved bill is pushed.
     */
    private final String PUSH_SAVE_URL = "/ejc-supbusiness-web/openapi/rentAcceptance/saveCheck";

    /**
     * Supplier-side path handed to updateSupplierStatus when a pushed bill is withdrawn before
     * abstaining.
     */
    private final String PUSH_DELETE_URL = "/ejc-supbusiness-web/openapi/rentAcceptance/deleteCheck";

    /**
     * Operation tag passed with the withdrawal call in beforeAbstainingProcessor.
     */
    private final String OPERATE = "RENT-PROEQUIPMENT-ACCEPTANCE";

    /**
     * Writes the detail rows after approval; the same service type is also injected as
     * rentParameterDetailService below, which only the abstain check uses, for queries.
     */
    @Autowired
    private IRentParameterDetailService parameterDetailService;

    @Autowired
    private IRentContractService contractService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the current system code, which both the push after approval and the withdrawal
     * need.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;

    /**
     * Looks up the cooperation configuration that pushBillToSupCenter receives.
     */
    @Autowired
    private IShareCooperateApi shareCooperateApi;

    @Autowired
    private IRentParameterDetailService rentParameterDetailService;
    /**
     * This and the next five hooks do no work and return success, so submission, return and
     * pre-approval steps are never blocked here.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Runs once the bill is approved: builds the ledger from the acceptance lines, persists it,
     * then attempts the supplier push; the push outcome never changes the return value, and the
     * bill is saved either way.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        List<RentParameterEntity> parameterList = new ArrayList<>();
        //查询验收单数据
        RentAcceptanceEntity rentAcceptanceEntity = rentAcceptanceService.selectById(billId);
        List<RentAcceptanceSubEntity> acceptanceSubList = rentAcceptanceEntity.getRentAcceptanceSubList();
        // The contract is read once and supplies the org and rent-type fields shared by every
        // ledger row.
        RentContractEntity contractEntity = contractService.selectById(rentAcceptanceEntity.getContractId());
        for (RentAcceptanceSubEntity e:acceptanceSubList){
            RentParameterEntity parameter = new RentParameterEntity();
            parameter.setContractId(rentAcceptanceEntity.getContractId()); //合同id
            parameter.setContractName(rentAcceptanceEntity.getContractName()); //合同名称
            parameter.setEngineeringId(rentAcceptanceEntity.getEngineeringId()); //合同工程名称id
            parameter.setEngineeringName(rentAcceptanceEntity.getEngineeringName()); //合同工程名称
            parameter.setSupplierId(rentAcceptanceEntity.getSupplierId()); //供应商id
            parameter.setSupplierName(rentAcceptanceEntity.getSupplierName()); //供应商名称
            parameter.setProjectId(rentAcceptanceEntity.getProjectId()); //项目id
            parameter.setProjectCode(rentAcceptanceEntity.getProjectCode()); //项目编码
            parameter.setProjectName(rentAcceptanceEntity.getProjectName()); //项目名称
            parameter.setAcceptanceId(rentAcceptanceEntity.getId()); //验收id
            parameter.setAcceptanceDate(rentAcceptanceEntity.getAcceptanceDate()); //验收日期
            parameter.setSourceId(rentAcceptanceEntity.getId()); //来源Id
            parameter.setOrgId(contractEntity.getOrgId()); //组织
            parameter.setOrgName(contractEntity.getOrgName()); //组织
            parameter.setParentOrgId(contractEntity.getParentOrgId()); //母公司Id
            parameter.setParentOrgCode(contractEntity.getParentOrgCode()); //母公司编码
            parameter.setParentOrgName(contractEntity.getParentOrgName()); //母公司名称
            // "内租" maps to 1 and any other text to 2; equals is called on the contract's value, so
            // a null rent type throws.
            parameter.setRentHarborType(contractEntity.getRentHarborType().equals("内租") ? Integer.valueOf(1):Integer.valueOf(2));//租赁类型
            //设备信息
            parameter.setFactoryCode(e.getFactoryCode());//出厂编号
            parameter.setCategoryId(e.getCategoryId()); //设备分类id
            parameter.setCategoryName(e.getCategoryName()); //设备分类名称
            parameter.setSpec(e.getSpecs()); //设备规格
            parameter.setUnitName(e.getUnitName()); //单位
            // The rent start date is the header acceptance date, not a per-line date, so all rows
            // of one bill start on the same day.
            parameter.setStartDate(rentAcceptanceEntity.getAcceptanceDate());//租赁开始时间
            parameter.setPlanIntoDate(e.getPlanIntoDate());
            parameter.setPlanOutDate(e.getPlanOutDate());
            parameter.setProductionManufactor(e.getProductionManufactor()); //生产厂家
            parameter.setMemo(e.getMemo());
            //设备明细信息
            parameter.setEquipmentCode(e.getEquipmentCode());
            parameter.setEquipmentId(e.getEquipmentId());
            parameter.setName(e.getName()); //设备名称
            parameter.setNum(e.getNum());
            // The accepted quantity seeds both num and rentNum.
            parameter.setRentNum(e.getNum());
            parameter.setRentTypeId(e.getRentTypeId());
            parameter.setRentTypeName(e.getRentTypeName());
            parameter.setAcceptanceDetailId(e.getId());
            parameter.setEquipmentName(e.getName());
            parameter.setPrice(e.getPrice());
            parameter.setNotTaxPrice(e.getNotTaxPrice());
            // When the entrance-rent flag equals 是's code, the row starts as 启用 from the line's
            // meter date; otherwise it is 待启用 with no meter date.
            if(EntranceRentFlagEnum.是.getCode().equals(rentAcceptanceEntity.getEntranceRentFlag())){
                parameter.setMeterRentDate(e.getMeterRentDate());
                parameter.setEquipmentState(RentEquipmentStateEnum.启用.getCode());
            }else{
                parameter.setMeterRentDate(null);
                parameter.setEquipmentState(RentEquipmentStateEnum.待启用.getCode());
            }
            parameter.setOperationDate(new Date());
            // A null quantity is stored as BigDecimal.ZERO.
            parameter.setQuantitiesNum(e.getQuantitiesNum() == null ? BigDecimal.ZERO : e.getQuantitiesNum()); //计量设备个数

            // 台账子表
            RentParameterDetailEntity detailEntity = new RentParameterDetailEntity();
            // The detail row is always 启用, even when its main row is 待启用; only its operation date
            // follows the entrance-rent flag.
            detailEntity.setEquipmentState(RentEquipmentStateEnum.启用.getCode());
            if(EntranceRentFlagEnum.是.getCode().equals(rentAcceptanceEntity.getEntranceRentFlag())){
                detailEntity.setOperationDate(e.getMeterRentDate());
            }else{
                detailEntity.setOperationDate(null);
            }
            detailEntity.setSourceId(rentAcceptanceEntity.getId());
            // Tagging the detail with this bill's id and the 验收单 source type lets
            // beforeAbstainingProcessor tell it apart from details added later by other bills.
            detailEntity.setSourceType(RentParameterTypeEnum.验收单.getCode());
            List<RentParameterDetailEntity> detailEntityList = new ArrayList<>();
            detailEntityList.add(detailEntity);
            parameter.setRentParameterDetailList(detailEntityList);
            parameterList.add(parameter);
        }
        logger.info("处理台账主表数据：{}", JSONObject.toJSONString(parameterList));
        // Main rows must be saved first: the loop below reads each row's id after this save to
        // fill parameterId on its details.
        parameterService.saveOrUpdateBatch(parameterList);
        //台账子表生成
        List<RentParameterDetailEntity> addParameterDetailList = new ArrayList<>();
        for(RentParameterEntity entity : parameterList){
            List<RentParameterDetailEntity> detailEntityList = entity.getRentParameterDetailList();
            for(RentParameterDetailEntity detailEntity : detailEntityList){
                detailEntity.setParameterId(entity.getId());
            }
            addParameterDetailList.addAll(detailEntityList);
        }
        logger.info("处理台账子表数据：{}", JSONObject.toJSONString(addParameterDetailList));
        parameterDetailService.saveOrUpdateBatch(addParameterDetailList);
        // Set in memory only; the updateById at the end persists it together with any push flag.
        rentAcceptanceEntity.setCheckState(1);

        //将验收单推送供方
        PushAppearanceVO supplierPushCheckVO = BeanMapper.map(rentAcceptanceEntity, PushAppearanceVO.class);
        List<PushAppearanceSubVO> pushAppearanceSubVOList = BeanMapper.mapList(rentAcceptanceEntity.getRentAcceptanceSubList(), PushAppearanceSubVO.class);
        supplierPushCheckVO.setRentAcceptanceDetailList(pushAppearanceSubVOList);
        //设置源验收单id，回写使用
        supplierPushCheckVO.setSourceId(rentAcceptanceEntity.getId());
        // 设置源验收单明细id，回写使用
        List<PushAppearanceSubVO> checkDetailList = supplierPushCheckVO.getRentAcceptanceDetailList();
        for (PushAppearanceSubVO supplierPushCheckDetailVO : checkDetailList) {
            supplierPushCheckDetailVO.setSourceId(rentAcceptanceEntity.getId());
            supplierPushCheckDetailVO.setSourceDetailId(supplierPushCheckDetailVO.getId());
            supplierPushCheckDetailVO.setId(null);
        }
        //补充当前系统id
        CommonResponse<String> ejcCloudSystemCode =  proSupplierApi.getEjcCloudSystemCode();
        // Without a system code the push is skipped and only logged; approval still completes.
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("获取当前系统编码失败"+ejcCloudSystemCode.getMsg());
        }else{
            supplierPushCheckVO.setSystemId(ejcCloudSystemCode.getData());
            String dataInfo = JSONObject.toJSONString(supplierPushCheckVO);
            logger.info("dataInfo:" + dataInfo);

            // The cooperation lookup uses the billTypeCode passed in by the workflow.
            CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
            if(!cooperateResp.isSuccess()){
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", BILL_TYPE_CODE, cooperateResp.getMsg());
            }else {
                boolean b = rentAcceptanceService.pushBillToSupCenter(dataInfo, rentAcceptanceEntity.getSupplierId(), rentAcceptanceEntity.getId(),BILL_TYPE_CODE,cooperateResp.getData(),PUSH_SAVE_URL);
                // A failed push leaves billPushFlag unchanged; only the 推送成功 value set in the else
                // branch makes beforeAbstainingProcessor call the withdrawal.
                if(!b){
                    logger.error("推送供方失败！单据信息：{}",dataInfo);
                }else{
                    //设置为推送成功
                    rentAcceptanceEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
                }
            }
        }
        rentAcceptanceService.updateById(rentAcceptanceEntity);
        return CommonResponse.success();
    }

    /**
     * Refuses to abstain when any ledger row built from this bill has gained later detail rows,
     * then withdraws the bill from the supplier side if it had been pushed.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //弃审前校验是否存在下游单据、若存在则不允许弃审
        RentAcceptanceEntity entity = rentAcceptanceService.selectById(billId);

        QueryParam queryParamp = new QueryParam();
        // Matches the ledger rows whose sourceId was set to this bill's id on approval.
        queryParamp.getParams().put("sourceId", new Parameter("eq", entity.getId()));
        queryParamp.getOrderMap().put("createTime","desc");
        List<RentParameterEntity> parameterEntities = parameterService.queryList(queryParamp, false);
        for(RentParameterEntity parameterEntity : parameterEntities){
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("parameterId", new Parameter("eq", parameterEntity.getId()));
            queryParam.getOrderMap().put("createTime","desc");
            List<RentParameterDetailEntity> detailEntityList = rentParameterDetailService.queryList(queryParam, false);
            // The newest detail decides: with more than one detail and the newest from another
            // source, abstaining is refused. For example, details [later bill 88, this bill] give
            // size 2 and sourceId 88 ≠ billId, so an error is returned, while a row holding only
            // its original detail passes.
            if(CollectionUtils.isNotEmpty(detailEntityList)){
                RentParameterDetailEntity detailEntity = detailEntityList.get(0);
                if(detailEntityList.size() > 1 && !billId.equals(detailEntity.getSourceId())){
                    return CommonResponse.error("弃审失败:该单据已存在下游单据或已做租金计算，请检查");
                }
            }
        }
        // Withdrawal runs only for bills marked 推送成功; here, unlike after approval, a missing
        // system code or a failed call throws BusinessException and stops the abstain.
        if (BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())){
            //调用供方推送删除接口
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            if(!ejcCloudSystemCode.isSuccess()){
                throw new BusinessException("获取当前系统编码失败！");
            }
            Map<String,Object> map = new HashMap<>();
            map.put("sourceId",billId);
            map.put("systemId", ejcCloudSystemCode.getData());
            String dataInfo = JSONObject.toJSONString(map);
            Boolean updateSupplierStatus = rentAcceptanceService.updateSupplierStatus(billId,dataInfo,PUSH_DELETE_URL, RequestMethod.POST,entity.getSupplierId().toString(),OPERATE,BILL_TYPE_CODE);
            if(!updateSupplierStatus){
                throw new BusinessException("单据推送失败！");
            }
            //设置为推送失败
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            rentAcceptanceService.saveOrUpdate(entity,false);
        }

        return CommonResponse.success();
    }

    /**
     * Reloads the bill only to obtain its id, which goes to parameterService.deleteAcceptanceId.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        RentAcceptanceEntity entity = rentAcceptanceService.selectById(billId);
        parameterService.deleteAcceptanceId(entity.getId());
        return CommonResponse.success();
    }


}
