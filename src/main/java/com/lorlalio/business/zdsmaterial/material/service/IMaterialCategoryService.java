/*
 * Service contract for material categories. It covers lookups by id, code, name and source id, as
 * well as queries by parent ids (pid) and by child or leaf ids. It also covers enabled status,
 * bill code generation, and syncing or pushing categories to ERP. MaterialCategoryApi calls
 * getAllByIds, getAllBySourceIds, getMaterialSecondCategoryList and getMaterialCategoryListByName.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.erp.vo.DataPushErpParam;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IMaterialCategoryService extends IBaseService<MaterialCategoryEntity> {

    List<MaterialCategoryVO> queryList(Map<String, Object> params);

    List<MaterialCategoryVO> queryListAndRuledFlag(Map<String, Object> params);

    /**
     * Returns a single entity for a code, whereas queryByCode returns a list.
     */
    MaterialCategoryEntity selectByCode(String billCode);

    MaterialCategoryVO saveOrUpdateCategory(MaterialCategoryEntity entity);

    List<MaterialCategoryEntity> queryByCodes(List<String> orgCodes);

    List<MaterialCategoryVO> queryAllByPid(Long billId, Integer status);

    void updateEnabledStatus(MaterialCategoryEntity vo);

    List<Long> queryChildrenIdsByPIds(List<Long> pids);

    List<MaterialCategoryEntity> selectByName(String name, Long pid);

    String generateBillCode(String billCodePre);

    List<MaterialCategoryEntity> queryByCode(String code);

    MaterialCategoryVO queryDetail(Long id);

    /**
     * The result is grouped per material id, so one material can map to several categories.
     */
    Map<Long, List<MaterialCategoryVO>> queryCategoryListByMaterialId(List<Long> materialIds);

    List<MaterialCategoryVO> queryCategoryListByIds(List<Long> ids);

    List<MaterialCategoryVO> queryCategoryListByChildren(List<Long> children);

    List<MaterialCategoryEntity> getAllCategoryByLeafNodeId(Long childId);

    /**
     * Returns a long count instead of rows, for the same kind of parameter map that queryList
     * takes.
     */
    long countCategory(Map<String, Object> params);

    List<Map> getSyncList(Map<String, Object> params);

    void updateCoordination(MaterialCategoryVO vo);

    List<MaterialCategoryEntity> getAllLeafByPids(List<Long> pids, Integer status);

    void syncToErp(Map<String, Object> params);

    List<MaterialCategoryVO> getAllByIds(List<Long> ids);

    String queryPidCodeByCode(String code);

    /**
     * propertyFlag may be null; the flag-free getAllBySourceIds endpoint passes null here.
     */
    List<MaterialCategoryVO> getAllBySourceIds(List<String> sourceIds, Integer propertyFlag);

    List<MaterialCategoryEntity> getParentsByChildId(Long sonBillId);

    List<MaterialCategoryEntity> getChildrenByPid(Long pid);

    void pushToErp(DataPushErpParam param);

    List<Map> queryListMap(Map<String, Object> params);

    /**
     * 获取材料设备二级分类
     * @return 材料设备二级分类
     */
    List<MaterialCategoryVO> getMaterialSecondCategoryList();

    /**
     * 根据名称获取物料分类
     * @param nameList
     * @return
     */
    List<MaterialCategoryVO> getMaterialCategoryListByName(List<String> nameList);
}
