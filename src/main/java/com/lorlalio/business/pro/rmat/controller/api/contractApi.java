/*
 * Receives turnover-material lease bills (contracts, contract changes, terminations and freezes)
 * from an outside system over REST, then stores, replaces or removes them locally while keeping
 * the contract pool and the target-cost execution API in step. contractSync and delContract pick a
 * branch from the type name through ContractSyncTypeEnum. Each branch reads any stored bill by id,
 * calls the remote pool or execution API, and then writes local tables through the contract,
 * change, relieve and freeze services. A failed target-cost call throws BusinessException, while a
 * missing or repeated bill returns an error response. saveChange carries the change branch of
 * contractSync.
 */
package com.lorlalio.business.pro.rmat.controller.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.pro.rmat.bean.ChangeEntity;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.bean.ContractFreezeEntity;
import com.lorlalio.business.pro.rmat.bean.ContractRelieveEntity;
import com.lorlalio.business.pro.rmat.bean.RecordEntity;
import com.lorlalio.business.pro.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.pro.rmat.enums.ChangeStatusEnum;
import com.lorlalio.business.pro.rmat.enums.ContractSyncTypeEnum;
import com.lorlalio.business.pro.rmat.enums.DraftTypeEnum;
import com.lorlalio.business.pro.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.pro.rmat.service.IChangeService;
import com.lorlalio.business.pro.rmat.service.IContractFreezeService;
import com.lorlalio.business.pro.rmat.service.IContractRelieveService;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.pro.rmat.service.IRecordService;
import com.lorlalio.business.pro.rmat.service.impl.ChangeServiceImpl;
import com.lorlalio.business.pro.rmat.service.impl.ContractFreezeServiceImpl;
import com.lorlalio.business.pro.rmat.service.impl.ContractRelieveServiceImpl;
import com.lorlalio.business.pro.rmat.service.impl.ContractServiceImpl;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.pro.rmat.vo.ChangeVO;
import com.lorlalio.business.pro.rmat.vo.ContractVO;
import com.lorlalio.business.signaturemanage.consts.SignatureStatusEnum;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/prormat/")
public class contractApi {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Interface-typed contract service, used for most reads and writes here; contractService below
     * is injected by its implementation type and is used only for targetCost in the contract
     * branches of contractSync and delContract.
     */
    @Autowired
    private IContractService service;
    @Autowired
    private IChangeService changeService;
    /**
     * Used for queryChangeList, targetCost and deleteTargetCost, while changeService handles
     * saveOrUpdate and effectiveSaveWriteContract.
     */
    @Autowired
    private ChangeServiceImpl changeImpl;
    @Autowired
    private IContractRelieveService relieveService;

    @Autowired
    private IContractFreezeService freezeService;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IContractPoolApi contractPoolApi;
    @Autowired
    private IExecutionApi executionApi;

    @Autowired
    private ContractServiceImpl contractService;
    /**
     * Used only in saveChange, to find records whose change id matches a resent change.
     */
    @Autowired
    private IRecordService recordService;

    @ApiOperation(value = "根据定标参照id查询对应的合同")
    @GetMapping(value="/queryContractByTargetResultId")
    @ResponseBody
    public CommonResponse<List<SignContractVo>> queryContractByTargetResultId(@RequestParam("targetResultIdList") List<String> targetResultIdList){
        // The required id list and the result are both logged as JSON around a single call to the
        // contract service.
        logger.info("根据定标结果id查询合同，查询参数：{}", JSONObject.toJSONString(targetResultIdList));
        List<SignContractVo> list = service.queryContractByTargetResultId(targetResultIdList);
        logger.info("根据定标结果id查询合同，查询结果：{}", JSONObject.toJSONString(list));
        return CommonResponse.success("查询成功", list);
    }


