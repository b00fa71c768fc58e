package com.lorlalio.business.zdsmaterial.plan.conjecture.service;

import com.lorlalio.business.zdsmaterial.plan.conjecture.bean.MaterialConjectureEntity;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public interface IMaterialConjectureService extends IBaseService<MaterialConjectureEntity> {

    /**
     * 开始拼料
     */
    void startConjecture(String billId, String billCode, String billTypeCode);

    /**
     * 查询拼料存储实体
     */
    List<MaterialConjectureEntity> getAllByIdentifyId(String orgId, String projectId, String categoryId, String typeId,
                                                      String materialName, String norms, String rateSpecification, BigDecimal netWeight);

    /**
     * 查询拼料存储实体
     */
    List<MaterialConjectureEntity> getAllByIdentifyId(String orgId, String projectId, String categoryId, String typeId,
                                                      String materialName, String norms, String rateSpecification, BigDecimal netWeight, String identify);

    /**
     *  查询拼料存储实体
     */
    List<MaterialConjectureEntity> getAllByIdentifyId(String orgId, String projectId, String categoryId, String typeId,
                                                      String materialName, String norms, String rateSpecification, BigDecimal netWeight, String identify, List<Long> excludeIds);

    /**
     *  填充存储的单据信息
     */
    void fillBillInfo(Set<String> billIds, Long billId, String billCode, String billTypeCode);

    /**
     *  根据单据Id查询
     */
    List<MaterialConjectureVO> getAllByBillId(Long billId);

    /**
     * 根据拼料ID列表集合删除拼料记录实体
     */
    void delConjectureByIds(List<Long> conjectureIds);


    List<MaterialConjectureVO> materialConjecture(List<MaterialConjectureEntity> dataList, String billTypeCode);
}
