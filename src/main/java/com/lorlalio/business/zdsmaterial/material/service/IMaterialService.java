/*
 * Declares the material operations on MaterialEntity beyond IBaseService: lookups, checks, saves,
 * status updates, deletions, code generation, paging and Excel import. Most take or return
 * MaterialVO lists, and several take untyped maps, boolean switches or plain id lists whose
 * meaning is set by the implementation.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertyEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertySubItemEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMaterialService extends IBaseService<MaterialEntity> {


    List<MaterialVO> queryListByCategoryId(List<Long> categoryIds);

    List<MaterialVO> getByCodes(List<String> codes);

    /**
     * The boolean flag switches behaviour that the signature does not describe; materialCheck
     * below takes a similar singleFlag.
     */
    List<MaterialVO> checkUnitAndProperty(List<MaterialVO> dataset, boolean flag);

    List<MaterialVO> saveOrUpdateMaterials(List<MaterialVO> list);

    void deleteBatch(List<Long> ids);

    List<MaterialVO> queryDetailList(List<Long> ids, boolean flag);

    /**
     * countMaterial returns a primitive long while pageCount returns a boxed Long, so only
     * pageCount can yield null.
     */
    long countMaterial(Map<String, Object> parameters);

    List<MaterialVO> pageList(Map<String, Object> parameters);

    List<MaterialVO> materialCheck(List<MaterialVO> dataset, boolean singleFlag);

    /**
     * Two id lists and two Integer statuses travel together here, so ids and changeIds must be
     * passed in the order declared.
     */
    void updateMaterialStatusByCategory(List<Long> ids, Integer originStatus, Integer targetStatus, Integer type, String msg, List<Long> changeIds);

    void updateCategoryName(Long categoryId, String categoryName, List<Long> ids);

    List<Long> updateMaterialByProperty(List<Long> ids, String name, Integer oldStatus, Integer status);

    List<MaterialVO> addNewMaterialsFromBill(List<MaterialVO> list);

    List<MaterialVO> deleteMaterialsFromBill(List<Long> ids);

    /**
     * Returns generated codes as Strings built from a category code; count fixes how many are
     * asked for.
     */
    List<String> generateMaterialCodeBatch(String categoryCode,int count);

    List<Long> updatePropertyAndValues(List<MaterialCategoryPropertyEntity> propertyEntities, List<MaterialCategoryPropertySubItemEntity> subItemEntities, List<Long> ids,String type);

    List<Long> updateByPropertyValueDel(List<Long> ids);

    void saveExcelImport(List<MaterialVO> materialList);

    /**
     * categoryId is a Long here but a String in queryExcelFlag below.
     */
    MaterialVO queryExitFlag(String name, String spec, String code, Long categoryId);

    List<MaterialVO> queryExcelFlag(String name, String spec, String code, String categoryId);

    List<Long> getAllInvalidMaterialCategoryIds(String name);

    void delInvalidMaterial(List<Long> materialIds);

    void materialBatchValid(List<Long> materialIds);

    List<MaterialVO> saveFromInvalidMaterial(List<MaterialVO> materialList);

    Long pageCount(Map<String, Object> parameters);

    List<MaterialVO> queryPage(Map<String, Object> parameters);

    /**
     * Receives both the servlet request and response, so the implementation can read the upload
     * and write to the response directly.
     */
    CommonResponse<JSONObject> excelImportInfo(HttpServletRequest request, HttpServletResponse response);

    String beforeValidCheck(List<Long> ids);

    /**
     * Returns nothing, so any generated codes can reach the caller only through the passed VOs or
     * through storage.
     */
    void generateMaterialCodeBatchNew(List<MaterialVO> materialList);

    void handAdd(MaterialEntity entity);
}
