/*
 * Manages change bills for a rental equipment total plan: saving a change with its sub-rows,
 * showing it as a tree, listing change history, deleting it, and syncing its amounts with a remote
 * target-cost execution API. insertOrUpdate maps the VO to an entity, gives new bills a generated
 * code and saves through the injected service proxy into saveOrUpdates. saveOrUpdates writes the
 * sub-rows, marks the parent total plan as changing, removes the previous cost record on a first
 * save and pushes a new one. targetCost builds the ExecutionVO payload that saving, deleting and
 * both control-check methods send, and delete reverses a save by restoring the total plan's own
 * cost record.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeTotalPlanEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeTotalPlanSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentChangeTotalPlanMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentChangeTotalPlanService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentChangeTotalPlanSubService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentTotalPlanService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentChangeTotalPlanSubVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentChangeTotalPlanVO;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("rentChangeTotalPlanService")
public class RentChangeTotalPlanServiceImpl extends BaseServiceImpl<RentChangeTotalPlanMapper, RentChangeTotalPlanEntity> implements IRentChangeTotalPlanService {

    /**
     * Writes the change bill's sub-rows in one batch from saveOrUpdateChild.
     */
    @Autowired
    private IRentChangeTotalPlanSubService rentChangeTotalPlanSubService;
    /**
     * Used to look up the parent total plan and to build the plan's own target-cost payload.
     */
    @Autowired
    private IRentTotalPlanService rentTotalPlanService;
    /**
     * Used to load and update the parent plan's change fields while a change is saved or deleted.
     */
    @Autowired
    private IRentTotalPlanService totalPlanService;

    /**
     * Fallback prefix for the link URL when no frontend host is configured.
     */
    @Value("${common.env.base-host}")
    private String baseHost;
    /**
     * Defaults to the literal string "null" when the property is missing, so targetCost checks for
     * that text as well as for blank.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;
    @Autowired
    private IExecutionApi executionApi;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
    private IRentChangeTotalPlanService service;

    /**
     * isControl false saves the bill; isControl true is a dry run for targetCostCtrl that stores
     * nothing, generates no code, keeps sub-rows flat and fills missing ids so the cost payload
     * has source ids.
     */
    @Override
    public RentChangeTotalPlanVO insertOrUpdate(RentChangeTotalPlanVO saveOrUpdateVO, Boolean isControl) {
        RentChangeTotalPlanEntity entity = BeanMapper.map(saveOrUpdateVO, RentChangeTotalPlanEntity.class);
        if (!isControl) {
            // An id of null or 0 counts as new: the id is cleared so saveOrUpdates generates one
            // and treats the bill as a first save, and every sub-row is reset to an insert.
            if (entity.getId() == null || entity.getId() == 0) {
                entity.setId(null);
                for (RentChangeTotalPlanSubEntity sub : entity.getTotalPlanSubList()) {
                    sub.setId(null);
                    sub.setRowState("add");
                }
                //  同步获取单据编码
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                // The bill code comes from the remote code service before anything is written, so
                // a failed call stops the save with no rows stored.
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess())
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                entity.setCode(billCode.getData());
            }
            // saveOrUpdates sets the entity's id, so the VO mapped below carries the stored id.
            service.saveOrUpdates(entity);

        }
        RentChangeTotalPlanVO vo = BeanMapper.map(entity, RentChangeTotalPlanVO.class);
        if (!isControl) {
            // Turns the flat sub-row list into a tree for display, using the parent ids set in
            // saveOrUpdateChild.
            vo.setTotalPlanSubList(TreeNodeBUtil.buildTree(vo.getTotalPlanSubList()));
        }
        // Only in dry-run mode for a bill without an id; sub-rows that already have ids keep them.
        if (null == vo.getId() && isControl) {
            vo.setId(IdWorker.getId());
            List<RentChangeTotalPlanSubVO> totalPlanSubList = vo.getTotalPlanSubList();
            for (RentChangeTotalPlanSubVO rentTotalPlanSubVO : totalPlanSubList) {
                if (rentTotalPlanSubVO.getId() == null) {
                    rentTotalPlanSubVO.setId(IdWorker.getId());
                }
            }
        }
        return vo;
    }

    /**
     * Loads one change bill and returns it with its sub-rows as a tree; the tree is built only
     * when the bill has sub-rows.
     */
    @Override
    public RentChangeTotalPlanVO queryDetail(Long id) {
        RentChangeTotalPlanEntity entity = service.selectById(id);
        RentChangeTotalPlanVO vo = BeanMapper.map(entity, RentChangeTotalPlanVO.class);
        if (CollectionUtils.isNotEmpty(entity.getTotalPlanSubList())) {
            vo.setTotalPlanSubList(TreeNodeBUtil.buildTree(vo.getTotalPlanSubList()));
        }
        return vo;
    }

    /**
     * Lists the changes of one total plan whose bill_state is 1 or 3, newest change_date first,
     * and returns null rather than an empty list when none match.
     */
    @Override
    public List<RentChangeTotalPlanVO> queryChangeHistory(Long id) {
        List<Integer> billStatus = new ArrayList<>();
        billStatus.add(1);
        billStatus.add(3);
        List<RentChangeTotalPlanEntity> changeEntities = baseMapper.selectList(new QueryWrapper<RentChangeTotalPlanEntity>().eq("total_id", id)
                .in("bill_state",billStatus).orderByDesc("change_date"));
        if (null != changeEntities && changeEntities.size() > 0) {
            List<RentChangeTotalPlanVO> changeVos = BeanMapper.mapList(changeEntities, RentChangeTotalPlanVO.class);
            for (RentChangeTotalPlanVO cvo : changeVos) {
                // The history code joins the bill code and the version, e.g. code "C-01" at
                // version 2 gives "C-01-2".
                String historyBillCode = cvo.getCode() + "-" + cvo.getChangeVersion();
                cvo.setHistoryBillCode(historyBillCode);
            }
            return changeVos;
        }
        return null;
    }

    @Override
    @Transactional
    public void saveOrUpdates(RentChangeTotalPlanEntity entity) {
        // Sub-rows are written first because saveOrUpdateChild gives them ids that targetCost
        // later sends as detail source ids.
        if (CollectionUtils.isNotEmpty(entity.getTotalPlanSubList())) {
            saveOrUpdateChild(entity);
        }
        // The id is only computed here; the entity keeps its null id until after the first-save
        // check below, which depends on it.
        long changeId = entity.getId() == null ? IdWorker.getId() : entity.getId();

        // The parent plan records the changing amount and the change's code and id, and gets
        // status 2; delete sets it back to 1.
        RentTotalPlanEntity rentTotalPlanEntity = totalPlanService.selectById(entity.getTotalId());
        rentTotalPlanEntity.setChangingMny(entity.getChangingMny());
        rentTotalPlanEntity.setChangeCode(entity.getCode());
        rentTotalPlanEntity.setChangeId(changeId);
        rentTotalPlanEntity.setChangeStatus(2);


        // Keeps the plan's current temporaryAmount as the amount before this change.
        rentTotalPlanEntity.setBeforeChangeMny(rentTotalPlanEntity.getTemporaryAmount());

        totalPlanService.saveOrUpdate(rentTotalPlanEntity);
        // On a first save the earlier cost record is removed: the newest existing change by
        // create_time if one exists, else the total plan's own record. This query runs before the
        // new change is stored, so it finds the previous one.
        if (entity.getId() == null) {
            //删除旧目标成本
            List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
            ExecutionVO executionVO;
            QueryWrapper<RentChangeTotalPlanEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("total_id", entity.getTotalId()).orderByDesc("create_time");
            List<RentChangeTotalPlanEntity> list = super.list(wrapper);
            if (list.size() > 0) {
                executionVO = targetCost(list.get(0),null);
            } else {
                executionVO = rentTotalPlanService.targetCost(rentTotalPlanEntity);
            }
            totalExecutionVOList.add(executionVO.getTotalVO());
            CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
            if (!response.isSuccess()) {
                throw new BusinessException("删除旧目标成本失败！");
            }
        }
        // The id is set only now, after the first-save check, so that check still saw null.
        entity.setId(changeId);
        this.saveOrUpdate(entity, false);
        // Pushes the new cost record for this change; a failed response throws a
        // BusinessException.
        ExecutionVO executionVO = targetCost(entity,null);
        CommonResponse<String> response = executionApi.aggPush(executionVO);
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本推送失败！");
        }
    }


    /**
     * Builds the payload for one change bill; targetCostCtrl passes the previous record's id as
     * lastSourceId and every other caller passes null.
     */
    @Override
    public ExecutionVO targetCost(RentChangeTotalPlanEntity entity,Long lastSourceId) {
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        totalVO.setSourceId(entity.getId());
        totalVO.setTenantId(entity.getTenantId());
        totalVO.setBillCode(entity.getCode());

        totalVO.setBillType("BTC220309000000002");

        totalVO.setBussinessType(BussinessTypeEnum.设备总计划.getCode());
        totalVO.setBillCategory(BillCategoryEnum.计划.getCode());
        totalVO.setProjectId(entity.getProjectId());
        totalVO.setOrgId(entity.getOrgId());
        String frontendBaseHost = "";
        // A configured frontend host wins unless it is blank or the literal "null" default, in
        // which case baseHost is used.
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        } else {
            frontendBaseHost = this.baseHost;
        }
        totalVO.setLinkUrl(frontendBaseHost + "ejc-proequipment-frontend/#/totalPlan/totalChangeCard?id=" + entity.getId());
        // organizationDate must be set, since its toString is called directly.
        totalVO.setBillDate(entity.getOrganizationDate().toString());
        totalVO.setLastSourceId(lastSourceId);
        BigDecimal checkMoney = BigDecimal.ZERO;
        BigDecimal checkTaxMoney = BigDecimal.ZERO;
        // Money and tax money are both summed from each row's temporaryAmount, e.g. rows of 100
        // and 250 give 350 for each; a row with a null amount makes BigDecimal.add throw.
        for (RentChangeTotalPlanSubEntity rentTotalPlanSubEntity : entity.getTotalPlanSubList()) {
            checkMoney = checkMoney.add(rentTotalPlanSubEntity.getTemporaryAmount());
            checkTaxMoney = checkTaxMoney.add(rentTotalPlanSubEntity.getTemporaryAmount());
            DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
            detailExecutionVO.setSourceId(rentTotalPlanSubEntity.getId());
            detailExecutionVO.setSourceBillId(entity.getId());

            detailExecutionVO.setCategoryId(rentTotalPlanSubEntity.getEquipmentTypeId());
            detailExecutionVO.setCategoryName(rentTotalPlanSubEntity.getEquipmentTypeName());
            detailExecutionVO.setCode(rentTotalPlanSubEntity.getEquipmentCode());
            detailExecutionVO.setCategoryContainFlag(false);

            // A row without an equipment id is a category line, so the equipment type id is used
            // as the document id; otherwise the specific equipment is used.
            if(rentTotalPlanSubEntity.getEquipmentId()==null){
                detailExecutionVO.setCategoryFlag(true);
                detailExecutionVO.setDocId(rentTotalPlanSubEntity.getEquipmentTypeId());
            }else {
                detailExecutionVO.setCategoryFlag(false);
                detailExecutionVO.setDocId(rentTotalPlanSubEntity.getEquipmentId());
            }

            detailExecutionVO.setDocType(DocTypeEnum.设备档案.getCode());
            detailExecutionVO.setName(rentTotalPlanSubEntity.getEquipmentName());
            detailExecutionVO.setUnitName(rentTotalPlanSubEntity.getMeteringUnit());
            detailExecutionVO.setSpec(rentTotalPlanSubEntity.getSpecs());
            detailExecutionVO.setNum(rentTotalPlanSubEntity.getPlanTotal());
            detailExecutionVO.setMoney(rentTotalPlanSubEntity.getTemporaryAmount());
            detailExecutionVO.setTaxMoney(rentTotalPlanSubEntity.getTemporaryAmount());
            detailList.add(detailExecutionVO);
        }
        totalVO.setMoney(checkMoney);
        totalVO.setTaxMoney(checkTaxMoney);
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }



    /**
     * Removes a change bill by first deleting its cost record, then re-pushing the total plan's
     * own record, then removing the bill and setting the plan's change status back to 1.
     */
    @Override
    public void delete(RentChangeTotalPlanEntity entity) {
        // The stored bill is reloaded so the delete payload uses the saved rows and code, while
        // the plan id is read from the argument.
        RentChangeTotalPlanEntity rentChangeTotalPlanEntity = service.selectById(entity.getId());
        RentTotalPlanEntity rentTotalPlanEntity = rentTotalPlanService.selectById(entity.getTotalId());
        //删除目标成本
        List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
        ExecutionVO executionVO = targetCost(rentChangeTotalPlanEntity,null);
        totalExecutionVOList.add(executionVO.getTotalVO());
        logger.info("目标成本删除数据" + JSON.toJSONString(totalExecutionVOList));
        CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
        // Both remote calls must succeed before the local bill is removed; either failure throws
        // with the API's message.
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本推送失败," + response.getMsg());
        }
        //推送旧目标成本
        ExecutionVO executionVO1 = rentTotalPlanService.targetCost(rentTotalPlanEntity);
        logger.info("目标成本推送数据" + JSON.toJSONString(executionVO1));
        CommonResponse<String> response1 = executionApi.aggPush(executionVO1);
        if (!response1.isSuccess()) {
            throw new BusinessException("目标成本推送失败," + response1.getMsg());
        }
        removeById(entity);
        RentTotalPlanEntity planEntity = totalPlanService.selectById(entity.getTotalId());
        planEntity.setChangeStatus(1);
        totalPlanService.saveOrUpdate(planEntity);
    }

    /**
     * Assigns ids to sub-rows and links each child row to the top-level row of the same document
     * category before saving the whole list.
     */
    @Transactional
    public void saveOrUpdateChild(RentChangeTotalPlanEntity entity) {

        List<RentChangeTotalPlanSubEntity> listbs = entity.getTotalPlanSubList();

        Map<Long, Long> idMap = new HashMap<>();

        for (RentChangeTotalPlanSubEntity cdEntity : listbs) {
            if (cdEntity.getId() == null) {
                cdEntity.setId(IdWorker.getId());
            }
            // A parent id of 999 marks a top-level row; its document category is mapped to its id
            // for the second pass.
            if (cdEntity.getParentId() == 999) {
                idMap.put(cdEntity.getDocCategoryId(), cdEntity.getId());
            }
        }
        for (RentChangeTotalPlanSubEntity cdEntity : listbs) {
            // E.g. a top row with id 10 and category 5 makes a child of category 5 take parent id
            // 10; with no matching top row the project id becomes the parent.
            if (!cdEntity.getParentId().equals(999L)) {
                Long parentId = idMap.get(cdEntity.getDocCategoryId());
                cdEntity.setParentId(parentId != null ? parentId : entity.getProjectId());
                // Every row's tid is set to its own id, whether or not it is top-level.
                cdEntity.setTid(cdEntity.getId());
            } else {
                cdEntity.setTid(cdEntity.getId());
            }
        }
        // The batch size equals the list size, so all rows go in one batch.
        rentChangeTotalPlanSubService.saveOrUpdateBatch(listbs, listbs.size(), false);

    }

    /**
     * Checks a change against the target-cost controls without saving it: insertOrUpdate runs in
     * dry-run mode and the payload is linked to the previous cost record.
     */
    @Override
    public ParamsCheckVO targetCostCtrl(RentChangeTotalPlanVO totalPlanVO) {
        RentChangeTotalPlanVO contractVO1 = this.insertOrUpdate(totalPlanVO, true);
        Long lastSourceId = null;
        QueryWrapper<RentChangeTotalPlanEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("total_id", totalPlanVO.getTotalId()).orderByDesc("create_time");
        List<RentChangeTotalPlanEntity> list = super.list(wrapper);
        RentTotalPlanEntity rentTotalPlanEntity = rentTotalPlanService.selectById(totalPlanVO.getTotalId());
        // The previous record is the newest existing change by create_time; with no change yet it
        // is the total plan itself.
        if (list.size() > 0) {
            lastSourceId = list.get(0).getId();
        } else {
            lastSourceId = rentTotalPlanEntity.getId();
        }
        ExecutionVO executionVO = targetCost(BeanMapper.map(contractVO1, RentChangeTotalPlanEntity.class),lastSourceId);
        logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));

        logger.error("ss" + JSONObject.toJSONString(executionVO));

        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        // A failed response or one with no data throws; a result with an empty data source gets
        // warn type "none".
        if (!response.isSuccess() || response.getData() == null) {
            throw new BusinessException("目标成本校验失败:" + response.getMsg());
        }
        ParamsCheckVO data = response.getData();
        if (CollectionUtils.isEmpty(data.getDataSource())) {
            data.setWarnType("none");
        }
        return data;
    }

    /**
     * Runs the same control check for a stored change bill, sending no lastSourceId, and marks an
     * empty result with warn type "none".
     */
    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        RentChangeTotalPlanEntity contractEntity = service.selectById(id);
        ExecutionVO executionVO = targetCost(contractEntity,null);

        logger.error("ss" + JSONObject.toJSONString(executionVO));

        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if (!response.isSuccess() || response.getData() == null) {
            throw new BusinessException("目标成本校验失败:" + response.getMsg());
        }
        ParamsCheckVO data = response.getData();
        if (CollectionUtils.isEmpty(data.getDataSource())) {
            data.setWarnType("none");
        }
        return data;
    }
}