    /**
     * @Desc 单据-审批-接收方法
     * @param json - 单据数据
     * @param type - 单据类型 "合同类型单据" -> 合同/合同变更/合同解除/合同冻结
     * @Return CommonResponse<String>
     */
    @PostMapping("/contractSync")
    public CommonResponse<String> contractSync(@RequestBody JSONObject json, @RequestParam("type") String type){
        // Returned only by the termination and freeze branches when a bill with the same id is
        // already stored; contracts and changes are replaced instead of rejected.
        String msg = "单据已经进行过同步操作，请勿重复操作！";
        // Four named types get their own branch; any other name falls to default, which treats the
        // payload as a change bill.
        switch (ContractSyncTypeEnum.getEnumByName(type)){
            case 周转材租赁合同:
                ContractEntity entity = JSON.parseObject(json.toJSONString(), ContractEntity.class);
                // The stored contract is read before any push and deleted only after both pushes,
                // so a failed target-cost push leaves the old local row in place.
                ContractEntity data = EntityUtil.selectOneService("id", entity.getId(), ContractServiceImpl.class);
                entity.setAddType(1); // 从外部系统推送至中台的合同
                //签章状态兼容：(-1:待签章，0：选择章种完毕，1：已签章)
                entity.setSignatureStatus(entity.getSignatureStatus() - 1);

                //接收与承租的数据 -》 推送合同池
                Boolean pushResult = service.pushContract(BeanMapper.map(entity, ContractVO.class));
                // The pool result only sets the push flag; a failed pool push does not stop the
                // target-cost push or the save below.
                if(pushResult){
                    entity.setPushPoolFlag(BillPushStatusEnum.推送成功.getStatus());
                }else{
                    entity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
                }
                //推送目标成本
                CommonResponse<String> response = executionApi.aggPush(contractService.targetCost(BeanMapper.map(entity, ContractVO.class)));
                // Throwing here happens before any local write, and nothing in this method undoes
                // the pool push already made.
                if(!response.isSuccess()){
                    logger.error("推送目标成本失败: , {}", response.getMsg());
                    throw new BusinessException(response.getMsg());
                }

                // Delete then save replaces the stored contract, so resending the same id
                // overwrites it rather than adding a second row.
                if(null != data){
                    service.delById(data.getId());
                }
                service.saveOrUpdate(entity, false);
                break;
            case 周转材租赁合同变更:
                ChangeEntity changeEntity = JSON.parseObject(json.toJSONString(), ChangeEntity.class);
                // Resending a change replaces it. saveChange deletes the stored change and the first
                // record linked to its id once the target cost is pushed, then writes it again.
                saveChange(changeEntity);
                break;
            case 周转材租赁合同解除:
                ContractRelieveEntity relieveEntity = JSON.parseObject(json.toJSONString(), ContractRelieveEntity.class);
                ContractRelieveEntity relieveData = EntityUtil.selectOneService("id", relieveEntity.getId(), ContractRelieveServiceImpl.class);
                if(null != relieveData){
                    return CommonResponse.error(msg);
                }

                // Only a termination with draft type 2 voids its main contract; other draft types
                // just store the termination bill.
                if (relieveEntity.getDraftType() == 2) {
                    QueryParam param = new QueryParam();
                    param.getParams().put("id", new Parameter("eq",relieveEntity.getContractId()));
                    List<ContractEntity> contractEntities = service.queryList(param,false);
                    // If no contract matches contractId, the termination is still saved below
                    // without any target-cost push or pool update.
                    if (ListUtil.isNotEmpty(contractEntities)) {
                        ContractEntity contractEntity = contractEntities.get(0);
                        contractEntity.setPerformanceStatus(PerformanceStatusEnum.已作废.getCode());
                        logger.info("======终审审核完回调,已签章======,{}",JSONObject.toJSONString(contractEntity));

                        //接收与承租的数据 -》 推送目标成本
                        CommonResponse<String> response1 = executionApi.aggPush(relieveService.targetCost(relieveEntity));
                        // targetCost is called a second time only to build the logged payload; the
                        // value pushed above is a separate object.
                        logger.info("推送目标成本入参："+JSONObject.toJSONString(relieveService.targetCost(relieveEntity)));
                        if (!response1.isSuccess()) {
                            logger.error("推送目标成本失败: , {}", response1.getMsg());
                            throw new BusinessException(response1.getMsg());
                        }
                        // The voided contract is saved before the pool is told, so the pool update
                        // happens only after a successful target-cost push.
                        service.saveOrUpdate(contractEntity, false);

                        ContractPoolVO contractPoolVO = new ContractPoolVO();
                        contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.已作废.getCode());
                        contractPoolVO.setSourceId(relieveEntity.getContractId());
                        contractPoolApi.updatePerformanceStatusByContractId(contractPoolVO);

                        // Writes the same voided status again as a column update by contract id,
                        // after the full-entity save above.
                        LambdaUpdateWrapper<ContractEntity> wrapper = new LambdaUpdateWrapper<>();
                        wrapper.eq(ContractEntity::getId, relieveEntity.getContractId());
                        wrapper.set(ContractEntity::getPerformanceStatus, PerformanceStatusEnum.已作废.getCode());
                        service.update(wrapper);
                    }
                }
                // Reached for every termination that passed the duplicate check, whether or not
                // its contract was voided.
                relieveService.saveOrUpdate(relieveEntity, false);
                break;
            case 周转材租赁合同冻结:
                ContractFreezeEntity freezeEntity = JSON.parseObject(json.toJSONString(), ContractFreezeEntity.class);
                ContractFreezeEntity freezeData = EntityUtil.selectOneService("id", freezeEntity.getId(), ContractFreezeServiceImpl.class);
                if(null != freezeData){
                    return CommonResponse.error(msg);
                }

                // The freeze bill is saved before the contract is read and its status changed.
                freezeService.saveOrUpdate(freezeEntity, false);

                ContractPoolVO contractPoolVO = new ContractPoolVO();
                //修改履约状态
                ContractEntity contractEntity = service.getById(freezeEntity.getContractId());
                // One bill type both freezes and unfreezes: in-performance becomes frozen and
                // frozen becomes in-performance. Any other status leaves the contract unchanged
                // and sends the pool a VO with no performance status set.
                if(contractEntity.getPerformanceStatus().equals(PerformanceStatusEnum.履约中.getCode())){
                    contractEntity.setPerformanceStatus(PerformanceStatusEnum.已冻结.getCode());
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.已冻结.getCode());
                } else if (contractEntity.getPerformanceStatus().equals(PerformanceStatusEnum.已冻结.getCode())){
                    contractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                }

