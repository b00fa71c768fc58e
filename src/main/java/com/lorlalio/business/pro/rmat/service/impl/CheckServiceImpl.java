/*
 * Keeps check bills and the deliveries they check in step. It saves and deletes bills, pushes them
 * to a supplier center and checks bill dates against the contract. On save and delete of a bill
 * whose check source is "1", it rebuilds or reduces each delivery row's checked total. It then
 * derives the delivery's acceptance state: "0" none checked, "1" partly, "2" fully. The
 * submit/back methods change totals and state in separate steps, and the quantity method must run
 * before the state method, because state is read from the stored totals. Totals are compared with
 * each row's delivered quantity throughout.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.pro.rmat.bean.CheckDetailEntity;
import com.lorlalio.business.pro.rmat.bean.CheckEntity;
import com.lorlalio.business.pro.rmat.bean.DeliveryDetailEntity;
import com.lorlalio.business.pro.rmat.bean.DeliveryEntity;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.material.enums.SupplierSignStatusEnum;
import com.lorlalio.business.pro.rmat.mapper.CheckMapper;
import com.lorlalio.business.pro.rmat.service.ICheckDetailService;
import com.lorlalio.business.pro.rmat.service.ICheckService;
import com.lorlalio.business.pro.rmat.service.IDeliveryDetailService;
import com.lorlalio.business.pro.rmat.service.IDeliveryService;
import com.lorlalio.business.pro.rmat.service.IMaterialService;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.pro.rmat.utils.PushSupUtil;
import com.lorlalio.business.assist.rmat.utils.ValidateUtil;
import com.lorlalio.business.pro.rmat.vo.CheckDetailVO;
import com.lorlalio.business.pro.rmat.vo.CheckVO;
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

/**
 * Registered as "checkService". Persistence comes from BaseServiceImpl over CheckMapper, and
 * delivery data is reached only through the delivery services.
 */
