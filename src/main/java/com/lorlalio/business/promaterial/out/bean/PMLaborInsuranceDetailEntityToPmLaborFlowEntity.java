package com.lorlalio.business.promaterial.out.bean;

import com.lorlalio.support.idworker.util.IdWorker;

public class PMLaborInsuranceDetailEntityToPmLaborFlowEntity {

    /***
     * @methodName: toPmLaborFlowEntity
     * @description: 将PMLaborInsuranceDetailEntity转换为PmLaborFlowEntity
     * @param pmLaborInsuranceDetail
     * @param handleType
     * @return: com.lorlalio.business.promaterial.out.bean.PmLaborFlowEntity
     **/
    public static PmLaborFlowEntity toPmLaborFlowEntity(PMLaborInsuranceDetailEntity pmLaborInsuranceDetail, String handleType){
        // Creates a new flow record with a fresh IdWorker id. It copies the detail key, plan key
        // and material name, and leaves both note ids null. handleType is not persisted. A null
        // detail throws NullPointerException.
        PmLaborFlowEntity pmLaborFlowEntity = new PmLaborFlowEntity();
        pmLaborFlowEntity.setId(IdWorker.getId());
        pmLaborFlowEntity.setDetailId(pmLaborInsuranceDetail.getDetailId());
        pmLaborFlowEntity.setPlanId(pmLaborInsuranceDetail.getPlanId());
        pmLaborFlowEntity.setPmDetailId(pmLaborFlowEntity.getPmDetailId());
        pmLaborFlowEntity.setPmType(pmLaborFlowEntity.getPmType());
        pmLaborFlowEntity.setLaborMaterialName(pmLaborInsuranceDetail.getLaborMaterialName());
        pmLaborFlowEntity.setNoteId(null);
        pmLaborFlowEntity.setPmNoteId(null);
        pmLaborFlowEntity.setHandleType(handleType);

        return pmLaborFlowEntity;
    }

}
