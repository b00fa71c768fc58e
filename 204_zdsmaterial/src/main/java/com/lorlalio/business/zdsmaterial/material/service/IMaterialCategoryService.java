package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.erp.vo.DataPushErpParam;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMaterialCategoryService extends IBaseService<MaterialCategoryEntity> {

    List<MaterialCategoryVO> queryList(Map<String, Object> parameters);

    List<MaterialCategoryVO> queryListAndRuledFlag(Map<String, Object> parameters);

    /**
     * Returns a single entity, whereas queryByCode returns a list for the same kind of argument.
     */
    MaterialCategoryEntity selectByCode(String pCode);

    MaterialCategoryVO saveOrUpdateCategory(MaterialCategoryEntity parent);

    List<MaterialCategoryEntity> queryByCodes(List<String> codes);

    /**
     * idGenFlag is a boxed Integer, so null is accepted at the type level.
     */
    List<MaterialCategoryVO> queryAllByPid(Long pid, Integer idGenFlag);

    void updateEnabledStatus(MaterialCategoryEntity param);

    List<Long> queryChildrenIdsByPIds(List<Long> pIds);

    List<MaterialCategoryEntity> selectByName(String categoryName, Long pid);

    /**
     * Derives a String code from a category code argument.
     */
    String generateBillCode(String categoryCode);

    List<MaterialCategoryEntity> queryByCode(String code);

    MaterialCategoryVO queryDetail(Long pid);

    /**
     * Result is grouped into lists under Long keys.
     */
    Map<Long, List<MaterialCategoryVO>> queryCategoryListByMaterialId(List<Long> materialIds);

    List<MaterialCategoryVO> queryCategoryListByIds(List<Long> categoryIds);

    List<MaterialCategoryVO> queryCategoryListByChildren(List<Long> ids);

    List<MaterialCategoryEntity> getAllCategoryByLeafNodeId(Long nodeId);

    /**
     * Returns a primitive long, so unlike a boxed count it cannot be null.
     */
    long countCategory(Map<String, Object> parameters);

    /**
     * Shares the untyped parameter map style with syncToErp; keys are not compiler-checked.
     */
    List<Map> getSyncList(Map<String, Object> parameters);


    void updateCoordination(MaterialCategoryVO param);

    List<MaterialCategoryEntity> getAllLeafByPids(List<Long> parentIds, Integer sysTypeStatus);

    /**
     * Returns nothing, so sync failure surfaces only as an exception.
     */
    void syncToErp(Map<String, Object> parameters);

    List<MaterialCategoryVO> getAllByIds(List<Long> ids);

    String queryPidCodeByCode(String categoryCode);

    /**
     * Takes a list of String codes plus a boxed Integer status.
     */
    List<MaterialCategoryVO> getAllBySourceIds(List<String> codes,Integer status);

    List<MaterialCategoryEntity> getParentsByChildId(Long childId);

    List<MaterialCategoryEntity> getChildrenByPid(Long pid);

    void pushToErp(DataPushErpParam dataPushErpParam);

    /**
     * Returns raw Map rows with no declared key or value types.
     */
    List<Map> queryListMap(Map<String, Object> parameters);

    List<MaterialCategoryVO> getMaterialSecondCategoryList();
}