@Service("checkService")
public class CheckServiceImpl extends BaseServiceImpl<CheckMapper, CheckEntity> implements ICheckService {
    /**
     * Rule key handed to the bill code API when a new bill needs a code.
     */
    private static final String BILL_CODE = "PRORMAT_CHECK";
    /**
     * OPERATE, BILL_TYPE and BILL_NAME go together into each PushSupUtil call; BILL_NAME also
     * labels contract validation.
     */
    private static final String OPERATE = "CHECK_BILL_SYNC";
    private static final String BILL_TYPE = BillTypeEnum.验收单.getCode();
    private static final String BILL_NAME = BillTypeEnum.验收单.getName();
    /**
     * Relative paths PushSupUtil posts to: sync for push, billDel for removal.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/check/billSync";
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/check/billDel";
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

    @Override
    @Transactional
    public CheckVO saveOrUpdate(CheckVO saveOrUpdateVO) {
        // Contract and date checks run before anything is written, so a rejected bill leaves no
        // trace; "保存" is the operation label shown in messages.
        materialService.validateContract(saveOrUpdateVO.getContractId(), BILL_NAME, saveOrUpdateVO.getId(), "保存");
        validateTime(saveOrUpdateVO, "保存");
        CheckEntity entity = BeanMapper.map(saveOrUpdateVO, CheckEntity.class);
        // An id of null or 0 marks a new bill, which alone gets a generated code and creator; an
        // update keeps whatever bill code the VO carries.
        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code response aborts before the save, so a new bill is never stored without
            // a code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setCreateUserId(InvocationInfoProxy.getUserid());
        }
        // Only a missing sign status is defaulted, so a status already on the VO survives
        // re-saves.
        if(null == entity.getSupplierSignStatus()){
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方未签字.getCode());
        }
        super.saveOrUpdate(entity, false);

        // Stays "0" unless the branch below runs and finds checked rows.
        String checkStatus = "0";
        DeliveryEntity deliveryEntity = deliveryService.selectById(entity.getDeliveryId());
        // Delivery totals are touched only for check source "1"; other sources save the bill
        // alone.
        if("1".equals(entity.getCheckSource())){
            // Selects check rows of every bill on this delivery, including the one just saved, so
            // totals are rebuilt rather than incremented and a re-save does not double count.
            LambdaQueryWrapper<CheckDetailEntity> lambdaCheckDetail = Wrappers.lambdaQuery();
            lambdaCheckDetail.eq(CheckDetailEntity::getDeliveryId, entity.getDeliveryId());
            List<CheckDetailEntity> checkDetailEntityList = checkDetailService.list(lambdaCheckDetail);
            // 删除或者更改后汇总
            if(CollectionUtils.isNotEmpty(checkDetailEntityList)){
                // Groups check rows by delivery row; a check row with a null delivery detail id
                // makes groupingBy throw.
                Map<Long, List<CheckDetailEntity>> checkMap = checkDetailEntityList.stream().collect(Collectors.groupingBy(CheckDetailEntity::getDeliveryDetailId));
                LambdaQueryWrapper<DeliveryDetailEntity> lambdaDeliveryDetail = Wrappers.lambdaQuery();
                lambdaDeliveryDetail.eq(DeliveryDetailEntity::getDeliveryId, entity.getDeliveryId());
                List<DeliveryDetailEntity> deliveryDetailEntityList = deliveryDetailService.list(lambdaDeliveryDetail);
                for (DeliveryDetailEntity deliveryDetailEntity : deliveryDetailEntityList) {
                    // A delivery row with no check rows keeps its stored total, and a null total
                    // becomes zero below.
                    List<CheckDetailEntity> checkAllDetailEntityList = checkMap.get(deliveryDetailEntity.getId());
                    if(CollectionUtils.isNotEmpty(checkAllDetailEntityList)){
                        // Sums all check rows on this delivery row, e.g. 3 and 2 from two bills
                        // give 5.
                        BigDecimal checkNum = checkAllDetailEntityList.stream().map(CheckDetailEntity::getCheckNumsSum).reduce(BigDecimal.ZERO, BigDecimal::add);
                        deliveryDetailEntity.setCheckNumsSum(checkNum);
                    }
                    if(null == deliveryDetailEntity.getCheckNumsSum()){
                        deliveryDetailEntity.setCheckNumsSum(BigDecimal.ZERO);
                    }
                }
                // 是否全部验证
                Boolean allCheck = deliveryDetailEntityList.stream().allMatch(e-> e.getCheckNumsSum().compareTo(e.getDeliveredNumsSum())>-1);
                // 是否有任意一个部分验证
                Boolean anyCheck = !allCheck && deliveryDetailEntityList.stream().anyMatch(e-> e.getCheckNumsSum().compareTo(BigDecimal.ZERO)==1);
                // Each row must reach its delivered quantity; e.g. delivered 10 and checked 10
                // gives "2", checked 4 gives "1" via anyCheck.
                if(allCheck){
                    checkStatus = "2";
                }
                // A positive line that leaves the delivery not fully checked gives "1". If neither
                // test holds, the delivery stays "0".
                if(anyCheck){
                    checkStatus = "1";
                }
                // The state goes through updateBillConfirmState; a non-null message means failure
                // and aborts before the row totals are written.
                deliveryEntity.setAcceptanceState(checkStatus);
                String msg = deliveryService.updateBillConfirmState(deliveryEntity);
                if(null!=msg){
                    throw new BusinessException("推送失败");
                }
                // Row totals are written only after the state update succeeded.
                deliveryDetailService.updateBatchById(deliveryDetailEntityList);
            }
        }
        // Mapped from the saved entity, so a newly generated bill code is returned.
        return BeanMapper.map(entity, CheckVO.class);
    }

    @Transactional
    @Override
    public void delete(List<CheckVO> vos) {
        // Exactly one bill per call; an empty list fails at get(0).
        if(vos.size() > 1){
            throw new BusinessException("验收单不允许批量删除!");
        }
        CheckVO checkVO = vos.get(0);
        // Reloaded from storage, so check source and detail rows come from the saved bill, not the
        // caller's VO.
        CheckEntity checkEntity = super.selectById(checkVO.getId());
        if("1".equals(checkEntity.getCheckSource())){
            // 验收单明细汇总
            List<CheckDetailEntity> checkDetailList = checkEntity.getCheckDetailList();
            // 发货单明细
            DeliveryEntity deliveryEntity = deliveryService.selectById(checkEntity.getDeliveryId());
            List<DeliveryDetailEntity> deliveryDetailList = deliveryEntity.getDeliveryDetailList();
            // 更新发货单验收数量
            // Rows of this bill on the same delivery row are summed first.
            Map<Long, BigDecimal> checkDetailEntityMap = checkDetailList.stream().collect(Collectors.groupingBy(CheckDetailEntity::getDeliveryDetailId,
                    Collectors.reducing(BigDecimal.ZERO, CheckDetailEntity::getCheckNumsSum, MathUtil::safeAdd)));
            // Subtracts this bill's amount per delivery row, e.g. stored 8 minus rows 3 and 2
            // leaves 3; rows this bill never touched are unchanged.
            for (DeliveryDetailEntity deliveryDetailEntity : deliveryDetailList) {
                if(checkDetailEntityMap.containsKey(deliveryDetailEntity.getId())){
                    deliveryDetailEntity.setCheckNumsSum(MathUtil.safeSub(deliveryDetailEntity.getCheckNumsSum(), checkDetailEntityMap.get(deliveryDetailEntity.getId())));
                }
            }
            // 待验收、已验收、部分验收
            // 是否全部待验收
            Boolean notCheck = deliveryDetailList.stream().allMatch(e-> e.getCheckNumsSum().compareTo(BigDecimal.ZERO)<1);
            // 是否存在已验收
            Boolean anyCheck = deliveryDetailList.stream().anyMatch(e-> e.getCheckNumsSum().compareTo(BigDecimal.ZERO)==1);
            Boolean allCheck = deliveryDetailList.stream().allMatch(e-> e.getCheckNumsSum().compareTo(e.getDeliveredNumsSum())>-1);
            // With no positive remainder the result is "0" whether or not notCheck holds.
            String checkStatus = "0";
            if(notCheck){
                checkStatus = "0";
            }
            // Any positive remainder gives "1", or "2" when it still covers every delivered line.
            if(anyCheck){
                checkStatus = allCheck ? "2" : "1";
            }
            // Same confirm step as on save: a non-null message aborts before totals are written
            // and before the bill is removed.
            deliveryEntity.setAcceptanceState(checkStatus);
            String msg = deliveryService.updateBillConfirmState(deliveryEntity);
            if(null!=msg){
                throw new BusinessException("推送失败");
            }
            deliveryDetailService.updateBatchById(deliveryDetailList);
        }
        // The bill is removed only after the delivery state and totals were updated.
        super.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
    }

    @Override
    public boolean pushBillToSupCenter(CheckEntity entity) {

        // The entity goes through fastjson to a JSONObject and is posted to the sync path; the
        // util's flag is returned as is.
        Boolean syncFlag = pushSupUtil.pushBillToSupCenter(
                (JSONObject) JSONObject.toJSON(entity),
                OPERATE, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);

        return syncFlag;
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {

        // The bill is found by the "billId" request parameter; the request and the serialized bill
        // are both handed to the util, whose message is returned.
        String billId = request.getParameter("billId");
        CheckEntity entity = super.selectById(billId);
        String msg = pushSupUtil.updateBillSupSignSyncInfo(request,
                (JSONObject) JSONObject.toJSON(entity),
                CheckEntity.class,
                OPERATE, BILL_TYPE, BILL_NAME);
        return msg;
    }

    @Override
    public boolean delPushBill(CheckEntity entity) {

        // Same serialization as the push, sent to the delete path.
        Boolean delSuc = pushSupUtil.delPushBill(
                (JSONObject) JSONObject.toJSON(entity),
                OPERATE, BILL_TYPE, BILL_NAME, DEL_SUP_BILL_SERVER_URL);
        return delSuc;
    }

    /**
     * 提交修改验收数量
     * @param checkDetailList
     */
    @Override
    public void submitChangeCheckNums(List<CheckDetailEntity> checkDetailList) {
        // Adds each check row's quantity to its delivery row, e.g. stored 4 plus 3 writes 7; only
        // that column is set, and acceptance state is left for submitChangeCheckState.
        for (CheckDetailEntity detailEntity : checkDetailList) {
            DeliveryDetailEntity deliveryDetailEntity = deliveryDetailService.selectById( detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum = MathUtil.safeAdd(deliveryDetailEntity.getCheckNumsSum(),detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<DeliveryDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, detailEntity.getDeliveryDetailId());
            wrapper.set(DeliveryDetailEntity::getCheckNumsSum, checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    /**
     * 退回修改验收数量
     * @param checkDetailList
     */
    @Override
    public void backChangeCheckNums(List<CheckDetailEntity> checkDetailList) {
        // Mirror of submitChangeCheckNums: subtracts, e.g. stored 7 minus 3 writes 4.
        for (CheckDetailEntity detailEntity : checkDetailList) {
            DeliveryDetailEntity deliveryDetailEntity = deliveryDetailService.selectById( detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum = MathUtil.safeSub(deliveryDetailEntity.getCheckNumsSum(),detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<DeliveryDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, detailEntity.getDeliveryDetailId());
            wrapper.set(DeliveryDetailEntity::getCheckNumsSum, checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    /**
     * 提交修改状态
     * @param deliveryId
     * @param detailEntities
     */
    @Override
    public void submitChangeCheckState(Long deliveryId, List<CheckDetailEntity> detailEntities) {
        Map<Long, CheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(CheckDetailEntity::getDeliveryDetailId, Function.identity(), (k1, k2) -> k2));
        DeliveryEntity deliveryEntity = deliveryService.selectById( deliveryId);
        Boolean allCheck = true;
        // State is judged from the delivery's stored row totals, so the quantity change must
        // already be written.
        for (DeliveryDetailEntity deliveryDetailEntity : deliveryEntity.getDeliveryDetailList()) {
            BigDecimal checkNumsSum = BigDecimal.ZERO;

            checkNumsSum = deliveryDetailEntity.getCheckNumsSum();


            // A null total or one below the delivered quantity means the delivery is not fully
            // checked.
            if(null == checkNumsSum ||checkNumsSum.compareTo(deliveryDetailEntity.getDeliveredNumsSum()) == -1){
                allCheck = false;
            }
        }
        // Writes "2" or "1" only; this path never sets "0", and an empty row list gives "2".
        if(allCheck){
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "2");
            deliveryService.update(wrapper);
        }else {
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "1");
            deliveryService.update(wrapper);
        }
    }

    /**
     * 退回修改状态
     * @param deliveryId
     * @param detailEntities
     */
    @Override
    public void backChangeCheckState(Long deliveryId, List<CheckDetailEntity> detailEntities) {
        Map<Long, CheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(CheckDetailEntity::getDeliveryDetailId, Function.identity(), (k1, k2) -> k2));
        DeliveryEntity deliveryEntity = deliveryService.selectById( deliveryId);
        Boolean waitCheck = true;
        // Reads stored totals, so backChangeCheckNums must run first.
        for (DeliveryDetailEntity deliveryDetailEntity : deliveryEntity.getDeliveryDetailList()) {
            BigDecimal checkNumsSum = BigDecimal.ZERO;

            checkNumsSum = deliveryDetailEntity.getCheckNumsSum();


            // A null or positive total means the delivery is no longer fully waiting; e.g. totals
            // 0 and 0 give "0", 0 and 2 give "1".
            if(null == checkNumsSum ||checkNumsSum.compareTo(BigDecimal.ZERO) == 1){
                waitCheck = false;
            }
        }
        // Writes "0" or "1" only; this path never sets "2".
        if(waitCheck){
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "0");
            deliveryService.update(wrapper);
        }else {
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "1");
            deliveryService.update(wrapper);
        }
    }

    @Override
    public void delById(Long id) {
        // Only an explicit FALSE from the mapper is a failure; a null result does not throw.
        Boolean flag= baseMapper.delById(id);
        if(Boolean.FALSE.equals(flag)){
            throw new BusinessException("删除失败!");
        }
    }

    @Override
    public String validateTime(CheckVO checkVO, String type) {
        // Bill header: rmatDate must not be earlier than checkDate, equal times pass; both dates
        // must be non-null.
        if (checkVO.getRmatDate().getTime() < checkVO.getCheckDate().getTime()) {
            throw new BusinessException("计租日期必须大于等于验收日期！");
        }
        if (CollectionUtils.isNotEmpty(checkVO.getCheckDetailList())) {
            for(CheckDetailVO detailVO : checkVO.getCheckDetailList()){
                // Rows marked "del" are skipped, so rows being removed do not block the save.
                if(!"del".equals(detailVO.getRowState())) {
                    if (detailVO.getRmatDate().getTime() < checkVO.getCheckDate().getTime()) {
                        throw new BusinessException("【" + detailVO.getMaterialName() + "】计租日期必须大于等于验收日期！");
                    }
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", checkVO.getContractId());
        // billType and billId are added only for a bill that already has an id.
        if (checkVO.getId() != null) {
            params.put("billType", "验收单");
            params.put("billId", checkVO.getId());
        }
        Date lastDate = materialService.getLastDate(params);
        Map<Date,Date> maxTimeMap = materialService.getMaxTime(params);
        // Without a last date the method returns a message instead of throwing; saveOrUpdate
        // ignores the return value, so the save goes on.
        if (lastDate == null) {
            return "未获取最大单据日期！";
        }
        // compareDate weighs the check date against the last date, the max-time map and the bill's
        // create time; true rejects, with type naming the operation.
        if (ValidateUtil.compareDate(checkVO.getCheckDate(), lastDate, maxTimeMap, checkVO.getCreateTime())) {
            throw new BusinessException(DateUtil.formatDate(checkVO.getCheckDate()) + "验收日期小于最大单据日期【" + DateUtil.formatDate(lastDate) + "】，不允许" + type + "!");
        }
        return "校验通过！";
    }


}
