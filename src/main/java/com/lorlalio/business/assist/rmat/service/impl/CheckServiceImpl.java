/*
 * Keeps acceptance (check) bills in step with the deliveries they check against. Saving validates
 * materials, contract and dates and gives a new bill a generated code. For bills whose check
 * source is "1", it then re-totals checked quantities per delivery line from all check details of
 * that delivery and writes the delivery's acceptance state "0", "1" or "2". Deleting reverses the
 * same totals, then removes flow records and the bill. Separate submit and back methods move
 * quantities and state one step at a time, and the push methods pass the bill as JSON to
 * PushSupUtil with this class's fixed codes and URLs.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.assist.rmat.bean.CheckDetailEntity;
import com.lorlalio.business.assist.rmat.bean.CheckEntity;
import com.lorlalio.business.assist.rmat.bean.DeliveryDetailEntity;
import com.lorlalio.business.assist.rmat.bean.DeliveryEntity;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.enums.SupplierSignStatusEnum;
import com.lorlalio.business.assist.rmat.mapper.CheckMapper;
import com.lorlalio.business.assist.rmat.service.ICheckDetailService;
import com.lorlalio.business.assist.rmat.service.ICheckService;
import com.lorlalio.business.assist.rmat.service.IDeliveryDetailService;
import com.lorlalio.business.assist.rmat.service.IDeliveryService;
import com.lorlalio.business.assist.rmat.service.IMaterialService;
import com.lorlalio.business.assist.rmat.service.IRmatFlowService;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.rmat.utils.PushSupUtil;
import com.lorlalio.business.assist.rmat.utils.ValidateUtil;
import com.lorlalio.business.assist.rmat.vo.CheckDetailVO;
import com.lorlalio.business.assist.rmat.vo.CheckVO;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("checkService")
public class CheckServiceImpl extends BaseServiceImpl<CheckMapper, CheckEntity> implements ICheckService {

    /**
     * Rule key handed to the bill code API when a new bill needs a code.
     */
    private static final String BILL_CODE = "ASSISTRMAT_CHECK";
    /**
     * Operation tag passed with each push, sync and delete call to PushSupUtil.
     */
    private static final String OPERATE = "CHECK_BILL_SYNC";
    /**
     * BILL_TYPE and BILL_NAME come from the 验收单 entry of BillTypeEnum; BILL_NAME also labels
     * contract validation messages on save.
     */
    private static final String BILL_TYPE = BillTypeEnum.验收单.getCode();
    private static final String BILL_NAME = BillTypeEnum.验收单.getName();
    /**
     * Supplier-side sync path used by pushBillToSupCenter; the next constant is the delete path
     * used by delPushBill.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistrmat/check/billSync";
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistrmat/check/billDel";
    @Autowired
    private PushSupUtil pushSupUtil;
    @Autowired
    private IDeliveryDetailService deliveryDetailService;
    @Autowired
    private ICheckDetailService checkDetailService;
    @Autowired
    private IDeliveryService deliveryService;
    @Autowired
    private IMaterialService materialService;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IRmatFlowService flowService;

    @Transactional
    @Override
    public CheckVO saveOrUpdate(CheckVO saveOrUpdateVO) {
        // Checks run before anything is written: detail rows, then the contract for a save, then
        // dates; any failure throws and nothing below runs. The string returned by validateTime is
        // not read here, so its non-throwing "未获取最大单据日期！" case lets the save go on.
        materialService.validateCheckDetail(saveOrUpdateVO);
        materialService.validateContract(saveOrUpdateVO.getContractId(), BILL_NAME, saveOrUpdateVO.getId(), "保存");
        validateTime(saveOrUpdateVO, "保存");
        CheckEntity entity = BeanMapper.map(saveOrUpdateVO, CheckEntity.class);
        // An id of null or 0 marks a new bill, and only then is a code generated and the creator
        // set, so editing keeps the stored code. A failed code response throws before the save.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            // 设置创建人
            entity.setCreateUserId(InvocationInfoProxy.getUserid());
        }
        // Bills without a supplier sign status start as 乙方未签字; an existing value is kept.
        if (null == entity.getSupplierSignStatus()) {
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方未签字.getCode());
        }
        super.saveOrUpdate(entity, false);

        // Default state, written only when the branch below runs and the lines are neither all
        // checked nor partly checked.
        String checkStatus = "0";
        DeliveryEntity deliveryEntity = deliveryService.selectById(entity.getDeliveryId());
        // Only bills with check source "1" touch the delivery; other bills are saved and returned
        // without changing delivery totals or state.
        if ("1".equals(entity.getCheckSource())) {
            // Loads the check details of every bill tied to this delivery, not just this one, so
            // line totals are rebuilt from scratch rather than adjusted.
            LambdaQueryWrapper<CheckDetailEntity> lambdaCheckDetail = Wrappers.lambdaQuery();
            lambdaCheckDetail.eq(CheckDetailEntity::getDeliveryId, entity.getDeliveryId());
            List<CheckDetailEntity> checkDetailEntityList = checkDetailService.list(lambdaCheckDetail);

            // With no check details for the delivery, neither the delivery state nor its lines are
            // updated.
            if (CollectionUtils.isNotEmpty(checkDetailEntityList)) {
                Map<Long, List<CheckDetailEntity>> checkMap = checkDetailEntityList.stream()
                        .collect(Collectors.groupingBy(CheckDetailEntity::getDeliveryDetailId));

                LambdaQueryWrapper<DeliveryDetailEntity> lambdaDeliveryDetail = Wrappers.lambdaQuery();
                lambdaDeliveryDetail.eq(DeliveryDetailEntity::getDeliveryId, entity.getDeliveryId());
                List<DeliveryDetailEntity> deliveryDetailEntityList = deliveryDetailService.list(lambdaDeliveryDetail);

                // A line with check details gets their sum. A line with none keeps its stored
                // total, or 0 if that is null, so the comparisons below never see null. Example:
                // details of 4 and 6 on one line give 10.
                for (DeliveryDetailEntity deliveryDetailEntity : deliveryDetailEntityList) {
                    List<CheckDetailEntity> checkAllDetailEntityList = checkMap.get(deliveryDetailEntity.getId());
                    if (CollectionUtils.isNotEmpty(checkAllDetailEntityList)) {
                        BigDecimal checkNum = checkAllDetailEntityList.stream().map(CheckDetailEntity::getCheckNumsSum).reduce(BigDecimal.ZERO, BigDecimal::add);
                        deliveryDetailEntity.setCheckNumsSum(checkNum);
                    }
                    if (null == deliveryDetailEntity.getCheckNumsSum()) {
                        deliveryDetailEntity.setCheckNumsSum(BigDecimal.ZERO);
                    }
                }

                // Gives "2" when every line's checked total reaches its delivered total. Gives "1"
                // when some line is above 0 but not every line is fully checked. Otherwise stays "0".
                // Example: with delivered 10 and 5, checked 10 and 0 gives "1", and checked 10 and
                // 3 gives "1". An empty delivery detail list gives "2".
                Boolean allCheck = deliveryDetailEntityList.stream().allMatch(e -> e.getCheckNumsSum().compareTo(e.getDeliveredNumsSum()) > -1);
                Boolean anyCheck = !allCheck && deliveryDetailEntityList.stream()
                        .anyMatch(e -> e.getCheckNumsSum().compareTo(BigDecimal.ZERO) == 1);
                if (allCheck) {
                    checkStatus = "2";
                }

                if (anyCheck) {
                    checkStatus = "1";
                }
                // The delivery's state is saved first; a non-null message from
                // updateBillConfirmState throws 推送失败 before the line totals are written.
                deliveryEntity.setAcceptanceState(checkStatus);
                String msg = deliveryService.updateBillConfirmState(deliveryEntity);
                if (null != msg) {
                    throw new BusinessException("推送失败");
                }

                deliveryDetailService.updateBatchById(deliveryDetailEntityList);
            }
        }
        // The returned VO is mapped from the entity, so it carries the bill code and creator set
        // above for a new bill.
        return BeanMapper.map(entity, CheckVO.class);
    }

    @Transactional
    @Override
    public void delete(List<CheckVO> vos) {
        // Only one bill may be deleted per call; more than one throws, and an empty list fails at
        // get(0).
        if (vos.size() > 1) {
            throw new BusinessException("验收单不允许批量删除!");
        }
        CheckVO checkVO = vos.get(0);
        CheckEntity checkEntity = super.selectById(checkVO.getId());
        // Delivery totals are reversed only for check source "1", the same bills whose save
        // changed them.
        if ("1".equals(checkEntity.getCheckSource())) {
            List<CheckDetailEntity> checkDetailList = checkEntity.getCheckDetailList();
            DeliveryEntity deliveryEntity = deliveryService.selectById(checkEntity.getDeliveryId());
            List<DeliveryDetailEntity> deliveryDetailList = deliveryEntity.getDeliveryDetailList();
            // Details pointing at the same delivery line are summed first.
            Map<Long, BigDecimal> checkDetailEntityMap = checkDetailList.stream().collect(Collectors.groupingBy(CheckDetailEntity::getDeliveryDetailId,
                    Collectors.reducing(BigDecimal.ZERO, CheckDetailEntity::getCheckNumsSum, MathUtil::safeAdd)));
            // Each line's total is reduced by this bill's sum for it through MathUtil.safeSub;
            // lines this bill does not touch are left as they are. Example: a total of 10 minus
            // this bill's 4 leaves 6.
            for (DeliveryDetailEntity deliveryDetailEntity : deliveryDetailList) {
                if (checkDetailEntityMap.containsKey(deliveryDetailEntity.getId())) {
                    deliveryDetailEntity.setCheckNumsSum(MathUtil.safeSub(deliveryDetailEntity.getCheckNumsSum(), checkDetailEntityMap.get(deliveryDetailEntity.getId())));
                }
            }

            // After a delete, the state is "1" if any line still has a positive total and "0"
            // otherwise. It becomes "2" when every line still reaches its delivered total.
            Boolean notCheck = deliveryDetailList.stream().allMatch(e -> e.getCheckNumsSum().compareTo(BigDecimal.ZERO) < 1);
            Boolean anyCheck = deliveryDetailList.stream().anyMatch(e -> e.getCheckNumsSum().compareTo(BigDecimal.ZERO) == 1);
            Boolean allCheck = deliveryDetailList.stream().allMatch(e -> e.getCheckNumsSum().compareTo(e.getDeliveredNumsSum()) > -1);
            String checkStatus = "0";
            if (notCheck) {
                checkStatus = "0";
            }

            // Example with delivered 10 and 5: remaining 10 and 5 gives "2", 6 and 0 gives "1",
            // and 0 and 0 leaves "0".
            if (anyCheck) {
                checkStatus = allCheck ? "2" : "1";
            }

            // As in save, the delivery state goes first, and a non-null message throws before the
            // lines are written.
            deliveryEntity.setAcceptanceState(checkStatus);
            String msg = deliveryService.updateBillConfirmState(deliveryEntity);
            if (null != msg) {
                throw new BusinessException("推送失败");
            }

            deliveryDetailService.updateBatchById(deliveryDetailList);
        }

        List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
        // Flow records for this bill type are deleted before the bill; a false result throws and
        // removeByIds is not reached.
        if (!flowService.delFlow(ids, BillTypeEnum.验收单.getCode())) {
            throw new BusinessException("单据删除流水失败！");
        }
        super.removeByIds(ids, true);
    }

    /**
     * 桥接微服务推送接口
     *
     * @param entity
     * @return
     */
    @Override
    public boolean pushBillToSupCenter(CheckEntity entity) {
        // The entity is converted to a fastjson JSONObject and sent with this class's operation,
        // type, name and sync URL; the boolean comes straight from PushSupUtil.
        return pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(entity), OPERATE, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);
    }

    /**
     * 同步更新单据跟商务中心关联的关键信息
     *
     * @param request
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The bill is looked up by the billId request parameter and passed as JSON, with the
        // request and entity class, to PushSupUtil, whose string result is returned.
        String billId = request.getParameter("billId");
        CheckEntity entity = super.selectById(billId);
        return pushSupUtil.updateBillSupSignSyncInfo(request, (JSONObject) JSONObject.toJSON(entity), CheckEntity.class, OPERATE, BILL_TYPE, BILL_NAME);

    }

    @Override
    public boolean delPushBill(CheckEntity entity) {
        // Same conversion as pushBillToSupCenter, but sent to the delete URL.
        return pushSupUtil.delPushBill((JSONObject) JSONObject.toJSON(entity), OPERATE, BILL_TYPE, BILL_NAME, DEL_SUP_BILL_SERVER_URL);
    }

    @Override
    public void submitChangeCheckNums(
            List<CheckDetailEntity> checkDetailList
    ) {
        // Adds each detail's checked quantity to its delivery line and writes only that column,
        // matched by id. Each pass reads the line before updating it. Example: a stored 3 plus 2
        // gives 5.
        for (CheckDetailEntity detailEntity : checkDetailList) {
            DeliveryDetailEntity deliveryDetailEntity = deliveryDetailService.selectById(detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum = MathUtil.safeAdd(deliveryDetailEntity.getCheckNumsSum(),
                    detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<DeliveryDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, detailEntity.getDeliveryDetailId());
            wrapper.set(DeliveryDetailEntity::getCheckNumsSum, checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    @Override
    public void backChangeCheckNums(List<CheckDetailEntity> checkDetailList) {
        // Mirror of submitChangeCheckNums: subtracts each detail's quantity with MathUtil.safeSub.
        // Example: 5 minus 2 stores 3.
        for (CheckDetailEntity detailEntity : checkDetailList) {
            DeliveryDetailEntity deliveryDetailEntity = deliveryDetailService.selectById(detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum = MathUtil.safeSub(deliveryDetailEntity.getCheckNumsSum(),
                    detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<DeliveryDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, detailEntity.getDeliveryDetailId());
            wrapper.set(DeliveryDetailEntity::getCheckNumsSum, checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    @Override
    public void submitChangeCheckState(
            Long deliveryId,
            List<CheckDetailEntity> detailEntities
    ) {
        Map<Long, CheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(CheckDetailEntity::getDeliveryDetailId, Function.identity(), (k1, k2) -> k2));
        // State is worked out from the stored line totals, so it reflects quantities only after
        // they have been written, for example by submitChangeCheckNums.
        DeliveryEntity deliveryEntity = deliveryService.selectById(deliveryId);
        Boolean allCheck = true;
        // A line is short if its total is null or below its delivered total. One short line gives
        // "1" and none gives "2", so this path never writes "0". Example: delivered 10 and 5 with
        // totals 10 and 5 gives "2", and totals 10 and 4 give "1". A delivery with no lines gives
        // "2".
        for (DeliveryDetailEntity deliveryDetailEntity : deliveryEntity.getDeliveryDetailList()) {
            BigDecimal checkNumsSum = BigDecimal.ZERO;
            checkNumsSum = deliveryDetailEntity.getCheckNumsSum();
            if (null == checkNumsSum || checkNumsSum.compareTo(deliveryDetailEntity.getDeliveredNumsSum()) == -1) {
                allCheck = false;
            }
        }
        if (allCheck) {
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "2");
            deliveryService.update(wrapper);
        } else {
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "1");
            deliveryService.update(wrapper);
        }
    }

    @Override
    public void backChangeCheckState(Long deliveryId, List<CheckDetailEntity> detailEntities) {
        Map<Long, CheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(CheckDetailEntity::getDeliveryDetailId, Function.identity(), (k1, k2) -> k2));
        DeliveryEntity deliveryEntity = deliveryService.selectById(deliveryId);
        Boolean waitCheck = true;
        // Gives "0" only when every line total is non-null and at most 0. A null or positive total
        // gives "1", so this path never writes "2". Example: totals 0 and 0 give "0", and totals 0
        // and 3 give "1".
        for (DeliveryDetailEntity deliveryDetailEntity : deliveryEntity.getDeliveryDetailList()) {
            BigDecimal checkNumsSum = BigDecimal.ZERO;
            checkNumsSum = deliveryDetailEntity.getCheckNumsSum();
            if (null == checkNumsSum || checkNumsSum.compareTo(BigDecimal.ZERO) == 1) {
                waitCheck = false;
            }
        }
        if (waitCheck) {
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "0");
            deliveryService.update(wrapper);
        } else {
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "1");
            deliveryService.update(wrapper);
        }
    }

    @Override
    public String validateTime(CheckVO checkVO, String type) {
        // The bill's rent date must not be before its check date, and an equal date passes; both
        // dates must be non-null or getTime throws.
        if (checkVO.getRmatDate().getTime() < checkVO.getCheckDate().getTime()) {
            throw new BusinessException("计租日期必须大于等于验收日期！");
        }
        if (CollectionUtils.isNotEmpty(checkVO.getCheckDetailList())) {
            for (CheckDetailVO detailVO : checkVO.getCheckDetailList()) {
                // Rows marked "del" are skipped, so rows being removed cannot block the save.
                if (!"del".equals(detailVO.getRowState())) {
                    if (detailVO.getRmatDate().getTime() < checkVO.getCheckDate().getTime()) {
                        throw new BusinessException("【" + detailVO.getMaterialName() + "】计租日期必须大于等于验收日期！");
                    }
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", checkVO.getContractId());
        // For an existing bill, its type and id are added to the lookup parameters; a new bill
        // queries by contract only.
        if (checkVO.getId() != null) {
            params.put("billType", "验收单");
            params.put("billId", checkVO.getId());
        }
        Date lastDate = materialService.getLastDate(params);
        Map<java.util.Date, java.util.Date> maxTimeMap = materialService.getMaxTime(params);
        // With no last date, a message is returned instead of throwing, and the check against the
        // latest bill date is skipped.
        if (lastDate == null) {
            return "未获取最大单据日期！";
        }
        // If ValidateUtil.compareDate returns true for the check date, last date, max-time map and
        // creation time, this throws, with type naming the action, e.g. 保存.
        if (ValidateUtil.compareDate(checkVO.getCheckDate(), lastDate, maxTimeMap, checkVO.getCreateTime())) {
            throw new BusinessException(DateUtil.formatDate(checkVO.getCheckDate()) + "验收日期小于最大单据日期【" + DateUtil.formatDate(lastDate) + "】，不允许" + type + "!");
        }
        return "校验通过！";
    }
}
