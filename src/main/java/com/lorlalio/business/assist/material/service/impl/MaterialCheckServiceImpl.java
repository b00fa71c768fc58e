/*
 * Maintains acceptance bills for material deliveries and keeps each delivery's per-row checked
 * quantities and acceptance state in step with them. saveOrUpdate and delete recompute a
 * delivery's state from its rows, report it through deliveryService.updateBillConfirmState, and
 * then write the row totals back. The submit and back methods do the same work by increments,
 * adding or subtracting one bill's quantities and then setting the state. The push methods turn a
 * bill into fastjson JSON and pass it to PushSupUtil under this class's operation, bill-type and
 * URL constants. validateTime guards the check-date order within a contract.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.assist.material.bean.MaterialCheckDetailEntity;
import com.lorlalio.business.assist.material.bean.MaterialCheckEntity;
import com.lorlalio.business.assist.material.bean.MaterialDeliveryDetailEntity;
import com.lorlalio.business.assist.material.bean.MaterialDeliveryEntity;
import com.lorlalio.business.assist.material.mapper.MaterialCheckMapper;
import com.lorlalio.business.assist.material.service.IMaterialCheckDetailService;
import com.lorlalio.business.assist.material.service.IMaterialCheckService;
import com.lorlalio.business.assist.material.service.IMaterialDeliveryDetailService;
import com.lorlalio.business.assist.material.service.IMaterialDeliveryService;
import com.lorlalio.business.assist.material.vo.MaterialCheckVO;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.enums.SupplierSignStatusEnum;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.rmat.utils.PushSupUtil;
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
 * Registered under the explicit bean name "materialCheckService", so other code can look it up by
 * that name.
 */
@Service("materialCheckService")
public class MaterialCheckServiceImpl extends BaseServiceImpl<MaterialCheckMapper, MaterialCheckEntity> implements IMaterialCheckService {

    /**
     * Rule key sent to the bill-code service when a new bill needs a code.
     */
    private static final String BILL_CODE = "MATERIAL_CHECK";
    /**
     * Operation label passed with the bill type and bill name on every PushSupUtil call in this
     * class.
     */
    private static final String OPERATE = "CHECK_BILL_SYNC";
    private static final String BILL_TYPE = BillTypeEnum.验收单.getCode();
    private static final String BILL_NAME = BillTypeEnum.验收单.getName();
    /**
     * Relative paths on the supplier side, one for syncing a bill and one for deleting it.
     */
    private static final String PUSH_BILL_SERVER_URL="/ejc-supbusiness-web/openapi/assistmaterial/check/billSync";
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistmaterial/check/billDel";

