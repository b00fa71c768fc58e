/*
 * Saves a purchase transportation bill with its detail rows, then updates the material plan it
 * draws on. saveOrupdate moves the end time to the last second of its day and gives a new bill a
 * generated code. It then finds the plan and, through it, the contract detail, stamps header
 * values and contract rates onto each detail row, saves through the injected service, and writes
 * the delivery quantity back onto the plan.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.purchasingmanagement.bean.MaterialplanEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchasecontractdetailEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchasedetilEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchasetransportationEntity;
import com.lorlalio.business.purchasingmanagement.mapper.PurchasetransportationMapper;
import com.lorlalio.business.purchasingmanagement.service.IMaterialplanService;
import com.lorlalio.business.purchasingmanagement.service.IPurchasecontractdetailService;
import com.lorlalio.business.purchasingmanagement.service.IPurchasetransportationService;
import com.lorlalio.business.purchasingmanagement.vo.PurchasetransportationVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchasetransportationService")
public class PurchasetransportationServiceImpl extends BaseServiceImpl<PurchasetransportationMapper, PurchasetransportationEntity> implements IPurchasetransportationService {

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Bill-code rule key passed to billCodeApi for new bills; the sales reconciliation hooks use
     * the same string.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    /**
     * This service's own interface, injected, so the save below goes through the Spring bean
     * rather than a direct call on this.
     */
    @Autowired
    private IPurchasetransportationService service;
    @Autowired
    private IPurchasecontractdetailService purchasecontractdetailService;
    @Autowired
    private IMaterialplanService materialplanService;

    @Override
    public CommonResponse<PurchasetransportationVO> saveOrupdate(PurchasetransportationVO saveOrUpdateVO) {

        // getEndTime() must not be null, since it is formatted first; formatting keeps only the
        // date and drops the time of day.
        SimpleDateFormat ed = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = ed.format(saveOrUpdateVO.getEndTime());
        //结束时间补上时分秒，表示当天最后时刻
        String endDate = format1+" 23:59:59";
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parse=null;
        // If parsing throws, the trace is printed and parse stays null, so the VO's end time
        // becomes null.
        try {
            parse = sf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        saveOrUpdateVO.setEndTime(parse);

        PurchasetransportationEntity entity = BeanMapper.map(saveOrUpdateVO, PurchasetransportationEntity.class);
        // An id of null or 0 marks a new bill; only then is a code generated, so an edit leaves
        // billCode as mapped from the VO.
        if(entity.getId()==null||entity.getId()==0){
            /** 保存单据的时候， 生成默认编码**/
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request throws BusinessException before anything is saved or the plan
            // is touched.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }else{
                entity.setBillCode(billCode.getData());
            }
        }
        // The plan is matched by id and must exist, because its purchasecontractdetailId is read
        // at once; the same wrapper later selects the row to update.
        QueryWrapper<MaterialplanEntity> queryWrapper= new QueryWrapper<>();
        queryWrapper.eq("id",entity.getMaterialplanId());
        MaterialplanEntity materialplanEntity=materialplanService.getOne(queryWrapper);
        PurchasecontractdetailEntity purchasecontractdetailEntity=purchasecontractdetailService.selectById(materialplanEntity.getPurchasecontractdetailId());
        // The detail list must be non-null; each row is overwritten with the header's plan,
        // supplier, material, org and shipper values, status 0, and the contract detail's
        // deduction rate and decimal point.
        for(int i=0;i<entity.getPurchasedetilList().size();i++){
            entity.getPurchasedetilList().get(i).setMaterialplanId(entity.getMaterialplanId());
            entity.getPurchasedetilList().get(i).setSupplierinfoId(entity.getSupplierinfoId());
            entity.getPurchasedetilList().get(i).setSupplierinfoName(entity.getSupplierinfoName());
            entity.getPurchasedetilList().get(i).setMaterialId(entity.getMaterialId());
            entity.getPurchasedetilList().get(i).setMaterialName(entity.getMaterialName());
            entity.getPurchasedetilList().get(i).setStatus(0);
            entity.getPurchasedetilList().get(i).setOrgId(entity.getOrgId());
            entity.getPurchasedetilList().get(i).setOrgName(entity.getOrgName());
            entity.getPurchasedetilList().get(i).setShippersId(entity.getShippersId());
            entity.getPurchasedetilList().get(i).setShippersName(entity.getShippersName());
            entity.getPurchasedetilList().get(i).setDeductionRate(purchasecontractdetailEntity.getDeductionRate());
            entity.getPurchasedetilList().get(i).setDecimalPoint(purchasecontractdetailEntity.getDecimalPoint());
        }
        service.saveOrUpdate(entity, true);
        PurchasetransportationVO vo = BeanMapper.map(entity, PurchasetransportationVO.class);
        // Issued quantity is replaced, not added to: a delivery quantity of 30 sets it to 30
        // whatever it held before.
        materialplanEntity.setIssuedQuantity(vo.getDeliveryQuantity());
        // compareTo ignores scale, so 0 and 0.00 both count as zero and leave isConsignment
        // unchanged, while 5 sets it to 0; the delivery quantity must be non-null.
        if(vo.getDeliveryQuantity().compareTo(new BigDecimal(0.0))!=0){
            materialplanEntity.setIsConsignment(0);
        }
        materialplanService.update(materialplanEntity,queryWrapper);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
}