                contractPoolVO.setSourceId(freezeEntity.getContractId());
                contractPoolApi.updatePerformanceStatusByContractId(contractPoolVO);
                service.saveOrUpdate(contractEntity, false);
                break;

            default: //变更单据会异步进来，做兼容
                ChangeEntity cEntity = JSON.parseObject(json.toJSONString(), ChangeEntity.class);
                //签章状态兼容：(-1:待签章，0：选择章种完毕，1：已签章)
                cEntity.setSignatureStatus(cEntity.getSignatureStatus() - 1);
                //已签章 -》 生效
                if(cEntity.getSignatureStatus().equals(SignatureStatusEnum.已签章.getCode())){
                    // A signed change is made effective from its id and bill type code only. The
                    // payload object itself is not saved in this branch.
                    changeService.effectiveSaveWriteContract(cEntity.getId(), BillTypeEnum.周转材租赁合同变更.getCode(), false);
                }else{
                    // 否则：修改主合同的变更状态为变更中
                    changeService.saveOrUpdate(cEntity);
                    logger.info("变更合同签章状态已修改---------------->");

                    // For an unsigned change the main contract gets the shifted signature status
                    // (an incoming 1 is written as 0) and its change state is set to in progress,
                    // updating the row returned by selectById.
                    LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
                    updateWrapper.eq(ContractEntity::getId, cEntity.getContractId());
                    updateWrapper.set(ContractEntity::getChangeContractSignatureStatus, cEntity.getSignatureStatus());
                    updateWrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.变更中.getCode());
                    service.update(service.selectById(cEntity.getContractId()), updateWrapper, false);
                    logger.info("签章状态为已签章，回写主合同签章状态---------------->");
                }
                break;
        }
        // Reached by every branch that neither returned an error nor threw.
        return CommonResponse.success("同步成功！");
    }

    /**
     * @Desc 从中台删除合同相关数据
     * @param id - 单据id
     * @param type - 单据类型 "合同类型单据" -> 合同/合同变更/合同解除/合同冻结
     * @Return CommonResponse<String>
     */
    @PostMapping("/delContract")
    public CommonResponse<String> delContract(@RequestParam("id") Long id, @RequestParam("type") String type){
        // Returned by each branch when no bill with the given id is stored.
        String msg = "操作失败,未查到单据!";
        // Only contracts and contract changes have their own branch; every other type name falls
        // to default, which looks the id up as a termination bill.
        switch (ContractSyncTypeEnum.getEnumByName(type)){
            case 周转材租赁合同:
                ContractEntity data = EntityUtil.selectOneService("id", id, ContractServiceImpl.class);
                if(data == null){
                    return CommonResponse.error(msg);
                }

                // Pool removal must succeed first. Only then is the target cost removed and the
                // local row deleted; if it fails, nothing else changes and an error is returned.
                boolean delResult = service.delContractFromPool(data.getId());
                if(delResult){
                    data.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());

                    List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
                    // The target cost is rebuilt from the stored contract, and only its total VO
                    // is sent to aggDel as a one-element list.
                    ExecutionVO executionVO = contractService.targetCost(BeanMapper.map(data, ContractVO.class));
                    totalExecutionVOList.add(executionVO.getTotalVO());
                    CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
                    if(!response.isSuccess()){
                        throw new BusinessException("目标成本删除失败！");
                    }
                    // The local contract is deleted only after aggDel reports success.
                    service.delById(id);
                }else{
                    return CommonResponse.error("操作失败，单据从合同池删除失败！");
                }
                break;
            case 周转材租赁合同变更:
                ChangeEntity changeData = EntityUtil.selectOneService("id", id, ChangeServiceImpl.class);
                if(changeData == null){
                    return CommonResponse.error(msg);
                }

                //删除目标成本
                changeImpl.deleteTargetCost(changeImpl.targetCost(BeanMapper.map(changeData, ChangeVO.class)));

                //查询合同的其他成功的变更
                ChangeEntity oldEntity = changeImpl.queryChangeList(changeData);
                // Removing a change restores the previous target cost. The change's own cost is
                // deleted above, then the cost of another successful change from queryChangeList
                // is pushed again, or the main contract's cost when there is none.
                ExecutionVO executionVO = null;
                if (oldEntity == null) {
                    ContractEntity contractEntity = service.selectById(changeData.getContractId());
                    executionVO = service.targetCost(BeanMapper.map(contractEntity, ContractVO.class));
                }else {
                    executionVO = changeImpl.targetCost(BeanMapper.map(oldEntity, ChangeVO.class));
                }
                //推送目标成本
                CommonResponse<String> response = executionApi.aggPush(executionVO);
                if(!response.isSuccess()){
                    throw new BusinessException("目标成本推送失败！");
                }

                LambdaUpdateWrapper<ContractEntity> lambdaUpdate = new LambdaUpdateWrapper<>();

                // The main contract's change status is reset to the literal 1 when the deleted
                // change was version 1, and to 3 for any later version.
                if(changeData.getChangeVersion().intValue() == 1){
                    lambdaUpdate.set(ContractEntity::getChangeStatus, 1);
                }else{
                    lambdaUpdate.set(ContractEntity::getChangeStatus, 3);
                }
                lambdaUpdate.eq(ContractEntity::getId, changeData.getContractId());
                service.update(lambdaUpdate);

                // The change row is deleted last, through the contract service, after the target
                // cost and contract status are restored.
                service.delChangeById(id);
                break;
            default:
                ContractRelieveEntity relieveData = EntityUtil.selectOneService("id", id, ContractRelieveServiceImpl.class);
                if(relieveData == null){
                    return CommonResponse.error(msg);
                }

                // Deleting a termination returns both the pool entry and the local contract to
                // in-performance, whatever status they held before.
                ContractPoolVO contractPoolVO = new ContractPoolVO();
                contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                contractPoolVO.setSourceId(relieveData.getContractId());
                contractPoolApi.updatePerformanceStatusByContractId(contractPoolVO);

                // 修改合同履约状态
                LambdaUpdateWrapper<ContractEntity> wrapper = new LambdaUpdateWrapper<>();
                wrapper.eq(ContractEntity::getId, relieveData.getContractId());
                wrapper.set(ContractEntity::getPerformanceStatus, PerformanceStatusEnum.履约中.getCode());
                service.update(wrapper);

                // The termination bill itself is removed only after both status writes.
                relieveService.delById(id);
                break;
        }
        return CommonResponse.success("删除成功！");
    }

    /**
     * 保存方法逻辑
     *
     * @param entity
     * @return
     */
    private String saveChange(ChangeEntity entity) {
        // The main contract is looked up by mainContractId and is used only when no other
        // successful change exists.
        ContractEntity contractEntity = service.selectById(entity.getMainContractId());
        //查询合同的其他成功的变更
        ChangeEntity oldEntity = changeImpl.queryChangeList(entity);
        // The target cost now in force, from the previous successful change or else from the main
        // contract, is deleted first so that the new change's cost pushed below takes its place.
        ExecutionVO executionVO = null;
        if (oldEntity == null) {
            executionVO = service.targetCost(BeanMapper.map(contractEntity, ContractVO.class));
        }else {
            executionVO = changeImpl.targetCost(BeanMapper.map(oldEntity, ChangeVO.class));
        }
        changeImpl.deleteTargetCost(executionVO);
        //签章状态兼容：(-1:待签章，0：选择章种完毕，1：已签章)
        entity.setSignatureStatus(entity.getSignatureStatus() - 1);
        // The signature status is shifted before targetCost is built, so the pushed cost carries
        // the stored value. A failed push throws after the previous cost was already deleted.
        CommonResponse<String> response = executionApi.aggPush(changeImpl.targetCost(BeanMapper.map(entity, ChangeVO.class)));
        if(!response.isSuccess()){
            throw new BusinessException("目标成本推送失败！");
        }
        ChangeEntity changeData = EntityUtil.selectOneService("id", entity.getId(), ChangeServiceImpl.class);
        if(null != changeData){
            // Only the first record the list returns is deleted: with two records linked to the
            // change id, one stays.
            LambdaQueryWrapper<RecordEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(RecordEntity::getChangeId,entity.getId());
            List<RecordEntity> list = recordService.list(wrapper);
            service.delChangeById(entity.getId());
            if (ListUtil.isNotEmpty(list)){
                service.delRecordById(list.get(0).getId());
            }
        }

        //单据状态不是已提交或审批通过,直接回写主合同
        if (!(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(entity.getBillState())
                || BillStateEnum.PASSED_STATE.getBillStateCode().equals(entity.getBillState()))) {
            // A bill that is neither committed nor passed copies its amounts, code, version, date,
            // draft type, signature status, file and name onto the main contract found by
            // mainContractId, and marks that contract as changing.
            LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(ContractEntity::getChangeId, entity.getId());
            updateWrapper.set(ContractEntity::getChangingMny, entity.getContractMny());
            updateWrapper.set(ContractEntity::getChangingTaxMny, entity.getContractTaxMny());
            updateWrapper.set(ContractEntity::getChangeCode, entity.getBillCode());
            updateWrapper.set(ContractEntity::getChangeVersion, entity.getChangeVersion());
            updateWrapper.set(ContractEntity::getChangeDate, entity.getChangeDate());
            updateWrapper.set(ContractEntity::getChangeDraftType, entity.getChangeDraftType());
            updateWrapper.set(ContractEntity::getChangeContractSignatureStatus, entity.getSignatureStatus());
            updateWrapper.set(ContractEntity::getChangeFileId, entity.getChangeFileId());
            updateWrapper.set(ContractEntity::getChangeContractName, entity.getContractName());
            updateWrapper.eq(ContractEntity::getId, entity.getMainContractId());
            updateWrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.变更中.getCode());
            service.update(updateWrapper);
        } else if(DraftTypeEnum.线下签订.getCode().equals(entity.getChangeDraftType())){
            // 线下的直接生效
            changeService.effectiveSaveWriteContract(entity.getId(), BillTypeEnum.周转材租赁合同变更.getCode(), false);
        }else {
            // 否则：修改主合同的变更状态为变更单据审批通过
            entity.setCommitDate(new Date());
            // This branch saves the entity with a commit date here and again at the final save; it
            // picks the main contract by contractId, not mainContractId as the first branch does.
            changeService.saveOrUpdate(entity, false);
            LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.变更单据审批通过.getCode());
            updateWrapper.eq(ContractEntity::getId, entity.getContractId());

            service.update(updateWrapper);
        }
        // Runs after every branch, so in the offline branch effectiveSaveWriteContract is called
        // before this save writes the bill.
        changeService.saveOrUpdate(entity, false);
        // contractSync ignores this text; failures reach the caller only as a thrown
        // BusinessException.
        return "保存成功!";
    }
}