    @Autowired
    private PushSupUtil pushSupUtil;
    @Autowired
    private IMaterialDeliveryDetailService deliveryDetailService;
    @Autowired
    private IMaterialCheckDetailService checkDetailService;
    @Autowired
    private IMaterialDeliveryService deliveryService;
    /**
     * List queries in this class go through this injected service instead of calling list on this
     * instance.
     */
    @Autowired
    private IMaterialCheckService checkService;
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Every BusinessException below is thrown without a throws clause, so it is unchecked, and
     * Spring rolls back the bill save and any delivery updates already made.
     */
    @Transactional
    @Override
    public MaterialCheckVO saveOrUpdate(MaterialCheckVO saveOrUpdateVO) {
        LambdaQueryWrapper<MaterialCheckEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(MaterialCheckEntity::getContractId,saveOrUpdateVO.getContractId());
        queryWrapper.eq(MaterialCheckEntity::getDr,0);
        // Only one live, undeleted bill per contract may sit outside states 1 and 3, and the bill
        // being edited is excluded by its id.
        queryWrapper.notIn(MaterialCheckEntity::getBillState,1,3);
        if (null != saveOrUpdateVO.getId()) {
            queryWrapper.ne(MaterialCheckEntity::getId,saveOrUpdateVO.getId());
        }
        List<MaterialCheckEntity> list=checkService.list(queryWrapper);
        if(CollectionUtils.isNotEmpty(list)){
            throw new BusinessException("同一个合同只能存在一个未生效的单据，不允许保存!");
        }
        MaterialCheckEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialCheckEntity.class);
        // A null or zero id means a new bill, which gets a generated code, its creator and
        // settleFlag 0. An update keeps the code it already has.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setCreateUserId(InvocationInfoProxy.getUserid());
            entity.setSettleFlag(0);
        }
        // A missing supplier sign status defaults to the unsigned code, and any value already
        // given is kept.
        if(null == entity.getSupplierSignStatus()){
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方未签字.getCode());
        }
        super.saveOrUpdate(entity, false);

        //保存单据时就改通知单的验收状态
        if("1".equals(entity.getCheckSource())){
            //0 未验收 ，1 部分已验收 ，2 全部已验收
            String checkStatus="0";

            // Only bills with checkSource "1" are tied to a delivery whose totals must be
            // recomputed.
            MaterialDeliveryEntity materialDeliveryEntity = deliveryService.selectById(entity.getDeliveryId());
            LambdaQueryWrapper<MaterialCheckDetailEntity> lambdaCheckDetail = Wrappers.lambdaQuery();
            lambdaCheckDetail.eq(MaterialCheckDetailEntity::getDeliveryId, entity.getDeliveryId());
            // Loads the check rows of every bill on this delivery, not just this one, so the
            // totals are rebuilt from scratch rather than adjusted.
            List<MaterialCheckDetailEntity> materialCheckDetailEntityList = checkDetailService.list(lambdaCheckDetail);

            if(CollectionUtils.isNotEmpty(materialCheckDetailEntityList)){
                // 按发货明细ID对验收明细分组
                Map<Long, List<MaterialCheckDetailEntity>>  checkMap = materialCheckDetailEntityList.stream()
                        .collect(Collectors.groupingBy(MaterialCheckDetailEntity::getDeliveryDetailId));

                LambdaQueryWrapper<MaterialDeliveryDetailEntity> lambdaDeliveryDetail = Wrappers.lambdaQuery();
                lambdaDeliveryDetail.eq(MaterialDeliveryDetailEntity::getDeliveryId, entity.getDeliveryId());
                List<MaterialDeliveryDetailEntity> materialDeliveryDetailEntityList = deliveryDetailService.list(lambdaDeliveryDetail);
                for (MaterialDeliveryDetailEntity materialDeliveryDetailEntity : materialDeliveryDetailEntityList) {
                    List<MaterialCheckDetailEntity> checkAllDetailEntityList = checkMap.get(materialDeliveryDetailEntity.getId());
                    if (CollectionUtils.isNotEmpty(checkAllDetailEntityList)) {
                        // Sums all check rows that point at this delivery row. For example, two
                        // bills checking 3 and 4 give a total of 7, and a row that no bill checks
                        // gets zero.
                        BigDecimal checkNum = checkAllDetailEntityList.stream().map(MaterialCheckDetailEntity::getCheckNumsSum).reduce(BigDecimal.ZERO, BigDecimal::add);
                        materialDeliveryDetailEntity.setCheckNumsSum(checkNum);
                    } else {
                        materialDeliveryDetailEntity.setCheckNumsSum(BigDecimal.ZERO);
                    }
                    if(null == materialDeliveryDetailEntity.getCheckNumsSum()){
                        materialDeliveryDetailEntity.setCheckNumsSum(BigDecimal.ZERO);
                    }
                }

                // A row counts as fully checked when its checked total is at least its delivered
                // quantity. For example, rows delivered 10 and 5 and checked 10 and 5 give "2",
                // while checked 10 and 2 give "1". If every row is at zero, the state stays "0".
                Boolean allCheck = materialDeliveryDetailEntityList.stream().allMatch(e -> e.getCheckNumsSum().compareTo(e.getDeliveredNumsSum()) > -1);
                // A row above zero counts here when not every row is fully checked, so a partly
                // checked delivery gives "1".
                Boolean anyCheck = !allCheck && materialDeliveryDetailEntityList.stream().anyMatch(e -> e.getCheckNumsSum().compareTo(BigDecimal.ZERO) == 1);
                if(allCheck){
                    checkStatus="2";
                }
                if(anyCheck){
                    checkStatus="1";
                }

                materialDeliveryEntity.setAcceptanceState(checkStatus);
                // A non-null message from this call means the state update failed, and the
                // exception rolls the whole save back.
                String msg = deliveryService.updateBillConfirmState(materialDeliveryEntity);
                if (null != msg) {
                    throw new BusinessException("推送失败");
                }
                // The recomputed totals are persisted only after the state update succeeds. If the
                // delivery has no check rows at all, none of this block runs.
                deliveryDetailService.updateBatchById(materialDeliveryDetailEntityList);
            }
        }

        return BeanMapper.map(entity, MaterialCheckVO.class);
    }

    /**
     * The delivery adjustments and the bill removal share one transaction.
     */
    @Transactional
    @Override
    public void delete(List<MaterialCheckVO> vos) {
        // Only a single bill may be deleted at a time. An empty list would fail at get(0).
        if (vos.size() > 1) {
            throw new BusinessException("验收单不允许批量删除!");
        }
        MaterialCheckVO materialCheckVO = vos.get(0);
        MaterialCheckEntity materialCheckEntity = super.selectById(materialCheckVO.getId());

        if("1".equals(materialCheckEntity.getCheckSource())){
            List<MaterialCheckDetailEntity> checkDetailList = materialCheckEntity.getCheckDetailList();
            MaterialDeliveryEntity materialDeliveryEntity = deliveryService.selectById(materialCheckEntity.getDeliveryId());
            List<MaterialDeliveryDetailEntity> deliveryDetailList = materialDeliveryEntity.getDeliveryDetailList();
            // Collectors.toMap with no merge function throws IllegalStateException if two check
            // rows on this bill share a delivery row.
            Map<Long, MaterialCheckDetailEntity> checkDetailEntityMap = checkDetailList.stream().collect(Collectors.toMap(MaterialCheckDetailEntity::getDeliveryDetailId, Function.identity()));
            for (MaterialDeliveryDetailEntity materialDeliveryDetailEntity : deliveryDetailList) {
                if (checkDetailEntityMap.containsKey(materialDeliveryDetailEntity.getId())) {
                    MaterialCheckDetailEntity materialCheckDetailEntity = checkDetailEntityMap.get(materialDeliveryDetailEntity.getId());
                    // Removes this bill's quantity from the running total. For example, delivered
                    // 10, total 10, and this bill 4 leaves 6.
                    materialDeliveryDetailEntity.setCheckNumsSum(MathUtil.safeSub(materialDeliveryDetailEntity.getCheckNumsSum(), materialCheckDetailEntity.getCheckNumsSum()));
                }
            }

            //0 未验收 ，1 部分已验收 ，2 全部已验收
            Boolean notCheck = deliveryDetailList.stream().allMatch(e -> e.getCheckNumsSum().compareTo(BigDecimal.ZERO) < 1);
            // Any remaining positive total gives "1", or "2" when every row is still fully
            // checked; otherwise the state is "0".
            Boolean anyCheck = deliveryDetailList.stream().anyMatch(e -> e.getCheckNumsSum().compareTo(BigDecimal.ZERO) == 1);
            // The state is "1" when some row stays positive, and "2" only if every row is still at
            // or above its delivered quantity. Continuing the example, a total of 6 against 10
            // delivered gives "1".
            Boolean allCheck = deliveryDetailList.stream().allMatch(e -> e.getCheckNumsSum().compareTo(e.getDeliveredNumsSum()) > -1);
            //默认给0
            String checkStatus="0";
            //都没有验收的话是0
            if(notCheck){
                checkStatus="0";
            }
            //有部分验收是1
            if(anyCheck){
                checkStatus = allCheck ? "2" : "1";
            }
            materialDeliveryEntity.setAcceptanceState(checkStatus);
            String msg = deliveryService.updateBillConfirmState(materialDeliveryEntity);
            if (null != msg) {
                throw new BusinessException("推送失败");
            }
            // The reduced totals are saved only after the state push succeeds, before the bill
            // itself is removed.
            deliveryDetailService.updateBatchById(deliveryDetailList);

        }

        List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
        // Runs for every bill, whatever its checkSource.
        super.removeByIds(ids, true);
    }

    @Override
    public boolean pushBillToSupCenter(MaterialCheckEntity entity) {
        // Converts the entity to a JSONObject with fastjson and hands it over with the sync URL.
        return pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(entity),OPERATE,BILL_TYPE,BILL_NAME,PUSH_BILL_SERVER_URL);
    }


    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The bill to sync is found by the request parameter "billId". The request and the loaded
        // bill are then passed on together.
        String billId=request.getParameter("billId");
        MaterialCheckEntity entity= super.selectById(billId);
        return pushSupUtil.updateBillSupSignSyncInfo(request,(JSONObject) JSONObject.toJSON(entity), MaterialCheckEntity.class,OPERATE,BILL_TYPE,BILL_NAME);
    }

    @Override
    public boolean delPushBill(MaterialCheckEntity entity) {
        // Same conversion as the push, but sent to the delete URL.
        return pushSupUtil.delPushBill((JSONObject) JSONObject.toJSON(entity),OPERATE,BILL_TYPE,BILL_NAME, DEL_SUP_BILL_SERVER_URL);
    }

    /**
     * Adds each check row's quantity to its delivery row's checked total. Each delivery row is
     * read and then written one at a time, and only the checkNumsSum column is set.
     */
    @Override
    public void submitChangeCheckNums(List<MaterialCheckDetailEntity> checkDetailList) {
        for (MaterialCheckDetailEntity detailEntity : checkDetailList) {
            MaterialDeliveryDetailEntity materialDeliveryDetailEntity=deliveryDetailService.selectById(detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum=MathUtil.safeAdd(materialDeliveryDetailEntity.getCheckNumsSum(), detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<MaterialDeliveryDetailEntity> wrapper=new LambdaUpdateWrapper();
            wrapper.eq(BaseEntity::getId , detailEntity.getDeliveryDetailId());
            // The update wrapper touches only this column, so the other delivery-row fields keep
            // their stored values.
            wrapper.set(MaterialDeliveryDetailEntity::getCheckNumsSum,checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    /**
     * Mirror of submitChangeCheckNums: it subtracts each check row's quantity from the matching
     * delivery row's total.
     */
    @Override
    public void backChangeCheckNums(List<MaterialCheckDetailEntity> checkDetailList) {
        for (MaterialCheckDetailEntity detailEntity : checkDetailList) {
            MaterialDeliveryDetailEntity materialDeliveryDetailEntity=deliveryDetailService.selectById(detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum=MathUtil.safeSub(materialDeliveryDetailEntity.getCheckNumsSum(), detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<MaterialDeliveryDetailEntity> wrapper=new LambdaUpdateWrapper();
            wrapper.eq(BaseEntity::getId , detailEntity.getDeliveryDetailId());
            wrapper.set(MaterialDeliveryDetailEntity::getCheckNumsSum,checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    @Override
    public void submitChangeCheckState(Long deliveryId, List<MaterialCheckDetailEntity> detailEntities) {
        Map<Long, MaterialCheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(MaterialCheckDetailEntity::getDeliveryDetailId, Function.identity(), (k1, k2) -> k2));

        MaterialDeliveryEntity materialDeliveryEntity = deliveryService.selectById(deliveryId);
        Boolean allCheck = true;
        // A row with a null total, or a total below its delivered quantity, makes allCheck false.
        for (MaterialDeliveryDetailEntity materialDeliveryDetailEntity : materialDeliveryEntity.getDeliveryDetailList()) {
            BigDecimal checkNumsSum = BigDecimal.ZERO;
            checkNumsSum = materialDeliveryDetailEntity.getCheckNumsSum();
            if (null != checkNumsSum && checkNumsSum.compareTo(materialDeliveryDetailEntity.getDeliveredNumsSum()) != -1) {
            } else {
                allCheck = false;
            }
        }
        // This path only ever sets "2" or "1", never "0", and it writes only the acceptance-state
        // column.
        if (allCheck) {
            LambdaUpdateWrapper<MaterialDeliveryEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(MaterialDeliveryEntity::getAcceptanceState, "2");
            deliveryService.update(wrapper);
        } else {
            LambdaUpdateWrapper<MaterialDeliveryEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(MaterialDeliveryEntity::getAcceptanceState, "1");
            deliveryService.update(wrapper);
        }
    }


    /**
     * Decides between "0" and "1" for a delivery after quantities have been taken back.
     */
    @Override
    public void backChangeCheckState(Long deliveryId, List<MaterialCheckDetailEntity> detailEntities) {
        Map<Long, MaterialCheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(MaterialCheckDetailEntity::getDeliveryDetailId, Function.identity(), (k1, k2) -> k2));
        MaterialDeliveryEntity materialDeliveryEntity = deliveryService.selectById(deliveryId);
        Boolean waitCheck = true;
        for (MaterialDeliveryDetailEntity materialDeliveryDetailEntity : materialDeliveryEntity.getDeliveryDetailList()) {
            BigDecimal checkNumsSum = BigDecimal.ZERO;
            checkNumsSum = materialDeliveryDetailEntity.getCheckNumsSum();
            // A row keeps waitCheck true only when its total is non-null and at most zero. A null
            // total therefore leads to "1".
            if (null != checkNumsSum && checkNumsSum.compareTo(BigDecimal.ZERO) != 1) {
            } else {
                waitCheck = false;
            }
        }
        if (waitCheck) {
            LambdaUpdateWrapper<MaterialDeliveryEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(MaterialDeliveryEntity::getAcceptanceState, "0");
            deliveryService.update(wrapper);
        } else {
            LambdaUpdateWrapper<MaterialDeliveryEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(MaterialDeliveryEntity::getAcceptanceState, "1");
            deliveryService.update(wrapper);
        }
    }

    @Override
    public String validateTime(MaterialCheckVO materialCheckVO, String type) {
        // Unlike saveOrUpdate, this query has no bill-state filter, so bills in every state of the
        // contract take part.
        LambdaQueryWrapper<MaterialCheckEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(MaterialCheckEntity::getContractId, materialCheckVO.getContractId());
        queryWrapper.eq(MaterialCheckEntity::getDr, 0);
        if (null != materialCheckVO.getId()) {
            queryWrapper.ne(MaterialCheckEntity::getId, materialCheckVO.getId());
        }
        List<MaterialCheckEntity> list = checkService.list(queryWrapper);
        // Picks the contract's bill with the latest check date. An empty list gives null, and the
        // check then passes.
        MaterialCheckEntity lastDateVo = list.stream().max((left, right) -> Long.compare(left.getCheckDate().getTime(), right.getCheckDate().getTime())).orElse(null);
        // Rejects the bill when DateUtil.compareDate returns -1 for either its check date against
        // the latest one or its create time against that bill's create time. The given type is put
        // into the error text.
        if (lastDateVo != null && (DateUtil.compareDate(materialCheckVO.getCheckDate(), lastDateVo.getCheckDate()) == -1 || DateUtil.compareDate(materialCheckVO.getCreateTime(), lastDateVo.getCreateTime()) == -1)) {
            throw new BusinessException(DateUtil.formatDate(materialCheckVO.getCheckDate()) + "验收日期小于最大单据日期【" + DateUtil.formatDate(lastDateVo.getCheckDate()) + "】，不允许" + type + "!");
        }
        // On success the method returns a fixed message rather than a boolean.
        return "校验通过！";
    }

}
